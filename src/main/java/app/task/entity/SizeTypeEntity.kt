/*
 * Describes one package size option with its duration, discount, title and flag values.
 */
package app.task.entity

data class SizeTypeEntity(
    val id: Long,
    val packageDuration: Int,
    val isDefault: Boolean,
    val discount: Int,
    val title: String,
    val isTrial: Boolean,
    val bestSeller: Boolean
)
