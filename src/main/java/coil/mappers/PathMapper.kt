/*
 * Maps an o0_2 by passing the "file" scheme and its toString text to i0_2.b.
 */
package coil.mappers

import coil3.h0_2
import coil3.i0_2
import coil3.request.k_2
import vx0.o0_2

/**
 * Converts an [o0_2] to an [h0_2].
 */
class PathMapper : Mapper<o0_2, h0_2> {
    override fun map(
        data: o0_2,
        options: k_2
    ): h0_2 {
        return i0_2.b("file", null, data.toString(), null, null, null, 58, null)
    }
}
