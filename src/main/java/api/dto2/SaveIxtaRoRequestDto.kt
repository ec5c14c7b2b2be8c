/*
 * Sends the executor's about text under the key ExecutorAbout.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class SaveIxtaRoRequestDto(
    @SerializedName("ExecutorAbout")
    val executorAbout: String
) {
    /**
     * Labels executorAbout as about.
     */
    override fun toString() = "SaveIxtaRoRequestDTO(about=$executorAbout)"
}
