/*
 * Names the three business-status routes, and each object's routeName string is exactly its own
 * object name.
 */
package businessStatus.navigation

sealed class BusinessStatusRoute(val routeName: String) {
    data object CheckSelfEmployedRoute : BusinessStatusRoute("CheckSelfEmployedRoute")

    data object InputOgrnRoute : BusinessStatusRoute("InputOgrnRoute")

    data object StatusConfirmationRoute : BusinessStatusRoute("StatusConfirmationRoute")
}
