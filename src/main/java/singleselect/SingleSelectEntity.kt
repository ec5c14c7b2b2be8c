/*
 * Holds the id of the selected item, which may be null. Equality and hashing depend only on that
 * id.
 */
package singleselect

class SingleSelectEntity(
    /**
     * ID выбранного элемента
     */
    var selectedItemId: Int?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleSelectEntity) return false

        if (selectedItemId != other.selectedItemId) return false

        return true
    }

    /**
     * A null id hashes to 0, the same as an id of 0, but equals still tells the two apart.
     */
    override fun hashCode(): Int {
        return selectedItemId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SingleSelectEntity(selectedItemId=$selectedItemId)"
    }
}
