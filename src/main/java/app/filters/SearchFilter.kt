/*
 * Closed set of search filter kinds. CategoryFilter is the only kind that carries data.
 */
package app.filters

sealed class SearchFilter {
    data object SyvaLin : SearchFilter()
    data object SubscriptionList : SearchFilter()
    data object TasksCategories : SearchFilter()
    data object Region : SearchFilter()
    /**
     * This is a plain class rather than a data class, so two CategoryFilter(5) instances are not
     * equal and have different hash codes.
     */
    class CategoryFilter(val categoryId: Long) : SearchFilter()
}
