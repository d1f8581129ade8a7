/*
 * greenDAO mapping between BrowseRecordEntity objects and BROWSE_RECORD_ENTITY, keyed by a Long
 * _id column followed by nullable URL, ICON and URL_NAME text columns. Writes go through the
 * bindValues overloads, and reads go through readKey and the readEntity overloads. When an entity
 * with a null id is inserted, SQLite chooses the row id and updateKeyAfterInsert copies it into
 * the entity, after which getKey and hasKey see it. Properties, createTable, the binds and the
 * reads share one column order that must stay in step.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSE_RECORD_ENTITY".
*/
public class BrowseRecordEntityDao extends AbstractDao<BrowseRecordEntity, Long> {

    public static final String TABLENAME = "BROWSE_RECORD_ENTITY";

    /**
     * Properties of entity BrowseRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key, the property that readKey, getKey and
         * updateKeyAfterInsert work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property UrlName = new Property(3, String.class, "urlName", false, "URL_NAME");
    }


    public BrowseRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BrowseRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so a row inserted with NULL
        // there gets a generated id.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSE_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"ICON\" TEXT," + // 2: icon
                "\"URL_NAME\" TEXT);"); // 3: urlName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSE_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowseRecordEntity entity) {
        // Clearing first makes any null field bind as NULL instead of keeping a value from this
        // statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, so SQLite generates the id; a set id is written as
            // given.
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(4, urlName);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the raw Android statement; keep both identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowseRecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(4, urlName);
        }
    }

    /**
     * Reads the key at the entity's offset, giving null when the column is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BrowseRecordEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 to offset+3 in table order, and each SQL NULL becomes a
        // Java null.
        BrowseRecordEntity entity = new BrowseRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // urlName
        );
        return entity;
    }
     
    /**
     * Same column mapping as the constructing overload, written into an existing instance.
     */
    @Override
    public void readEntity(Cursor cursor, BrowseRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrlName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Stores SQLite's row id in the entity so the same instance can later be addressed by key.
     * Example: if SQLite picks 12 for the row, the entity's id becomes 12 and 12 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(BrowseRecordEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(BrowseRecordEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; it counts as keyed once its id is set, either by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(BrowseRecordEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
