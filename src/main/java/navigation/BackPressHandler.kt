package navigation

/**
 * A page that answers the back press itself instead of the default back handling.
 */
interface BackPressHandler {
    fun onBackPressed()
}
