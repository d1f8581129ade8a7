/*
 * greenDAO mapping between BrowseCollectEntity objects and a table of four nullable columns: S_ID,
 * BIAOTI, PIC and URL. Entities go to SQL through the two bindValues overloads and come back
 * through the two readEntity overloads. Both use the column order that Properties and createTable
 * define, so a column change must be made in all of them together. The table has no primary key,
 * so the key type is Void, the key readers return null, and hasKey is false.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.BrowseCollectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSE_COLLECT_ENTITY".
*/
public class BrowseCollectEntityDao extends AbstractDao<BrowseCollectEntity, Void> {

    public static final String TABLENAME = "BROWSE_COLLECT_ENTITY";

    /**
     * Properties of entity BrowseCollectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument false means S_ID is a plain INTEGER column, not a key: it may repeat
         * or be null, and nothing in this DAO identifies a row by it.
         */
        public final static Property S_id = new Property(0, Integer.class, "s_id", false, "S_ID");
        public final static Property Biaoti = new Property(1, String.class, "biaoti", false, "BIAOTI");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }


    public BrowseCollectEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BrowseCollectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped when the table already exists;
        // OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSE_COLLECT_ENTITY\" (" + //
                "\"S_ID\" INTEGER," + // 0: s_id
                "\"BIAOTI\" TEXT," + // 1: biaoti
                "\"PIC\" TEXT," + // 2: pic
                "\"URL\" TEXT);"); // 3: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSE_COLLECT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowseCollectEntity entity) {
        // The statement is reused across entities. A null field skips its bind, so without this
        // clear a value left from the previous entity would be written instead of NULL.
        stmt.clearBindings();
 
        Integer s_id = entity.getS_id();
        if (s_id != null) {
            // Bind indexes are 1-based and follow the table's column order, while Property
            // ordinals and cursor offsets start at 0.
            stmt.bindLong(1, s_id);
        }
 
        String biaoti = entity.getBiaoti();
        if (biaoti != null) {
            stmt.bindString(2, biaoti);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    /**
     * Same bindings against the raw Android statement; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowseCollectEntity entity) {
        stmt.clearBindings();
 
        Integer s_id = entity.getS_id();
        if (s_id != null) {
            stmt.bindLong(1, s_id);
        }
 
        String biaoti = entity.getBiaoti();
        if (biaoti != null) {
            stmt.bindString(2, biaoti);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    /**
     * No key column exists, so this always yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BrowseCollectEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; they are read at offset+0
        // to offset+3, and SQL NULL becomes a Java null rather than 0 or an empty string.
        BrowseCollectEntity entity = new BrowseCollectEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // s_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // biaoti
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, using the same column mapping as the constructing
     * overload.
     */
    @Override
    public void readEntity(Cursor cursor, BrowseCollectEntity entity, int offset) {
        entity.setS_id(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setBiaoti(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * With no key field, the row id SQLite assigns on insert is dropped and the entity is left
     * unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(BrowseCollectEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BrowseCollectEntity entity) {
        return null;
    }

    /**
     * Always false, so no instance is treated as carrying a key, not even one read from the table.
     */
    @Override
    public boolean hasKey(BrowseCollectEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
