/*
 * Request body for deleting content, identified by its contentId.
 */
package api.dto4

import com.google.gson.annotations.SerializedName
data class DeleteContentRequestDTO(
    @SerializedName("contentId") val contentId: Long,
)
