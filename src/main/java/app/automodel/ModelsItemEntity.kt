/*
 * Data holder for a titled, year-bounded model with its variants and a briveTroId.
 */
package app.automodel

data class ModelsItemEntity(

	val briveTroId: Int,

	val variants: List<VariantsItemEntity>,

	val yearTo: Int,

	val title: String,

	val id: Long,

	val yearFrom: Int
)
