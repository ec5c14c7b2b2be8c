package app.automodel

/**
 * Same fields as ModelsItemEntity; briveTroId is an Int while id is a Long.
 */
data class AutoModelEntity(

	val briveTroId: Int,

	val variants: List<VariantsItemEntity>,

	val yearTo: Int,

	val title: String,

	val id: Long,

	val yearFrom: Int
)
