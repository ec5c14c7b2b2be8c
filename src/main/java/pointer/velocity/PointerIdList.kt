package pointer.velocity

import androidx.compose.ui.input.pointer.PointerId

/** 
 * A collection of [Long]s used to search for a [PointerId] by its value.
 */
internal class PointerIdList {
    /** 
     * The number of ids in the list.
     */
    private var count = 0

    /** 
     * The [Long] values of the ids.
     */
    private var ids = LongArray(2)

    /** 
     * Add [value] to the collection if there is not an equivalent id in the list already.
     */
    fun add(value: Long): Boolean {
        // The linear scan keeps ids unique; a new id is appended at count, and the array grows
        // when full.
        if (!contains(value)) {
            set(count, value)
            return true
        }
        return false
    }

    /** 
     * Clear the collection.
     */
    fun clear() {
        // Only the count is reset; old values stay in the array until later adds overwrite them.
        count = 0
    }

    /** 
     * Return true if the collection contains [pointerIdValue].
     */
    fun contains(pointerIdValue: Long): Boolean {
        val idsArray = ids
        for (i in 0 until count) {
            if (idsArray[i] == pointerIdValue) {
                return true
            }
        }
        return false
    }

    /** 
     * Returns the [PointerId] at the given index.
     */
    fun get(index: Int): PointerId {
        // There is no check against count here, so index must be below size.
        return PointerId(ids[index])
    }

    /** 
     * Return the size of this collection.
     */
    val size: Int
        get() = count

    /** 
     * Return true if the collection is empty.
     */
    val isEmpty: Boolean
        get() = count == 0

    /** 
     * Remove the first encountered [pointerIdValue] from this collection.
     */
    fun remove(pointerIdValue: Long): Boolean {
        // Find [pointerIdValue] in the list
        for (index in 0 until count) {
            if (pointerIdValue == ids[index]) {
                // shift the following elements in the list to remove [pointerIdValue]
                for (i in index until count - 1) {
                    ids[i] = ids[i + 1]
                }
                // Shifting keeps the order, so every index after the removed one moves down by
                // one.
                count--
                return true
            }
        }

        return false
    }

    /** 
     * Removes the element in the collection at [index].
     */
    fun removeAt(index: Int): Boolean {
        if (index < count) {
            for (i in index until count - 1) {
                ids[i] = ids[i + 1]
            }
            count--
            return true
        }
        return false
    }

    /** 
     * Set the element at [index] to be equal to [value].
     */
    fun set(index: Int, value: Long) {
        val ids = ids
        when {
            index >= ids.size -> {
                // Grows to at least double. With capacity 2, set(2, v) copies to max(3, 4) = 4
                // slots; set(9, v) copies to 10.
                this.ids = ids.copyOf(maxOf(index + 1, ids.size * 2))
                this.ids[index] = value
            }

            else -> {
                ids[index] = value
            }
        }

        // Setting past count extends the list, so slots between the old count and index become
        // part of it, holding zeros or stale values.
        if (index >= count) {
            count = index + 1
        }
    }
}
