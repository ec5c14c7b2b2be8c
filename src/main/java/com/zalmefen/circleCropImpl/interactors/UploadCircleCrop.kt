/*
 * Uploads a cropped bitmap through the AvatarCropper gateway and turns its CropResult into an
 * UploadResult. On success it first refetches the current profile and writes it back to the
 * profile cache with the new avatar id, marked as not preset, then returns Success with the same
 * id.
 */
package com.zalmefen.circleCropImpl.interactors

import android.graphics.Bitmap
import app.circlecrop.AvatarCropper
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache
import errors2.NetworkError
import app.profile.CurrentProfileEntity

class UploadCircleCrop(
    private val gateway: AvatarCropper,
    private val getCurrentProfile: GetCurrentProfile,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache
) {

    sealed class UploadResult {
        data class Success(val avatarId: Long) : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend fun execute(croppedBitmap: Bitmap): UploadResult {
        return when (val result = gateway.cropAvatar(croppedBitmap)) {
            is AvatarCropper.CropResult.Error -> {
                UploadResult.Error(result.networkError)
            }
            is AvatarCropper.CropResult.Success -> {
                handleAvatarUpdate(result.avatarId)
                UploadResult.Success(result.avatarId)
            }
        }
    }

    // Puts the freshly uploaded avatar into the cached current profile
    private suspend fun handleAvatarUpdate(avatarId: Long) {
        // The profile is fetched with isCachePreferred = false, so the cache is not preferred as
        // the source. Any result other than CurrentProfileSuccess leaves the cache unchanged, and
        // execute still returns Success.
        val data = getCurrentProfile.execute(isCachePreferred = false)
        if (data is GetCurrentProfile.ProfileResult.CurrentProfileSuccess) {
            updateCurrentProfileCache.execute(
                data.profile.copy(avatar = CurrentProfileEntity.Avatar(
                    id = avatarId,
                    isPreset = false
                ))
            )
        }
    }
}
