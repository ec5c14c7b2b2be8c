package offers.creator

/**
 * Paging of the recommended executors on the customer's offers page: the last page loaded,
 * whether a page is loading, whether more remain.
 */
data class RecommendedStateData(
    val page: Int,
    val isLoading: Boolean,
    val hasMore: Boolean
)
