/*
 * Maps an Android resource ID to an android.resource string built from the context's package name
 * and the ID. IDs whose entry name cannot be found yield null instead.
 */
package coil.mappers

import android.content.Context
import android.content.res.Resources
import coil3.h0_2
import coil3.i0_2
import coil3.request.k_2

/**
 * Convert a resource ID into an [h0_2].
 */
class AndroidResourceMapper : Mapper<Int, h0_2?> {
    private fun resourceExists(
        data: Int,
        context: Context
    ): Boolean {
        // A NotFoundException is swallowed and treated as a missing resource.
        try {
            val entryName = context.resources.getResourceEntryName(data)
            if (entryName != null) return true
        } catch (_: Resources.NotFoundException) {
        }
        return false
    }

    override fun map(data: Int, options: k_2): h0_2? {
        // The context comes from the options both for the lookup and for the package name.
        if (!resourceExists(data = data, context = options.c())) return null
        return i0_2.j("android.resource://${options.c().packageName}/$data", null, 1, null)
    }
}
