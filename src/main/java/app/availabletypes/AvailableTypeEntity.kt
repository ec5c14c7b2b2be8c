/*
 * Holds one available type: an integer code with its name and description.
 */
package app.availabletypes

data class AvailableTypeEntity(
    val code: Int,
    val name: String,
    val description: String
)
