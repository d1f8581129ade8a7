/*
 * Maps AccessHistoryEntity objects to a single-column SQLite table through greenDAO's AbstractDao.
 * Inserts go through bindValues, which copies the entity's one string into statement parameter 1.
 * Loads go through readEntity, which reads that string back from the cursor column at the given
 * offset. The table has no primary key, so every key method returns null or false and rows cannot
 * be told apart by key.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrazo.xiaoyoubrowser.Entity.AccessHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCESS_HISTORY_ENTITY".
*/
public class AccessHistoryEntityDao extends AbstractDao<AccessHistoryEntity, Void> {

    public static final String TABLENAME = "ACCESS_HISTORY_ENTITY";

    /**
     * Properties of entity AccessHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column ordinal 0 here matches bind index 1 and cursor position offset + 0 below; the
         * false flag marks it as not a primary key.
         */
        public final static Property HistoryName = new Property(0, String.class, "historyName", false, "HISTORY_NAME");
    }


    public AccessHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AccessHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCESS_HISTORY_ENTITY\" (" + //
                "\"HISTORY_NAME\" TEXT);"); // 0: historyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCESS_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccessHistoryEntity entity) {
        // Statements are reused between inserts and SQLite keeps bindings until they are cleared.
        // Without this, a null name would reuse the previous entity's value; after clearing,
        // skipping the bind leaves the parameter NULL.
        stmt.clearBindings();
 
        String historyName = entity.getHistoryName();
        if (historyName != null) {
            stmt.bindString(1, historyName);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement; both must bind columns in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccessHistoryEntity entity) {
        stmt.clearBindings();
 
        String historyName = entity.getHistoryName();
        if (historyName != null) {
            stmt.bindString(1, historyName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AccessHistoryEntity readEntity(Cursor cursor, int offset) {
        AccessHistoryEntity entity = new AccessHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // historyName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccessHistoryEntity entity, int offset) {
        entity.setHistoryName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The rowId from the insert is discarded, so the entity gets no key back.
     */
    @Override
    protected final Void updateKeyAfterInsert(AccessHistoryEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AccessHistoryEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(AccessHistoryEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
