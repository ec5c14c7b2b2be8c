// Stand-in for the ixrevan SNS SDK's gallery picker (com.ixrevan.sns.core.android.PickerLifecycleObserver; missing from the
// vendored SDK): registered with a screen's lifecycle, it opens the system chooser for an image and hands the picked image
// (none when cancelled) to deliver with the request's id; lastRequestId is kept across the screen's re-creation.
package com.ixrevan.sns.core.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PickerLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val chooserTitle: CharSequence,
    private val deliver: (requestId: String, uri: Uri?) -> Unit,
) : DefaultLifecycleObserver {

    var lastRequestId: String? = null

    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register("sns_gallery_picker", owner, ActivityResultContracts.StartActivityForResult()) { result ->
            val requestId = lastRequestId ?: return@register
            deliver(requestId, result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK })
        }
    }

    fun launch(requestId: String) {
        lastRequestId = requestId
        launcher?.launch(Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), chooserTitle))
    }
}
