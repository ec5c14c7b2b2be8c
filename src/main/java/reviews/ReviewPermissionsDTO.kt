/*
 * Gson model of the permission values nested in ReviewDTO under Permissions. Value equality, hash
 * and text cover all three fields.
 */
package reviews

import com.google.gson.annotations.SerializedName
class ReviewPermissionsDTO {
    /**
     * A missing CanBeEdited reads as false.
     */
    @SerializedName(value = "CanBeEdited")
    var canBeEdited: Boolean = false

    /**
     * VisibilityAction and CanBeEditedFor stay null when absent, and are kept as raw Int codes.
     */
    @SerializedName(value = "VisibilityAction")
    var visibilityAction: Int? = null

    @SerializedName(value = "CanBeEditedFor")
    var canBeEditedFor: Int? = null

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true

            other !is ReviewPermissionsDTO -> return false
        }

        if (canBeEdited != other.canBeEdited) return false
        if (visibilityAction != other.visibilityAction) return false
        if (canBeEditedFor != other.canBeEditedFor) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, false with both codes null gives (1237 * 31 + 0) * 31 + 0 = 1188757.
        var result = canBeEdited.hashCode()
        result = 31 * result + (visibilityAction?.hashCode() ?: 0)
        result = 31 * result + (canBeEditedFor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReviewPermissionsDTO(" +
            "canBeEdited=$canBeEdited, " +
            "visibilityAction=$visibilityAction, " +
            "canBeEditedFor=$canBeEditedFor" +
            ")"
    }
}
