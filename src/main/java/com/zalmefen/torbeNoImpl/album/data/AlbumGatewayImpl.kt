/*
 * Implements the album gateway by turning an Album into server calls: uploadAlbum saves the
 * album's details through the SaveGallery interactor, and uploadImage sends a picture as a
 * multipart request through the album API. Both branch on whether the cover is existing (known by
 * id) or new (known by path), and map lower-layer results onto the gateway's own result types. The
 * methods share no state and can be called in any order.
 */
package com.zalmefen.torbeNoImpl.album.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.zalmefen.data.retrofit.coroutines.ApiResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.galleries.SaveGallery
import com.zalmefen.utils.BitmapUtils
import album.Album
import album.AlbumGateway
import errors.NetworkError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

internal class AlbumGatewayImpl(
    private val context: Context,
    private val serverUrlResolver: ServerUrlResolver,
    private val albumApiInterface: AlbumApi,
    private val saveGallery: SaveGallery
) : AlbumGateway {

    override suspend fun uploadAlbum(album: Album): AlbumGateway.AlbumResult {
        // Only the first photo's id is sent; an album with no photos sends 0.
        val id = if (album.photos.isNotEmpty()) album.photos.first().id else 0L
        // An existing cover is sent by its id, while a new cover sends 0 and supplies its path
        // instead.
        val coverId = when (album.cover) {
            is Album.Cover.Existing -> album.cover.id
            is Album.Cover.New -> 0L
        }
        val coverPath = when (album.cover) {
            is Album.Cover.Existing -> null
            is Album.Cover.New -> album.cover.path
        }
        return when (val result = saveGallery
            .execute(coverId.toString(), album.title, album.description, id, coverPath)) {
            is SaveGallery.Result.Success -> AlbumGateway.AlbumResult.Success
            is SaveGallery.Result.Failure -> AlbumGateway.AlbumResult.Failure(result.error)
        }
    }

    override suspend fun uploadImage(album: Album, uri: Uri): AlbumGateway.ImageResult {
        // The cover field carries either the numeric id as text or the new cover's path.
        val coverId: String =
            when (album.cover) {
                is Album.Cover.Existing -> album.cover.id.toString()
                is Album.Cover.New -> album.cover.path
            }

        val type: String =
            when (album.cover) {
                is Album.Cover.Existing -> "170"
                is Album.Cover.New -> "130"
            }

        // An unloadable image becomes an Unknown error with no cause, before any request is built.
        val bitmap = BitmapUtils.loadBitmap(uri, context)
            ?: return AlbumGateway.ImageResult.Failure(NetworkError.Unknown(null))

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // The bitmap is freed once its bytes are in the stream and must not be used after this.
        bitmap.recycle()

        val file = stream.toByteArray()

        val requestFile = file.toRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", "AlbumFile.png", requestFile)

        val coverIdRequestBody = coverId.toRequestBody(MultipartBody.FORM)
        val typeRequestBody = type.toRequestBody(MultipartBody.FORM)

        // On success the server's returned id is passed back to the caller.
        return when (val result = albumApiInterface.upload(serverUrlResolver.apiUrl(), coverIdRequestBody, typeRequestBody, body).await()) {
            is ApiResult.Success -> AlbumGateway.ImageResult.Success(result.value.id)
            is ApiResult.Failure -> AlbumGateway.ImageResult.Failure(result.error)
        }
    }
}
