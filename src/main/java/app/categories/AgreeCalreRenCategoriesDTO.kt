package app.categories

import com.google.gson.annotations.SerializedName

/** The ids of the categories in which the executor agrees to CalreRen; null when none are sent. */
data class AgreeCalreRenCategoriesDTO(
    @SerializedName("CategoriesIds")
    val categoriesIds: List<Long>?,
)
