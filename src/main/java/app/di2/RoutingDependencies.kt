package app.di2

import app.imageLoading.CategoryPinIconCache

/**
 * Hands out the CategoryPinIconCache under the routingService name.
 */
interface RoutingDependencies {
    val routingService: CategoryPinIconCache
}
