/*
 * Declares a Retrofit multipart POST that sends one file part plus ObjectId and ObjectType form
 * parts to a URL supplied per call. The server reply is parsed into Media, whose fields map to the
 * capitalised JSON keys.
 */
package com.zalmefen.imageUploading.data

import com.google.gson.annotations.SerializedName
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ImageUploadingApi {

    data class Media(

            @SerializedName("Id")
            val id: Long,

            @SerializedName("ContentType")
            val contentType: Int,

            @SerializedName("IsAvatar")
            val isAvatar: Boolean,

            @SerializedName("YoutubeId")
            val youtubeId: String?)

    @Multipart
    @POST
    fun upload(
            @Url url: String,
            @Part("ObjectId") objectId: RequestBody,
            @Part("ObjectType") objectType: RequestBody,
            @Part file: MultipartBody.Part): CoroutineCall<Media>
}
