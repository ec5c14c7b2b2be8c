/*
 * Data holder for a titled variant with an id and a non-null year range.
 */
package app.automodel

data class VariantsItemEntity(

	val yearTo: Int,

	val title: String,

	val id: Long,

	val yearFrom: Int
)
