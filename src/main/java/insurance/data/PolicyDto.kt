/*
 * Receives one insurance policy entry from JSON through Gson: a date range, category and optional
 * subcategory ids and names, and a day count. Non-null Int properties default to 0, so a missing
 * CategoryId or DaysLeft cannot be told apart from a real 0. The nullable properties stay null
 * when their keys are absent. equals, hashCode and toString cover all seven properties in
 * declaration order.
 */
package insurance.data

import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName
class PolicyDto {
    @SerializedName("FromDate")
    var fromDate: ZonedDateTime? = null

    @SerializedName("ToDate")
    var toDate: ZonedDateTime? = null

    @SerializedName("CategoryId")
    var categoryId: Int = 0

    /**
     * Unlike categoryId, this is nullable, so a policy without a subcategory keeps null rather
     * than 0.
     */
    @SerializedName("SubcategoryId")
    var subcategoryId: Int? = null

    @SerializedName("CategoryName")
    var categoryName: String? = null

    @SerializedName("SubcategoryName")
    var subcategoryName: String? = null

    @SerializedName("DaysLeft")
    var daysLeft: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyDto) return false

        // ZonedDateTime equality compares local date-time, offset and zone, so the same instant
        // expressed in two zones counts as different.
        if (fromDate != other.fromDate) return false
        if (toDate != other.toDate) return false
        if (categoryId != other.categoryId) return false
        if (subcategoryId != other.subcategoryId) return false
        if (categoryName != other.categoryName) return false
        if (subcategoryName != other.subcategoryName) return false
        if (daysLeft != other.daysLeft) return false

        return true
    }

    /**
     * Int fields are added as-is because an Int's hash is its own value, so categoryId 5 adds 5.
     * The nullable fields add 0 when null.
     */
    override fun hashCode(): Int {
        var result = fromDate?.hashCode() ?: 0
        result = 31 * result + (toDate?.hashCode() ?: 0)
        result = 31 * result + categoryId
        result = 31 * result + (subcategoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (subcategoryName?.hashCode() ?: 0)
        result = 31 * result + daysLeft
        return result
    }

    /**
     * The output is prefixed with PolicyDTO.
     */
    override fun toString(): String {
        return "PolicyDTO(" +
                "fromDate=$fromDate, " +
                "toDate=$toDate, " +
                "categoryId=$categoryId, " +
                "subcategoryId=$subcategoryId, " +
                "categoryName=$categoryName, " +
                "subcategoryName=$subcategoryName, " +
                "daysLeft=$daysLeft" +
                ")"
    }
}
