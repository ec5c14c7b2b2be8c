/*
 * Calls migrateDb with a() only for androidx.room.driver.a_2 connections; any other connection is
 * skipped silently.
 */
package migration

import sqlite.b_2

object DriverMigrations {
    fun applyMigration(
        callback: MigrationCallback,
        connection: b_2,
    ) {
        if (connection is androidx.room.driver.a_2) {
            callback.migrateDb(connection.a())
        }
    }
}
