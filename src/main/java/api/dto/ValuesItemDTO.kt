/*
 * Gson-mapped option value with its integer value, display text, and flags for geo, regularity and
 * obsolescence; the nullable members allow keys missing from the JSON.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * obsolete is a primitive Boolean, so if the key is absent it keeps the JVM default of false.
 */
data class ValuesItemDTO(

	@SerializedName("Value")
	val value: Int,

	@SerializedName("Text")
	val text: String,

	@SerializedName("NotGeo")
	val notGeo: Boolean?,

	@SerializedName("TaskIsNotGeo")
	val taskIsNotGeo: Boolean?,

	@SerializedName("NotRegular")
	val notRegular: Boolean?,

	@SerializedName("TaskIsRegular")
	val taskIsRegular: Boolean?,

	@SerializedName("Code")
	val code: String?,

	@SerializedName("Margin")
	val margin: Int?,

	@SerializedName("Obsolete")
	val obsolete: Boolean
)
