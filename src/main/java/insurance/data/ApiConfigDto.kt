/*
 * Receives the insurance configuration JSON through Gson, mapping seven capitalized keys onto
 * nullable string properties. Every property starts as null and stays null when its key is absent,
 * so readers must handle null. equals and hashCode cover all seven fields, so two parsed
 * configurations compare by content.
 */
package insurance.data

import com.google.gson.annotations.SerializedName
class ApiConfigDto {
    /**
     * Gson matches this exact key spelling; renaming the property is harmless, but changing the
     * string leaves the field null for responses that use the old key.
     */
    @SerializedName("PaySuccess")
    var paySuccess: String? = null

    @SerializedName("PayFail")
    var payFail: String? = null

    @SerializedName("Verification")
    var verification: String? = null

    @SerializedName("Insurance")
    var insurance: String? = null

    @SerializedName("Acquire")
    var acquire: String? = null

    @SerializedName("CategoryBuyTemplate")
    var categoryBuyTemplate: String? = null

    @SerializedName("SubCategoryBuyTemplate")
    var subCategoryBuyTemplate: String? = null

    /**
     * Null equals null here, so two configurations with no keys set compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiConfigDto) return false

        if (paySuccess != other.paySuccess) return false
        if (payFail != other.payFail) return false
        if (verification != other.verification) return false
        if (insurance != other.insurance) return false
        if (acquire != other.acquire) return false
        if (categoryBuyTemplate != other.categoryBuyTemplate) return false
        if (subCategoryBuyTemplate != other.subCategoryBuyTemplate) return false

        return true
    }

    /**
     * Starts from paySuccess's hash, or 0 if it is null, and folds each later field in with the
     * multiply-by-31 step.
     */
    override fun hashCode(): Int {
        var result = paySuccess?.hashCode() ?: 0
        result = 31 * result + (payFail?.hashCode() ?: 0)
        result = 31 * result + (verification?.hashCode() ?: 0)
        result = 31 * result + (insurance?.hashCode() ?: 0)
        result = 31 * result + (acquire?.hashCode() ?: 0)
        result = 31 * result + (categoryBuyTemplate?.hashCode() ?: 0)
        result = 31 * result + (subCategoryBuyTemplate?.hashCode() ?: 0)
        return result
    }

    /**
     * The output is prefixed with ApiDTO, not with the class name.
     */
    override fun toString(): String {
        return "ApiDTO(" +
                "paySuccess=$paySuccess, " +
                "payFail=$payFail, " +
                "verification=$verification, " +
                "insurance=$insurance, " +
                "acquire=$acquire, " +
                "categoryBuyTemplate=$categoryBuyTemplate, " +
                "subCategoryBuyTemplate=$subCategoryBuyTemplate" +
                ")"
    }
}
