/*
 * The per-account database of the cloud side: the account's devices, channels, alarm-hub parts and
 * remembered preview windows, one SQLite file per account, opened through ORMLite. The entity
 * classes carry no ORMLite annotations, so each table is described from its class: every instance
 * field is a column named like the field; numbers, strings, flags and enums are stored as they
 * are, any other value (lists, nested records) as its Gson JSON text. Tables are created when
 * first used. clearHelper closes every open database, as on a change of account.
 */
package com.mm.android.mobilecommon.cloud.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "DatabaseHelper";
    private static final int DATABASE_VERSION = 1;

    /** Open databases by account name. */
    private static final Map<String, DatabaseHelper> helpers = new HashMap<>();

    private final Map<String, DatabaseTableConfig<?>> tables = new HashMap<>();

    private DatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    /** The database of the account, opened on first use. */
    public static synchronized DatabaseHelper getHelper(Context context, String username) {
        String key = username == null ? "" : username;
        DatabaseHelper helper = helpers.get(key);
        if (helper == null) {
            helper = new DatabaseHelper(context.getApplicationContext(), databaseName(key));
            helpers.put(key, helper);
        }
        return helper;
    }

    /** Closes every open account database; the next getHelper opens it again. */
    public static synchronized void clearHelper() {
        DaoManager.clearCache();
        for (DatabaseHelper helper : helpers.values()) {
            helper.close();
        }
        helpers.clear();
    }

    private static String databaseName(String username) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(username.getBytes(StandardCharsets.UTF_8));
            return "cloud_" + String.format("%032x", new BigInteger(1, digest)) + ".db";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created by getTableDao when first used.
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only one version exists so far.
    }

    /**
     * The DAO of the table that stores type, created if missing. idField names the field that is
     * the table's generated key, or is null for a table without one.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, ID> Dao<T, ID> getTableDao(Class<T> type, String tableName, String idField) throws SQLException {
        DatabaseTableConfig<T> config = (DatabaseTableConfig<T>) tables.get(tableName);
        if (config == null) {
            config = new DatabaseTableConfig<>(type, tableName, fieldConfigs(type, idField));
            TableUtils.createTableIfNotExists(getConnectionSource(), config);
            tables.put(tableName, config);
        }
        return DaoManager.createDao(getConnectionSource(), config);
    }

    private static List<DatabaseFieldConfig> fieldConfigs(Class<?> type, String idField) {
        List<DatabaseFieldConfig> configs = new ArrayList<>();
        for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || Modifier.isFinal(modifiers)
                        || field.isSynthetic()) {
                    continue;
                }
                DatabaseFieldConfig config = new DatabaseFieldConfig(field.getName());
                config.setColumnName(field.getName());
                if (field.getName().equals(idField)) {
                    config.setGeneratedId(true);
                } else if (!isPlainColumn(field.getType())) {
                    config.setDataPersister(JsonPersister.getSingleton());
                }
                configs.add(config);
            }
        }
        return configs;
    }

    private static boolean isPlainColumn(Class<?> type) {
        return type.isPrimitive() || type.isEnum() || type == String.class || type == Date.class
                || type == Integer.class || type == Long.class || type == Boolean.class || type == Short.class
                || type == Byte.class || type == Double.class || type == Float.class || type == Character.class;
    }

    /** Stores a value as its Gson JSON text, read back as the field's declared (generic) type. */
    static class JsonPersister extends StringType {

        private static final JsonPersister singleton = new JsonPersister();
        private static final Gson gson = new Gson();

        private JsonPersister() {
            super(SqlType.LONG_STRING, new Class<?>[0]);
        }

        public static JsonPersister getSingleton() {
            return singleton;
        }

        @Override
        public boolean isValidForField(Field field) {
            return true;
        }

        @Override
        public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
            return javaObject == null ? null : gson.toJson(javaObject, fieldType.getField().getGenericType());
        }

        @Override
        public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
            if (sqlArg == null) {
                return null;
            }
            try {
                return gson.fromJson((String) sqlArg, fieldType.getField().getGenericType());
            } catch (RuntimeException e) {
                LogUtil.d(TAG, "unreadable " + fieldType.getFieldName() + ": " + e);
                return null;
            }
        }
    }
}
