/*
 * Suspending no-argument contract, invoked like a function through operator invoke.
 */
package com.zalmefen.launcher.navigation

interface ClearPendingNavigationAction {

    suspend operator fun invoke()

}
