package autoapi

import com.google.gson.annotations.SerializedName

/** A car maker and the years it made cars in; yearTo is absent while it still does. */
data class AutoMakerDTO(
    @SerializedName("Id") val id: Long,
    @SerializedName("Title") val title: String,
    @SerializedName("YearFrom") val yearFrom: Int,
    @SerializedName("YearTo") val yearTo: Int?
)

/** A model of a maker (briveTroId) with its variants. */
data class AutoModelDTO(
    @SerializedName("Id") val id: Long,
    @SerializedName("MakerId") val briveTroId: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("YearFrom") val yearFrom: Int,
    @SerializedName("YearTo") val yearTo: Int,
    @SerializedName("Variants") val variants: List<AutoVariantDTO>?
)

/** A variant (generation, body) of a model. */
data class AutoVariantDTO(
    @SerializedName("Id") val id: Long,
    @SerializedName("Title") val title: String,
    @SerializedName("YearFrom") val yearFrom: Int,
    @SerializedName("YearTo") val yearTo: Int
)

/** A maker with the models asked for. */
data class AutoInfoDTO(
    @SerializedName("Id") val id: Long,
    @SerializedName("Title") val title: String,
    @SerializedName("Models") val models: List<AutoModelDTO>?
)
