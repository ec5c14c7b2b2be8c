package routing

/**
 * The screen's router: hands each route to the screen's controller once it is attached.
 */
class DefaultRouter : Router {

    private var target: Router? = null

    fun attach(router: Router) {
        target = router
    }

    override fun navigate(route: BusinessStatusRoute) {
        target?.navigate(route)
    }
}
