package entity

/**
 * The year page's stored list: the production years of the chosen maker, oldest first.
 */
data class AutoYearSnapshot(
    val years: List<Int>
)
