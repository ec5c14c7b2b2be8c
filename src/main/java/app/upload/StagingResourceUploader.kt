package app.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * Creates GraphRequests that upload an image to "me/staging_resources".
 */
object StagingResourceUploader {
    /**
     * @param accessToken The accessToken to use for the request that must be issued for the current user.
     * @param imageUri The file:// or content:// Uri of the image.
     * @param callback The callback to be called when the request is completed.
     * @return The newly created GraphRequest.
     * @throws java.io.FileNotFoundException Thrown if the file cannot be opened.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImage(accessToken: AccessToken, imageUri: Uri, callback: GraphRequest.Callback): GraphRequest {
        val path: String? = imageUri.path
        if (Utility.isFileUri(imageUri) && path != null) {
            return uploadFile(accessToken, File(path), callback)
        } else if (Utility.isContentUri(imageUri)) {
            // The content Uri is wrapped unopened, so no FileNotFoundException can arise here. The
            // type is always declared as image/png, whatever the real format is.
            val resource = GraphRequest.ParcelableResourceWithMimeType<Uri>(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", resource)
            // The request is only built here; nothing is sent until the caller executes it.
            return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * @param accessToken The accessToken to use for the request that must be issued for the current user.
     * @param file The file to upload.
     * @param callback The callback to be called when the request is completed.
     * @return The newly created GraphRequest.
     * @throws java.io.FileNotFoundException Thrown if the file cannot be opened.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadFile(accessToken: AccessToken, file: File, callback: GraphRequest.Callback): GraphRequest {
        // The file is opened now, so FileNotFoundException surfaces at request creation.
        val descriptor: ParcelFileDescriptor = ParcelFileDescriptor.open(file, 268435456)
        // The open descriptor goes into the request parameters and is not closed in this method.
        val resource = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
