/*
 * Data holder pairing a title and id with its list of models.
 */
package app.automodel

data class AutoInfoEntity(

	val title: String,

	val models: List<ModelsItemEntity>,

	val id: Long
)
