/*
 * Holds an executor profile read from JSON: names, avatar, review counts, description and badges.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and Gson keeps these defaults
 * for absent keys. For example, a missing Avatar stays AvatarDTO() with id 0.
 */
data class ExecutorDTO(
    @SerializedName("Id")
    var id: Long = 0,
    @SerializedName("FirstName")
    var firstName: String? = null,
    @SerializedName("LastName")
    var lastName: String? = null,
    @SerializedName("Avatar")
    var avatar: AvatarDTO = AvatarDTO(),
    @SerializedName("PositiveReviews")
    var positiveReviews: Int? = null,
    @SerializedName("NegativeReviews")
    var negativeReviews: Int? = null,
    @SerializedName("ExecutorAbout")
    var executorAbout: String? = null,
    @SerializedName("Badges")
    var badges: List<BadgeDTO> = mutableListOf()
) {
    /**
     * Avatar referenced by numeric id. Both fields default, to 0 and false.
     */
    data class AvatarDTO(
        @SerializedName("Id")
        var id: Long = 0,
        @SerializedName("IsPreset")
        var isPreset: Boolean = false
    )
}
