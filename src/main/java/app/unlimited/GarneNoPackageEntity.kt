/*
 * Package selection of category and subcategory ids; the day count and recurrence flag stay
 * mutable.
 */
package app.unlimited

data class GarneNoPackageEntity(
    val selectedCategories: Set<Long>,
    val selectedSubcategories: Set<Long>,
    var selectedDaysCount: Int,
    var isRecurrentPackage: Boolean
)
