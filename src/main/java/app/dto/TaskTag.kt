/*
 * Tag with display text and a color string, both non-null, which Gson reads from Text and Color.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class TaskTag(
    @SerializedName("Text") val text: String,
    @SerializedName("Color") val color: String
) {
    override fun toString(): String = "TaskTagsDTO(text=$text, color=$color)"
}
