/*
 * Gson decodes one entry of ConfigDTO's ComplaintsReasons list as this code and text pair.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ComplaintsReasonsItemDTO (
	@SerializedName("Code") val code: String,
	@SerializedName("Text") val text: String
)
