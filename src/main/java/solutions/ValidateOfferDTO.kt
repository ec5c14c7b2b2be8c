/*
 * One validation result from solutions/validate: a member name paired with its error messages.
 */
package solutions

data class ValidateOfferDTO (
    @com.google.gson.annotations.SerializedName("MemberName")
    val memberName: String,
    @com.google.gson.annotations.SerializedName("ErrorMessages")
    val errorMessages: List<String>
)
