/*
 * A closeable database connection that prepares SQL text into statements.
 */
package sqlite

interface SqliteConnection : AutoCloseable {
    fun prepare(sql: String): SqliteStatement

    override fun close()
}
