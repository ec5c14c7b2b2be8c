/*
 * Holds a list of category ids as Long values.
 */
package calreren

data class AgreeCalreRenCategoriesEntity(
    val categoriesIds: List<Long>
)
