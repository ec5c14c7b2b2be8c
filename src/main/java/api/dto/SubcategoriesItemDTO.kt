/*
 * Gson-mapped subcategory entry with display text, code, prices and id; the nullable members let
 * the JSON leave those keys out.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property by its SerializedName key, so renaming a Kotlin property does not
 * change which JSON key it reads.
 */
data class SubcategoriesItemDTO(

	@SerializedName("Order")
	val order: Int?,

	@SerializedName("IsDefault")
	val isDefault: Boolean?,

	@SerializedName("Description")
	val description: String?,

	@SerializedName("Text")
	val text: String,

	@SerializedName("Code")
	val code: String,

	@SerializedName("ExampleName")
	val exampleName: String?,

	@SerializedName("MinPrice")
	val minPrice: Int,

	@SerializedName("AveragePrice")
	val averagePrice: Int,

	@SerializedName("UseBudget")
	val useBudget: Boolean?,

	@SerializedName("Question")
	val question: String?,

	@SerializedName("Id")
	val id: Long
)
