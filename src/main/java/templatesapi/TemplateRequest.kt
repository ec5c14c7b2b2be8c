package templatesapi

import com.google.gson.annotations.SerializedName

/** A template to save (id 0 for a new one) or to remove (only the id). */
data class TemplateRequest(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Order")
    val order: Int?
)
