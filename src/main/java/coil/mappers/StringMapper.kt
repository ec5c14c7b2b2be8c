package coil.mappers

import coil3.h0_2
import coil3.i0_2
import coil3.request.k_2

/**
 * Converts a [String] to an [h0_2].
 */
class StringMapper : Mapper<String, h0_2> {
    /**
     * The string is passed on unchanged. options are not consulted.
     */
    override fun map(
        data: String,
        options: k_2
    ): h0_2 {
        return i0_2.j(data, null, 1, null)
    }
}
