/*
 * greenDAO mapping between StackEntity objects and STACK_ENTITY, keyed by a Long _id and holding a
 * nullable IS_WEB flag plus TITLE, ICON, URL and IMAGE text columns. SQLite has no boolean type,
 * so bindValues writes IS_WEB as 1 or 0, and readEntity turns any nonzero stored value back into
 * true. When an entity with a null id is inserted, SQLite picks the row id and
 * updateKeyAfterInsert copies it into the entity, after which getKey and hasKey see it.
 * Properties, createTable, the binds and the reads share one six-column order that must stay in
 * sync.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.StackEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STACK_ENTITY".
*/
public class StackEntityDao extends AbstractDao<StackEntity, Long> {

    public static final String TABLENAME = "STACK_ENTITY";

    /**
     * Properties of entity StackEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key, the property that readKey, getKey and
         * updateKeyAfterInsert handle.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean rather than boolean, so IS_WEB can be null as well as true or false.
         */
        public final static Property IsWeb = new Property(1, Boolean.class, "isWeb", false, "IS_WEB");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
    }


    public StackEntityDao(DaoConfig config) {
        super(config);
    }
    
    public StackEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, and IS_WEB is a plain INTEGER column
        // that holds 1, 0 or NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STACK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IS_WEB\" INTEGER," + // 1: isWeb
                "\"TITLE\" TEXT," + // 2: title
                "\"ICON\" TEXT," + // 3: icon
                "\"URL\" TEXT," + // 4: url
                "\"IMAGE\" TEXT);"); // 5: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STACK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StackEntity entity) {
        // Clearing first makes every null field bind as NULL instead of keeping a value from the
        // statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, so SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
 
        Boolean isWeb = entity.getIsWeb();
        if (isWeb != null) {
            // true is stored as 1 and false as 0. A null isWeb is left unbound and stored as NULL,
            // a third state that the read side keeps as null.
            stmt.bindLong(2, isWeb ? 1L: 0L);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the raw Android statement, with the same 1-or-0
     * encoding for the boolean.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StackEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean isWeb = entity.getIsWeb();
        if (isWeb != null) {
            stmt.bindLong(2, isWeb ? 1L: 0L);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
    }

    /**
     * Returns the id at the entity's offset, or null when that column is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StackEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset through offset+5 in table order. IS_WEB goes through getShort
        // and != 0, so 0 reads as false, 1 or any other nonzero value as true, and NULL stays
        // null.
        StackEntity entity = new StackEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // isWeb
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // image
        );
        return entity;
    }
     
    /**
     * Same decoding as the constructing overload, written into an existing instance.
     */
    @Override
    public void readEntity(Cursor cursor, StackEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsWeb(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Copies SQLite's row id into the entity; example: if SQLite picks 8 for the new row, the
     * entity's id becomes 8 and 8 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(StackEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(StackEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; it is keyed once its id has been set, by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(StackEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
