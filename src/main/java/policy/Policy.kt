/*
 * Immutable policy record: from/to dates, category and optional subcategory, and an integer
 * daysLeft.
 */
package policy

import org.threeten.bp.ZonedDateTime

data class Policy(
    val fromDate: ZonedDateTime,
    val toDate: ZonedDateTime,
    val categoryId: Int,
    val subcategoryId: Int?,
    val categoryName: String,
    val subcategoryName: String?,
    val daysLeft: Int
)
