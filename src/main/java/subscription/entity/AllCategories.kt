package subscription.entity

/**
 * Every task category with its subcategories.
 */
data class AllCategories(
    val categories: List<SubscriptionCategory>,
)
