/*
 * Camera activity that receives a CameraRequest as a serializable extra under "KEY_REQUEST",
 * paints both system bars with the camera background colour, and places a CameraHostFragment in
 * its container. createIntent and parseRequest must use the same key. The request is parsed
 * lazily, on first use when the host fragment is created.
 */
package com.zalmefen.cameraImpl.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import camera.CameraColors
import camera.CameraIds
import camera.CameraLayouts
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.camera.CameraRequest
import com.zalmefen.utils.lazyNone

internal class CameraActivity : BaseActivity() {

    companion object CameraActivityFactory {
        fun createIntent(context: Context, request: CameraRequest): Intent {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra("KEY_REQUEST", request)
            return intent
        }
    }

    private val request: CameraRequest by lazyNone { parseRequest() }

    @SuppressLint("CommitTransaction")
    private fun showCameraFragment() {
        // Skips the transaction when a fragment already occupies the container, as after
        // recreation, when the fragment manager restores it; replacing it again would discard the
        // restored fragment.
        if (supportFragmentManager.findFragmentById(CameraIds.containerId) == null) {
            supportFragmentManager.beginTransaction()
                .replace(CameraIds.containerId, CameraHostFragment.createInstance(request))
                .commit()
        }
    }

    private fun parseRequest(): CameraRequest {
        // On API 33 and later the typed getSerializableExtra overload is used, and older versions
        // use the deprecated untyped call with a safe cast. A null from either branch makes the
        // outer cast throw, so a missing extra fails here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("KEY_REQUEST", CameraRequest::class.java)
        } else {
            @Suppress("deprecation")
            intent.getSerializableExtra("KEY_REQUEST") as? CameraRequest
        } as CameraRequest
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CameraLayouts.activityLayout)
        val backgroundColor = ContextCompat.getColor(this, CameraColors.background)
        changeNavigationBarColor(backgroundColor, false)
        changeStatusBarColor(backgroundColor, false)
        showCameraFragment()
    }
}
