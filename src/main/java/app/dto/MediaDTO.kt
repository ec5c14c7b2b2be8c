/*
 * Gson model of one media item: contentType is a raw Int code and youtubeId may be absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MediaDTO(
    @SerializedName("Id")
    val id:Long,
    @SerializedName("ContentType")
    val contentType:Int,
    @SerializedName("IsAvatar")
    val isAvatar:Boolean,
    @SerializedName("YoutubeId")
    val youtubeId:String?
)
