/*
 * Checks at class load whether java.sql.Date can be loaded and records the result in
 * HAS_SQL_TYPES. When it can, the static fields hold converting factories for java.sql.Date and
 * Timestamp plus the Date, Time and Timestamp adapter factories. Otherwise all five fields are
 * null, so callers must check HAS_SQL_TYPES before using any of them.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds convenient factories for `java.sql` types.
 */
public final class SqlDateTypes {
    public static final boolean HAS_SQL_TYPES;

    public static BaseDateTypeAdapter.Factory<? extends java.util.Date> sqlDateAdapter;
    public static BaseDateTypeAdapter.Factory<? extends java.util.Date> sqlTimestampAdapter;
    public static AdapterFactory dateTypeAdapter;
    public static AdapterFactory timeTypeAdapter;
    public static AdapterFactory timestampTypeAdapter;

    private SqlDateTypes() {}

    static {
        boolean hasSqlTypes;
        try {
            // Class.forName throws ClassNotFoundException where the class is absent, which selects
            // the branch that leaves every factory null.
            Class.forName("java.sql.Date");
            hasSqlTypes = true;
        } catch (ClassNotFoundException ignored) {
            hasSqlTypes = false;
        }
        HAS_SQL_TYPES = hasSqlTypes;

        if (hasSqlTypes) {
            sqlDateAdapter = new BaseDateTypeAdapter.Factory<Date>(Date.class) {
                @Override
                protected Date convert(java.util.Date date) {
                    // Only getTime(), the milliseconds since the epoch, is carried into the new
                    // java.sql object, and the Timestamp factory below works the same way.
                    return new Date(date.getTime());
                }
            };
            sqlTimestampAdapter = new BaseDateTypeAdapter.Factory<Timestamp>(Timestamp.class) {
                @Override
                protected Timestamp convert(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            dateTypeAdapter = DateTypeAdapter.FACTORY;
            timeTypeAdapter = TimeTypeAdapter.FACTORY;
            timestampTypeAdapter = TimestampTypeAdapter.FACTORY;
        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            dateTypeAdapter = null;
            timeTypeAdapter = null;
            timestampTypeAdapter = null;
        }
    }
}
