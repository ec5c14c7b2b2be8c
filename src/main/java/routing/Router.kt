package routing

/**
 * Moves the business status screen between its pages; the pages' controllers call it.
 */
interface Router {
    fun navigate(route: BusinessStatusRoute)
}
