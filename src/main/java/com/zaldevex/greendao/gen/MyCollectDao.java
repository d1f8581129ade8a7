/*
 * greenDAO mapping for MyCollect entities in MY_COLLECT, a table of two nullable text columns,
 * TITLE and URL, with no primary key. Entities go to SQL through the bindValues overloads and
 * return through the readEntity overloads, both using the column order of Properties and
 * createTable. Every key method reports no key, and the key type is Void.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.MyCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_COLLECT".
*/
public class MyCollectDao extends AbstractDao<MyCollect, Void> {

    public static final String TABLENAME = "MY_COLLECT";

    /**
     * Properties of entity MyCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither column is a key, and the table has no unique constraint, so the same title and
         * URL can be stored any number of times.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
    }


    public MyCollectDao(DaoConfig config) {
        super(config);
    }
    
    public MyCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are created without NOT NULL, so either may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_COLLECT\" (" + //
                "\"TITLE\" TEXT," + // 0: title
                "\"URL\" TEXT);"); // 1: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCollect entity) {
        // Clearing is needed because the statement is reused: a null title or URL skips its bind
        // and must fall back to NULL, not to the previous entity's value.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            // Index 1 is TITLE and index 2 is URL, one above the 0-based Property ordinals and
            // cursor offsets.
            stmt.bindString(1, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    /**
     * Same bindings for the raw Android statement; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCollect entity) {
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    /**
     * Without a key column there is nothing to read, and null is the only Void value.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MyCollect readEntity(Cursor cursor, int offset) {
        // Reads the two columns starting at offset; SQL NULL maps to a Java null, never to an
        // empty string.
        MyCollect entity = new MyCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // url
        );
        return entity;
    }
     
    /**
     * Refills an existing instance with the same column mapping as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, MyCollect entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The row id SQLite assigns on insert is not kept, since the entity has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MyCollect entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MyCollect entity) {
        return null;
    }

    /**
     * Always false, so every instance is treated as unkeyed.
     */
    @Override
    public boolean hasKey(MyCollect entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
