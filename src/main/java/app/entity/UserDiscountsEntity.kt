/*
 * Immutable user discount state; the nested discount is nullable, as are its start and finish
 * dates.
 */
package app.entity

data class UserDiscountsEntity(val userHasNoPaidUnlimitedPacks: Boolean,
                               val discount: Discount?) {
    data class Discount(val id: Long,
                        val percent: Int,
                        val startDate: String?,
                        val finishDate: String?)
}
