/*
 * Helpers for running one SQL statement and turning an error code into an SQLException.
 */
package sqlite

import android.database.SQLException

fun SqliteConnection.executeSql(sql: String) {
    // The step result is ignored, and use closes the statement even when step throws.
    prepare(sql).use { it.step() }
}

fun throwSqlError(errorCode: Int, errorMsg: String?): Nothing {
    throw SQLException(
        buildString {
            // For example, code 1 with message "bad" gives "Error code: 1, message: bad", and with
            // a null message just "Error code: 1".
            append("Error code: $errorCode")
            if (errorMsg != null) {
                append(", message: $errorMsg")
            }
        }
    )
}
