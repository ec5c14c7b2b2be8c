/*
 * Builds a request that lets the user pick several openable items of one MIME type, and turns the
 * returned intent into a list of the picked uris. parseResult passes the intent to extractUris
 * only when the result code is RESULT_OK, so a cancelled or failed pick, or a null intent, gives
 * an empty list.
 */
package app.activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

open class GetMultipleContents : ActivityResultContract<String, List<Uri>>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.extractUris() ?: emptyList()
    }

    companion object {
        // Collects the data uri and all clip data uris without duplicates
        fun Intent.extractUris(): List<Uri> {
            // The LinkedHashSet drops a uri that appears both as data and in the clip data, and it
            // keeps first-seen order, so the data uri comes first.
            val selectedUris = LinkedHashSet<Uri>()

            val dataUri = data
            if (dataUri != null) {
                selectedUris.add(dataUri)
            }

            val clipData = clipData
            // The early return happens only when there is neither a data uri nor clip data. When
            // there is a data uri but no clip data, the single data uri is returned.
            if (clipData == null && selectedUris.isEmpty()) {
                return emptyList()
            } else if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    // Clip items without a uri are skipped.
                    val uri = clipData.getItemAt(i).uri
                    if (uri != null) {
                        selectedUris.add(uri)
                    }
                }
            }

            return ArrayList(selectedUris)
        }
    }

}
