package v9

/**
 * Converts [T] to [V].
 */
interface b_2<in T : Any, out V : Any> {
    /**
     * Defaults to accepting every input; implementations narrow it.
     */
    fun a(data: T): Boolean = true
    fun b(data: T): V
}
