package api.dto

import com.google.gson.annotations.SerializedName

/**
 * The Adfox ad targeting parameters the server sends.
 */
data class AdfoxConfigDTO(
	@SerializedName("Params") val params: List<AdfoxParamDTO>
) {
	data class AdfoxParamDTO(
		@SerializedName("Name") val name: String,
		@SerializedName("Value") val value: String
	)
}
