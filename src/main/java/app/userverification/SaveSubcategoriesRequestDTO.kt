/*
 * Request body that carries subcategory ids as a set, so duplicate ids collapse.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class SaveSubcategoriesRequestDTO(
    @SerializedName("subcategories") val subcategories: Set<Long>
)
