/*
 * Persists SearchHistoryEntity objects, each holding one search string, in a single-column SQLite
 * table through greenDAO's AbstractDao. bindValues moves the string into statement parameter 1 for
 * writes. readEntity reads it back from the cursor at the given offset, into either a new entity
 * or an existing one. The table has no primary key and no unique constraint, so the key methods
 * return null or false and the same string can be stored more than once.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_ENTITY".
*/
public class SearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY_ENTITY";

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SearchHistory = new Property(0, String.class, "searchHistory", false, "SEARCH_HISTORY");
    }


    public SearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeating the call on an existing table is not an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ENTITY\" (" + //
                "\"SEARCH_HISTORY\" TEXT);"); // 0: searchHistory
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        // Clearing is needed because the statement is reused. A null searchHistory is simply not
        // bound, and only clearing makes sure it is stored as NULL instead of the previous
        // entity's string.
        stmt.clearBindings();
 
        String searchHistory = entity.getSearchHistory();
        if (searchHistory != null) {
            stmt.bindString(1, searchHistory);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        stmt.clearBindings();
 
        String searchHistory = entity.getSearchHistory();
        if (searchHistory != null) {
            stmt.bindString(1, searchHistory);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // isNull is checked first so a NULL cell always yields a null field.
        SearchHistoryEntity entity = new SearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // searchHistory
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        entity.setSearchHistory(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SearchHistoryEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        return false;
    }

    /**
     * Tells AbstractDao that loaded instances can be changed in place, which matches the
     * setter-based readEntity overload above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
