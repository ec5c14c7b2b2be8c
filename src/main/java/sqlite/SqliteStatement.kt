/*
 * A prepared statement that binds parameters by index and steps through result rows. It reads
 * column values by index, can be reset for reuse, and is closeable.
 */
package sqlite

interface SqliteStatement : AutoCloseable {
    fun bindLong(index: Int, value: Long)

    fun bindNull(index: Int)

    fun bindText(index: Int, value: String)

    fun bindBlob(index: Int, value: ByteArray)

    fun step(): Boolean

    fun reset()

    fun getColumnCount(): Int

    fun getColumnName(index: Int): String

    fun getLong(index: Int): Long

    fun isNull(index: Int): Boolean

    fun isNotNull(index: Int): Boolean

    fun getText(index: Int): String

    fun getBlob(index: Int): ByteArray

    override fun close()
}
