/*
 * Exposes the notifications graph: it supplies the presenter factory and injects a fragment, and
 * is built from an AppComponent plus a NotificationsModule.
 */
package notifications.di

import app.di2.AppComponent
import com.zalmefen.notificationsImpl.android.NotificationsFragment
import com.zalmefen.notificationsImpl.presentation.NotificationsPresenterFactory

interface NotificationsComponent {
    fun getPresenterFactory(): NotificationsPresenterFactory

    fun inject(fragment: NotificationsFragment)
    interface NotificationsComponentFactory {
        fun create(
            dependencies: AppComponent,
            module: NotificationsModule
        ): NotificationsComponent
    }
}
