package v9

import android.content.Context
import android.content.res.Resources
import android.net.Uri

internal class c_2(private val context: Context) : b_2<Any, Uri> {

    /**
     * Any non-Number input throws ClassCastException; toInt truncates, so 2.9 becomes 2.
     */
    override fun a(data: Any) = c((data as Number).toInt())

    override fun b(data: Any) = (data as Number).toInt().d()

    /** Return 'true' if [data] is a valid resource id. */
    fun c(data: Int): Boolean {
        return try {
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    /** Convert this resource id to an android.resource URI. */
    fun Int.d(): Uri {
        return Uri.parse("android.resource://${context.packageName}/$this")
    }
}
