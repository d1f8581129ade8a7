/*
 * greenDAO mapping for SearchGridEntity rows in SEARCH_GRID_ENTITY: a required integer PIC column,
 * then nullable NAME and URL text columns, with no primary key. PIC is a primitive int, so unlike
 * the text fields it is always bound and is read without a null check. The key methods all report
 * no key, and the key type is Void.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.SearchGridEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_GRID_ENTITY".
*/
public class SearchGridEntityDao extends AbstractDao<SearchGridEntity, Void> {

    public static final String TABLENAME = "SEARCH_GRID_ENTITY";

    /**
     * Properties of entity SearchGridEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * int.class rather than Integer marks a primitive field, which is why createTable declares
         * PIC NOT NULL.
         */
        public final static Property Pic = new Property(0, int.class, "pic", false, "PIC");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }


    public SearchGridEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SearchGridEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL on PIC is always met through this DAO, because both bindValues overloads
        // bind it on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_GRID_ENTITY\" (" + //
                "\"PIC\" INTEGER NOT NULL ," + // 0: pic
                "\"NAME\" TEXT," + // 1: name
                "\"URL\" TEXT);"); // 2: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_GRID_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchGridEntity entity) {
        stmt.clearBindings();
        // getPic() cannot be null here, so PIC is bound unconditionally, widened from int to long;
        // a 0 is stored as 0, not as NULL.
        stmt.bindLong(1, entity.getPic());
 
        // Text fields still follow the null-skip pattern, relying on clearBindings to leave them
        // NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload; both must keep identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchGridEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPic());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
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
    public SearchGridEntity readEntity(Cursor cursor, int offset) {
        // PIC at offset+0 is read with no isNull check, relying on the NOT NULL constraint, while
        // NAME and URL map SQL NULL to null.
        SearchGridEntity entity = new SearchGridEntity( //
            cursor.getInt(offset + 0), // pic
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }
     
    /**
     * Refills an existing instance using the same mapping, again reading PIC without a null check.
     */
    @Override
    public void readEntity(Cursor cursor, SearchGridEntity entity, int offset) {
        entity.setPic(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The row id from the insert is dropped, since there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(SearchGridEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SearchGridEntity entity) {
        return null;
    }

    /**
     * Always false, so every instance is treated as unkeyed.
     */
    @Override
    public boolean hasKey(SearchGridEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
