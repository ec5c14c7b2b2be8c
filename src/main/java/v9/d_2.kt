package v9

import android.content.Context
import android.content.res.Resources
import android.net.Uri

internal class d_2(private val context: Context) : b_2<Uri, Uri> {

    override fun a(data: Uri): Boolean {
        return data.scheme == "android.resource" &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
    }

    override fun b(data: Uri): Uri {
        // Resolve the resource id and convert the URL to be 'android.resource://<package_name>/<int>'.
        val authority = data.authority.orEmpty()
        val resources = context.packageManager.getResourcesForApplication(authority)
        val type = data.pathSegments[0]
        val name = data.pathSegments[1]
        val resId = resources.getIdentifier(name, type, authority)

        // getIdentifier returns ID_NULL, which is 0, when the name or type does not match.
        if (resId == Resources.ID_NULL) {
            throw IllegalStateException("Invalid android.resource URI: $data")
        }

        return Uri.parse("android.resource://$authority/$resId")
    }
}
