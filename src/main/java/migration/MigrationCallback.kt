/*
 * Migration hooks: one receives a d_2 database, the other a b_2 connection.
 */
package migration

import sqlite.b_2
import e8.d_2

interface MigrationCallback {
    fun migrateDb(db: d_2)

    fun migrateConnection(connection: b_2)
}
