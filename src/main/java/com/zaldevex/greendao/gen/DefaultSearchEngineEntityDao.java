/*
 * Stores DefaultSearchEngineEntity objects as five TEXT columns in an SQLite table through
 * greenDAO's AbstractDao. Writes go through bindValues, which copies the five string fields into
 * statement parameters 1 to 5. Reads go through readEntity, which pulls the same five columns from
 * the cursor starting at an offset, either into a new entity or into an existing one through its
 * setters. Both directions rely on one column order (s_id, search_name, search_url, is_show,
 * sort), which createTable and Properties also follow. No column is a primary key, so the key
 * methods report none.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.DefaultSearchEngineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEFAULT_SEARCH_ENGINE_ENTITY".
*/
public class DefaultSearchEngineEntityDao extends AbstractDao<DefaultSearchEngineEntity, Void> {

    public static final String TABLENAME = "DEFAULT_SEARCH_ENGINE_ENTITY";

    /**
     * Properties of entity DefaultSearchEngineEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the positions readEntity reads at (offset + ordinal), and plus one
         * they are the indexes bindValues binds to. Changing the order here means changing both
         * methods.
         */
        public final static Property S_id = new Property(0, String.class, "s_id", false, "S_ID");
        public final static Property Search_name = new Property(1, String.class, "search_name", false, "SEARCH_NAME");
        public final static Property Search_url = new Property(2, String.class, "search_url", false, "SEARCH_URL");
        /**
         * is_show and sort are held as strings, so any query comparing or ordering by SORT
         * compares text: '10' orders before '9'.
         */
        public final static Property Is_show = new Property(3, String.class, "is_show", false, "IS_SHOW");
        public final static Property Sort = new Property(4, String.class, "sort", false, "SORT");
    }


    public DefaultSearchEngineEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DefaultSearchEngineEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must stay in Properties order, because readEntity reads the cursor by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"DEFAULT_SEARCH_ENGINE_ENTITY\" (" + //
                "\"S_ID\" TEXT," + // 0: s_id
                "\"SEARCH_NAME\" TEXT," + // 1: search_name
                "\"SEARCH_URL\" TEXT," + // 2: search_url
                "\"IS_SHOW\" TEXT," + // 3: is_show
                "\"SORT\" TEXT);"); // 4: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEFAULT_SEARCH_ENGINE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DefaultSearchEngineEntity entity) {
        // Cleared first because the statement is reused. Any field left null is then not bound and
        // goes in as NULL rather than as a value from the previous entity.
        stmt.clearBindings();
 
        String s_id = entity.getS_id();
        if (s_id != null) {
            stmt.bindString(1, s_id);
        }
 
        String search_name = entity.getSearch_name();
        if (search_name != null) {
            stmt.bindString(2, search_name);
        }
 
        String search_url = entity.getSearch_url();
        if (search_url != null) {
            stmt.bindString(3, search_url);
        }
 
        String is_show = entity.getIs_show();
        if (is_show != null) {
            stmt.bindString(4, is_show);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(5, sort);
        }
    }

    /**
     * Performs the same five bindings as the DatabaseStatement overload above, on Android's
     * SQLiteStatement; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DefaultSearchEngineEntity entity) {
        stmt.clearBindings();
 
        String s_id = entity.getS_id();
        if (s_id != null) {
            stmt.bindString(1, s_id);
        }
 
        String search_name = entity.getSearch_name();
        if (search_name != null) {
            stmt.bindString(2, search_name);
        }
 
        String search_url = entity.getSearch_url();
        if (search_url != null) {
            stmt.bindString(3, search_url);
        }
 
        String is_show = entity.getIs_show();
        if (is_show != null) {
            stmt.bindString(4, is_show);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(5, sort);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DefaultSearchEngineEntity readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before getString so a NULL cell becomes a null field. With
        // offset 0, search_url comes from column 2 and sort from column 4.
        DefaultSearchEngineEntity entity = new DefaultSearchEngineEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // s_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // search_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // search_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // is_show
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sort
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, in the same column order as the constructor call
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, DefaultSearchEngineEntity entity, int offset) {
        entity.setS_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSearch_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearch_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_show(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The insert's rowId is discarded, so the entity receives no key.
     */
    @Override
    protected final Void updateKeyAfterInsert(DefaultSearchEngineEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DefaultSearchEngineEntity entity) {
        return null;
    }

    /**
     * Always false, as no column is a key, so AbstractDao can never treat one of these entities as
     * having a key.
     */
    @Override
    public boolean hasKey(DefaultSearchEngineEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
