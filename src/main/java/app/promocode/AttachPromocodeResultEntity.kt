/*
 * Carries a commission percent and a nullable commissionMinRub for an attached promocode.
 */
package app.promocode

data class AttachPromocodeResultEntity(
    val commissionPercent: Int,
    val commissionMinRub: Int?
)
