/*
 * Exposes the push permission view model, built by a factory from a per-request module and
 * AppComponent dependencies.
 */
package app.feature.di

import app.di2.AppComponent
import app.pushpermission.ui.PushPermissionViewModel

internal interface PushPermissionComponent {
    val viewModel: PushPermissionViewModel

    interface Factory {

        fun create(
            module: PushPermissionModule,
            dependencies: AppComponent
        ): PushPermissionComponent
    }
}
