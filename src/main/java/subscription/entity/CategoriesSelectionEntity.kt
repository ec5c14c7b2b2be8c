/*
 * Maps Long keys to mutable sets of Long, which can change without copying.
 */
package subscription.entity

data class CategoriesSelectionEntity(
    val subcategoriesMap: Map<Long, MutableSet<Long>>,
) {
    override fun toString(): String {
        return "CategoriesSelectionEntity(" +
            "subcategoriesMap=$subcategoriesMap" +
            ")"
    }
}
