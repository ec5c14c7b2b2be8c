package coil.mappers

import android.net.Uri
import coil3.h0_2
import coil3.j0_2
import coil3.request.k_2

/**
 * Converts an [Uri] to an [h0_2].
 */
class UriMapper : Mapper<Uri, h0_2> {
    /**
     * options are not used. The result depends only on the Uri.
     */
    override fun map(
        data: Uri,
        options: k_2
    ): h0_2 {
        return j0_2.b(data)
    }
}
