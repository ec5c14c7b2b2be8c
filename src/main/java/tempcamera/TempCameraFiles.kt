/*
 * Manages randomly named JPEG files in a tempCameraFiles folder under the app's internal files
 * directory, creating the folder on each access.
 */
package tempcamera

import android.content.Context
import java.io.File
import java.util.UUID

object TempCameraFiles {

    private fun ensureTempDir(context: Context): File {
        val cameraFilesDir = File(context.filesDir, "tempCameraFiles")
        cameraFilesDir.mkdirs()
        return cameraFilesDir
    }

    fun clearTempFiles(context: Context): Boolean {
        // This deletes the folder itself as well, and the next call recreates it.
        return ensureTempDir(context).deleteRecursively()
    }

    fun createTempFile(context: Context): File {
        // Only a File path is built here, and nothing is written to disk.
        val file = File(ensureTempDir(context), "${UUID.randomUUID()}.jpg")

        // A name collision is retried with a fresh random name
        if (file.exists()) {
            return createTempFile(context)
        }

        return file
    }
}
