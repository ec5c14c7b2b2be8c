/*
 * Data holder for an id, a title and a year range whose end is nullable.
 */
package app.automodel

data class BriveTroEntity(

	val id: Long,

	val title: String,

	val yearFrom: Int,

	val yearTo: Int?
)
