package templatesapi

import com.google.gson.annotations.SerializedName

/** One offer template as the server keeps it. */
data class TemplateDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?
)
