package app.bundle

/**
 * List copying utilities
 */
internal object ArrayListCopy {

    /**
     * Returns the receiver itself if it is already an [ArrayList],
     * otherwise a new [ArrayList] with the same elements.
     */
    fun <T> Collection<T>.toArrayList(): ArrayList<T> =
        this as? ArrayList<T> ?: ArrayList(this)
}
