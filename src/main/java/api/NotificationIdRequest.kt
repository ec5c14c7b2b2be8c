package api

import com.google.gson.annotations.SerializedName

/** Body of the call that marks one notification as visited. */
data class NotificationIdRequest(
    @SerializedName("Id") val id: Long
)
