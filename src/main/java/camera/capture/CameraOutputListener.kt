/*
 * Callback interface through which a camera output URI is delivered.
 */
package camera.capture

import android.net.Uri

interface CameraOutputListener {

    fun onOutputUri(outputUri: Uri)
}
