package migration

import sqlite.b_2
import e8.d_2
import kotlin.NotImplementedError

/**
 * Base class for a database migration.
 *
 * Each migration can move between 2 versions that are defined by [startVersion] and [endVersion].
 */
public abstract class Migration(
    startVersion: Int,
    endVersion: Int,
) {
    @JvmField
    public val startVersion: Int =
        startVersion

    @JvmField
    public val endVersion: Int =
        endVersion

    /**
     * Applies the necessary version change steps to a database connection.
     *
     * A connection that wraps a support database is passed on to [migrate]; any other
     * connection requires this function to be overridden.
     */
    public open fun migrateConnection(connection: b_2) {
        // Only this connection type can fall back to migrate; any other type fails here before the
        // database is touched.
        if (connection !is androidx.room.driver.a_2) {
            throw NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.")
        }
        migrate(connection.a())
    }

    /**
     * Applies the necessary version change steps to a support database.
     */
    public open fun migrate(db: d_2) {
        // A subclass that overrides neither function fails at run time on its first migration.
        throw NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.")
    }
}
