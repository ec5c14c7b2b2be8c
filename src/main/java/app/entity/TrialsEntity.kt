/*
 * Immutable description of one trial: size type, days, offer limit and type.
 */
package app.entity

data class TrialsEntity(
        val sizeTypeId: Long,
        val days: Int,
        val description: String,
        val offerCountLimit: Int,
        val type: Int
)
