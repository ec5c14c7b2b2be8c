package notificationdi

import app.di2.AppComponent
import com.zalmefen.galveNor.handler.NotificationRequest
import com.zalmefen.galvenor.handlerImpl.android.NotificationHandlerFragment
import com.zalmefen.galvenor.handlerImpl.presentation.PresenterFactory
import kotlin.coroutines.CoroutineContext

/**
 * The Galvenor notification handler's graph, built on the root graph for one NotificationViewModel:
 * the controller runs in the view model's coroutine context and reports the tapped notification.
 */
interface NotificationHandlerComponent {

    fun inject(fragment: NotificationHandlerFragment)

    fun presenterFactory(): PresenterFactory

    interface Factory {
        fun create(
            diModuleCallbacks: AppComponent,
            coroutineContext: CoroutineContext,
            request: NotificationRequest?
        ): NotificationHandlerComponent
    }
}
