package coil.mappers

import coil3.request.k_2

/**
 * A class that can convert a custom type of [T] to [V]
 *
 * @param T the input type of the mapper
 * @param V the output type of the mapper
 */
interface Mapper<T : Any, out V> {
    /**
     * Since V is covariant, a Mapper<T, Sub> can stand in where Mapper<T, Super> is expected.
     */
    fun map(
        data: T,
        options: k_2
    ): V
}
