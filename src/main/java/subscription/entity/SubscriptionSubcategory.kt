/*
 * A leaf subscription option with an id and display text.
 */
package subscription.entity

data class SubscriptionSubcategory(
    val id: Long,
    val text: String,
) {
    override fun toString(): String {
        return "SubscriptionSubcategory(" +
            "id=$id, " +
            "text=$text" +
            ")"
    }
}
