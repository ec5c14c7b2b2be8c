/*
 * Gson writes the subcategory ids as a JSON array under the key sub, and the Set keeps each id
 * unique.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class SaveSubcategoriesSubscriptionRequestDto(
    @SerializedName("sub")
    val subcategories: Set<Long>
) {
    override fun toString() = "SaveSubcategoriesSubscriptionRequestDTO(subcategories=$subcategories)"
}
