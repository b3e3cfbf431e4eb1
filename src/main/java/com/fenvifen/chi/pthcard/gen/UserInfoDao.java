/*
 * Maps UserInfo to and from the USER_INFO table for greenDAO. Properties fixes each field's column
 * index and name, and createTable and dropTable issue the DDL. bindValues writes an entity into
 * statement parameters 1 to 6, readKey and readEntity read the same columns from a cursor starting
 * at an offset, and updateKeyAfterInsert copies a new row id into the entity. Column order in
 * Properties, in CREATE TABLE, in the bind positions and in the cursor offsets must stay the same,
 * since each maps fields by position.
 */
package com.fenvifen.chi.pthcard.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvifen.chi.pthcard.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column's offset within a row as readEntity uses it; the key
         * column is named _id, the name Android's cursor adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property IsRememberPasssword = new Property(3, boolean.class, "isRememberPasssword", false, "IS_REMEMBER_PASSSWORD");
        public final static Property IsAutoLogin = new Property(4, boolean.class, "isAutoLogin", false, "IS_AUTO_LOGIN");
        public final static Property IsRecentLogin = new Property(5, boolean.class, "isRecentLogin", false, "IS_RECENT_LOGIN");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, as OpenHelper.onCreate passes, the statement fails if USER_INFO
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"IS_REMEMBER_PASSSWORD\" INTEGER NOT NULL ," + // 3: isRememberPasssword
                "\"IS_AUTO_LOGIN\" INTEGER NOT NULL ," + // 4: isAutoLogin
                "\"IS_RECENT_LOGIN\" INTEGER NOT NULL );"); // 5: isRecentLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // A prepared statement may be reused across entities, so old parameters are cleared first;
        // a field whose bind is skipped below then goes in as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key column gets a new value
            // on insert.
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        // Flags are written as 1 or 0: true, false, true becomes 1, 0, 1 in parameters 4 to 6.
        stmt.bindLong(4, entity.getIsRememberPasssword() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsAutoLogin() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsRecentLogin() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Any non-zero flag column reads as true, matching the 1 that bindValues writes; id and
        // the strings are checked for NULL first, so a missing id comes back as null rather than
        // 0.
        UserInfo entity = new UserInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
                cursor.getShort(offset + 3) != 0, // isRememberPasssword
                cursor.getShort(offset + 4) != 0, // isAutoLogin
                cursor.getShort(offset + 5) != 0 // isRecentLogin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRememberPasssword(cursor.getShort(offset + 3) != 0);
        entity.setIsAutoLogin(cursor.getShort(offset + 4) != 0);
        entity.setIsRecentLogin(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's row id is the _id value itself, so writing it
        // back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
