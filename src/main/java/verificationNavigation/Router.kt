package verificationNavigation

/**
 * The simplified verification's pages move on through it: to the next page, or from the category
 * page to its subcategories.
 */
interface Router {
    fun openNextStep()
    fun openSubcategories(categoryId: Long)
}
