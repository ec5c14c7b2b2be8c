/*
 * Opens a connection to the database file with the given name.
 */
package sqlite

interface SqliteOpener {
    fun open(fileName: String): SqliteConnection
}
