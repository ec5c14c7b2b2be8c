// Stand-in for the fendatia CBR SDK's icon handler (ru.fendatia.cbr.core.data.listener.CBRIconHandler; missing from the
// vendored SDK): the icon of a key ("IdentityType/RKLOther", a common icon's or a result's image name). The default handler gives the
// app's drawable named like the key (lower case, '/' as '_'), or none.
package ru.fendatia.cbr.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

interface CBRIconHandler {
    fun onResolveIcon(context: Context, key: String): Drawable?

    enum class CBRCommonIcons(val imageName: String) {
        SUCCESS_CHECK_CIRCLED("default/success_check_circled")
    }

    enum class CBRResultIcons(val imageName: String) {
        SUCCESS("default/result_success"),
        FAILURE("default/result_failure"),
    }

    object Default : CBRIconHandler {
        override fun onResolveIcon(context: Context, key: String): Drawable? {
            val name = key.lowercase().replace('/', '_')
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            return if (id != 0) ContextCompat.getDrawable(context, id) else null
        }
    }
}
