/*
 * Describes a chat user as Gson maps it from capitalized JSON keys: names, login, avatar, activity
 * time and status flags.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * Only Name, LastName, UserName and LastActivity are nullable. Gson sets fields reflectively, so a
 * missing Login or Avatar25Url still arrives as null.
 */
data class UserDTO(

    @SerializedName("Name")
    val name: String?,

    @SerializedName("LastName")
    val lastName: String?,

    @SerializedName("Login")
    val login: String,

    @SerializedName("Avatar25Url")
    val avatar25Url: String,

    @SerializedName("Id")
    val id: Long,

    @SerializedName("AvatarId")
    val avatarId: Long,

    @SerializedName("UserName")
    val userName: String?,

    @SerializedName("LastActivity")
    val lastActivity: String?,

    @SerializedName("IsOnline")
    val isOnline: Boolean,

    @SerializedName("IsMale")
    val isMale: Boolean,

    @SerializedName("IsBanned")
    val isBanned: Boolean,

    @SerializedName("IsDeleted")
    val isDeleted: Boolean
)
