/*
 * Shrinks an oversized bitmap, PNG-encodes it, uploads it as a multipart part through UploadAvatar
 * and maps the outcome to CropResult; the input bitmap is recycled on every path, so callers must
 * not reuse it.
 */
package com.zalmefen.circleCropImpl.data

import android.graphics.Bitmap
import app.circlecrop.AvatarCropper
import app.circlecrop.AvatarCropper.CropResult
import com.zalmefen.network.interactors.users.UploadAvatar
import java.io.ByteArrayOutputStream
import mathutils.MathUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class CircleCropGatewayImpl(
    private val uploadAvatar: UploadAvatar
) : AvatarCropper {

    override suspend fun cropAvatar(avatar: Bitmap): CropResult {
        // Bytes per pixel come from the row stride, so a 4000-pixel ARGB_8888 row of 16000 bytes
        // gives 4.
        val bytesPerPixel = avatar.rowBytes / avatar.width

        val resizedBitmap = if (avatar.byteCount > MAX_AVATAR_SIZE * bytesPerPixel) {
            // Side = MAX_AVATAR_SIZE * bytesPerPixel / byteCount * width: a 4000x4000 ARGB_8888
            // bitmap (64,000,000 bytes) gives 29,360,128 / 64,000,000 * 4000 = 1835.
            val scale = MathUtils.roundToInt(
                MAX_AVATAR_SIZE * bytesPerPixel
                    .toFloat() / avatar.byteCount.toFloat() * avatar.width
            )

            // Both dimensions get the same value, so the result is always square.
            val bitmapAfterResizing = Bitmap.createScaledBitmap(avatar, scale, scale, true)
            avatar.recycle()
            bitmapAfterResizing
        } else avatar

        val stream = ByteArrayOutputStream()
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        resizedBitmap.recycle()
        val avatarArray = stream.toByteArray()
        val requestBody = avatarArray.toRequestBody(
            "text/x-markdown; charset=utf-8".toMediaType()
        )

        val requestFile = MultipartBody.Part.createFormData(
            "file",
            "Avatar",
            requestBody
        )

        return when (val res = uploadAvatar.execute(requestFile)) {
            is UploadAvatar.UploadResult.Error -> CropResult.Error(res.networkError)
            is UploadAvatar.UploadResult.Success -> CropResult.Success(res.avatarId)
        }
    }

    companion object {
        const val MAX_AVATAR_SIZE = (7 * 1024 * 1024) //7mb for avatar
    }
}
