/*
 * A subscription category with an id, display text and its nested subcategories, printed with all
 * three fields.
 */
package subscription.entity

data class SubscriptionCategory(
    val id: Long,
    val text: String,
    val subcategories: List<SubscriptionSubcategory>,
) {
    override fun toString(): String {
        return "SubscriptionCategory(" +
            "id=$id, " +
            "text=$text, " +
            "subcategories=$subcategories" +
            ")"
    }
}
