package complaintsapi

import com.google.gson.annotations.SerializedName

/**
 * A complaint about an object (a task, an offer, a user, ...: ObjectType's code), with the code of
 * one of the config's complaint reasons and the user's own words.
 */
data class ComplaintRequest(
    @SerializedName("ObjectId") val objectId: Long,
    @SerializedName("ObjectType") val objectType: Int,
    @SerializedName("OtherReasonDescription") val otherReasonDescription: String,
    @SerializedName("ComplaintReason") val complaintReason: String,
)
