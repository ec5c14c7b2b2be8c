/*
 * Gson model of one review. It comes alone from getRandomReview and in lists inside
 * UserReviewsDTO. Fields absent from the JSON keep their initial values: id, taskId, objectId,
 * objectType and score stay 0 and isPrivate stays false. The optional scores, flags, texts, user,
 * permissions and media stay null. equals, hashCode and toString cover all twenty fields, so two
 * instances match only when every field is equal.
 */
package reviews

import com.google.gson.annotations.SerializedName
import app.dto.MediaDTO
import api.dto2.UserDTO

class ReviewDTO {
    @SerializedName(value = "Id")
    var id: Long = 0

    @SerializedName(value = "User")
    var user: UserDTO? = null

    /**
     * Stays 0 when TaskId is missing, so 0 cannot be told apart from an absent value.
     */
    @SerializedName(value = "TaskId")
    var taskId: Long = 0

    @SerializedName(value = "TaskStateCode")
    var taskStateCode: Int? = null

    @SerializedName(value = "PriceScore")
    var priceScore: Int? = null

    @SerializedName(value = "IsSbr")
    var isSbr: Boolean? = null

    @SerializedName(value = "IsB2B")
    var isB2B: Boolean? = null

    /**
     * ObjectId and ObjectType are kept as raw Int codes with no mapping here.
     */
    @SerializedName(value = "ObjectId")
    var objectId: Int = 0

    @SerializedName(value = "QualityScore")
    var qualityScore: Int? = null

    @SerializedName(value = "Text")
    var text: String? = null

    @SerializedName(value = "AdequacyScore")
    var adequacyScore: Int? = null

    @SerializedName(value = "PolitenessScore")
    var politenessScore: Int? = null

    /**
     * Kept as the raw JSON string; nothing in this class parses it.
     */
    @SerializedName(value = "Date")
    var date: String? = null

    @SerializedName(value = "ObjectType")
    var objectType: Int = 0

    @SerializedName(value = "Score")
    var score: Int = 0

    @SerializedName(value = "TaskName")
    var taskName: String? = null

    @SerializedName(value = "IsPrivate")
    var isPrivate: Boolean = false

    @SerializedName(value = "PunctualityScore")
    var punctualityScore: Int? = null

    /**
     * A nested object whose own equals and hashCode feed into this class's equals and hashCode.
     */
    @SerializedName(value = "Permissions")
    var permissions: ReviewPermissionsDTO? = null

    /**
     * A missing Media list stays null, and equals treats null and an empty list as different.
     */
    @SerializedName(value = "Media")
    var media: List<MediaDTO>? = null

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true

            other !is ReviewDTO -> return false
        }

        if (id != other.id) return false
        // User equality depends on UserDTO's own equals.
        if (user != other.user) return false
        if (taskId != other.taskId) return false
        if (taskStateCode != other.taskStateCode) return false
        if (priceScore != other.priceScore) return false
        if (isSbr != other.isSbr) return false
        if (isB2B != other.isB2B) return false
        if (objectId != other.objectId) return false
        if (qualityScore != other.qualityScore) return false
        if (text != other.text) return false
        if (adequacyScore != other.adequacyScore) return false
        if (politenessScore != other.politenessScore) return false
        if (date != other.date) return false
        if (objectType != other.objectType) return false
        if (score != other.score) return false
        if (taskName != other.taskName) return false
        if (isPrivate != other.isPrivate) return false
        if (punctualityScore != other.punctualityScore) return false
        if (permissions != other.permissions) return false
        // List equality compares elements in order, using MediaDTO's equals.
        if (media != other.media) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0, and Int
        // overflow wraps silently. For example, id 5 gives 5, then user null gives 155, then
        // taskId 0 gives 4805.
        var result = id.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + taskId.hashCode()
        result = 31 * result + (taskStateCode?.hashCode() ?: 0)
        result = 31 * result + (priceScore?.hashCode() ?: 0)
        result = 31 * result + (isSbr?.hashCode() ?: 0)
        result = 31 * result + (isB2B?.hashCode() ?: 0)
        // Int fields are added directly, because an Int is its own hash.
        result = 31 * result + objectId
        result = 31 * result + (qualityScore?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (adequacyScore?.hashCode() ?: 0)
        result = 31 * result + (politenessScore?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + objectType
        result = 31 * result + score
        result = 31 * result + (taskName?.hashCode() ?: 0)
        // A Boolean hashes to 1231 when true and 1237 when false.
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + (punctualityScore?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested user, permissions and media print through their own toString.
     */
    override fun toString(): String {
        return "ReviewDTO(" +
            "id=$id, " +
            "user=$user, " +
            "taskId=$taskId, " +
            "taskStateCode=$taskStateCode, " +
            "priceScore=$priceScore, " +
            "isSbr=$isSbr, " +
            "isB2B=$isB2B, " +
            "objectId=$objectId, " +
            "qualityScore=$qualityScore, " +
            "text=$text, " +
            "adequacyScore=$adequacyScore, " +
            "politenessScore=$politenessScore, " +
            "date=$date, " +
            "objectType=$objectType, " +
            "score=$score, " +
            "taskName=$taskName, " +
            "isPrivate=$isPrivate, " +
            "punctualityScore=$punctualityScore, " +
            "permissions=$permissions, " +
            "media=$media" +
            ")"
    }
}
