/*
 * Gson model pairing an avatar id with its IsPreset flag.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AvatarDTO (
    @SerializedName("Id")
    val id:Long,
    @SerializedName("IsPreset")
    val isPreset:Boolean
)
