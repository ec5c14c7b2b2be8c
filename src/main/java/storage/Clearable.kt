package storage

/**
 * Stored data that can be wiped as a whole.
 */
interface Clearable {
    fun clear()
}
