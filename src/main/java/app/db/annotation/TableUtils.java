package app.db.annotation;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.greenrobot.greendao.database.Database;

/** Creates a table from a class's {@link DatabaseField} annotations (table name on the class, columns on fields). */
public final class TableUtils {
    private TableUtils() {
    }

    public static void createTable(Database db, Class<?> type) {
        DatabaseField table = type.getAnnotation(DatabaseField.class);
        String name = table != null && !table.tableName().isEmpty() ? table.tableName() : type.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
        boolean first = true;
        for (Field field : type.getDeclaredFields()) {
            DatabaseField column = field.getAnnotation(DatabaseField.class);
            if (column == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (!first) {
                sql.append(", ");
            }
            first = false;
            String columnName = column.columnName().isEmpty() ? field.getName() : column.columnName();
            sql.append('"').append(columnName).append("\" ").append(sqlType(field.getType()));
            if (column.primaryKey() || column.generatedId()) {
                sql.append(" PRIMARY KEY");
                if (column.generatedId()) {
                    sql.append(" AUTOINCREMENT");
                }
            } else {
                if (!column.canBeNull() || field.getType().isPrimitive()) {
                    sql.append(" NOT NULL");
                }
                if (column.unique()) {
                    sql.append(" UNIQUE");
                }
            }
        }
        db.execSQL(sql.append(");").toString());
    }

    private static String sqlType(Class<?> c) {
        if (c == String.class) {
            return "TEXT";
        }
        if (c == float.class || c == double.class || c == Float.class || c == Double.class) {
            return "REAL";
        }
        if (c == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }
}
