/*
 * Crops an avatar bitmap in a suspending call and reports either the resulting avatar id or a
 * network error.
 */
package app.circlecrop

import android.graphics.Bitmap
import errors2.NetworkError

interface AvatarCropper {

    suspend fun cropAvatar(
        avatar: Bitmap
    ): CropResult

    sealed class CropResult {
        data class Success(val avatarId: Long) : CropResult()
        data class Error(val networkError: NetworkError) : CropResult()
    }
}
