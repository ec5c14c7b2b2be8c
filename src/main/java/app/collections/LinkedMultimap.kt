package app.collections

/**
 * A [java.util.LinkedHashMap] that can hold multiple values for the same key and
 *  allows to iterate the most recently accessed entries first rather than least recently accessed
 *  first as it's done by [java.util.LinkedHashMap].
 */
class LinkedMultimap<K : Any, V> {

    /**
     * Sentinel with a null key in a circular list. When the list is empty, head links to itself.
     * head.next is the front and head.prev is the tail.
     */
    private val head: Node<K, V> = Node(null)
    private val index = HashMap<K, Node<K, V>>()

    private fun link(entry: Node<K, V>) {
        entry.next!!.prev = entry
        entry.prev!!.next = entry
    }

    private fun addFirst(entry: Node<K, V>) {
        // A fresh node points to itself, so unlinking it changes nothing.
        unlink(entry)

        entry.prev = head
        entry.next = head.next

        link(entry)
    }

    private fun addLast(entry: Node<K, V>) {
        unlink(entry)

        entry.prev = head.prev
        entry.next = head


        link(entry)
    }

    private fun unlink(entry: Node<K, V>) {
        entry.prev!!.next = entry.next
        entry.next!!.prev = entry.prev
    }

    fun put(key: K, value: V) {
        var node = index[key]
        if (node == null) {
            node = Node(key)
            // New keys join the tail, which pollOldestValue reads first. Existing keys keep their
            // position.
            addLast(node)
            index[key] = node
        }

        node.addValue(value)
    }

    /**
     * Removes and returns the first value of the node nearest the tail that holds one.
     * Nodes without values are dropped along the way.
     */
    fun pollOldestValue(): V? {
        var node = head.prev

        while (node !== head) {
            val value = node!!.firstValue
            if (value != null) return node.removeFirstValue()

            // Cleanup empty nodes when reached
            unlink(node)
            index.remove(node.key)
            // An unlinked node keeps its prev pointer, so the walk can continue from it.
            node = node.prev
        }

        return null
    }

    fun getAndMoveToFront(key: K): V? {
        // An unknown key gets an empty node at the front, and null is returned.
        val node = index[key] ?: Node<K,V>(key).also { index[key] = it }
        addFirst(node)
        return node.firstValue
    }


    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("LinkedMultimap( ")

        var n = head.next
        while (n !== head) {
            sb.append('{')
                .append(n!!.key)
                .append(':').append(n.valueCount)
                .append('}')
            n = n.next
            if (n !== head) {
                sb.append(", ")
            }
        }

        sb.append(" )")

        return sb.toString()
    }

    private class Node<K : Any, V> {
        val key: K?
        /**
         * Created lazily.
         */
        private var values: MutableList<V>? = null
        var prev: Node<K, V>?
        var next: Node<K, V>?

        /**
         * A null key is used for the head.
         */
        constructor(key: K?) {
            next = this
            prev = next
            this.key = key
        }

        fun addValue(value: V) {
            val values = values
                ?: ArrayList<V>().also {
                    this.values = it
                }
            values.add(value)
        }

        /**
         * Zero until the first addValue creates the list.
         */
        val valueCount: Int
            get() = if (values == null) 0 else values!!.size

        val firstValue: V?
            get() = values?.firstOrNull()

        fun removeFirstValue(): V = values!!.removeAt(0)
    }
}
