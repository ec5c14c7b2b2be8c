/*
 * Gson reads these string values from a JSON object, binding each field to the capitalized key in
 * its SerializedName annotation. EscrowConfigDTO holds an instance under the ApiConfig key.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only deleteExecutorCard is declared nullable. Gson sets fields without running Kotlin's
 * constructor null checks, so a key missing from the JSON can still leave any other field null at
 * runtime.
 */
data class ApiConfigDTO (
	@SerializedName("GetPayData") val getPayData: String,
	@SerializedName("GetAddExecutorCardData") val getAddExecutorCardData: String,
	@SerializedName("RegisterDeal") val registerDeal: String,
	@SerializedName("BaseDomain") val baseDomain: String,
	@SerializedName("AddExecutorCardSuccess") val addExecutorCardSuccess: String,
	@SerializedName("AddExecutorCardFail") val addExecutorCardFail: String,
	@SerializedName("GetAuthorCards") val getAuthorCards: String,
	@SerializedName("GetExecutorCards") val getExecutorCards: String,
	@SerializedName("DeleteExecutorCard") val deleteExecutorCard: String?,
	@SerializedName("GetExecutorChangeCardData") val getExecutorChangeCardData: String,
	@SerializedName("ChangeExecutorCardSuccess") val changeExecutorCardSuccess: String,
	@SerializedName("ChangeExecutorCardFail") val changeExecutorCardFail: String,
	@SerializedName("GetAuthorChangeCardData") val getAuthorChangeCardData: String,
	@SerializedName("ChangeAuthorCardSuccess") val changeAuthorCardSuccess: String,
	@SerializedName("ChangeAuthorCardFail") val changeAuthorCardFail: String
)
