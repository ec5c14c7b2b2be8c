/*
 * Dagger module that builds the push permission view model. It holds the request given at
 * construction and supplies it together with the injected reducer, base dependencies, analytics
 * tracker and permission manager.
 */
package app.feature.di

import analytics.core.EventHandler
import analytics.tracking.AnalyticsTracker
import push.PushPermissionManager
import app.pushpermission.ui.PushPermissionReducer
import app.pushpermission.ui.PushPermissionViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.pushPermission.PushPermissionRequest
import dagger.Module
import dagger.Provides

@Module
internal class PushPermissionModule(private val request: PushPermissionRequest) {

    @Provides
    fun createAnalytics(
        analyticsManager: EventHandler
    ): AnalyticsTracker {
        // Wraps the injected event handler, and since this provider is unscoped, each injection
        // gets a new tracker.
        return AnalyticsTracker(analyticsManager)
    }

    @Provides
    fun createViewModel(
        uiStateReducer: PushPermissionReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        pushPermissionAnalytics: AnalyticsTracker,
        pushPermissionManager: PushPermissionManager
    ): PushPermissionViewModel {
        // The request is taken from the module field rather than injected, so each module instance
        // serves exactly one request.
        return PushPermissionViewModel(
            uiStateReducer,
            baseViewModelDependencies,
            request,
            pushPermissionAnalytics,
            pushPermissionManager
        )
    }

    @Provides
    fun createUiStateReducer(): PushPermissionReducer {
        return PushPermissionReducer()
    }
}
