package chatDialogsDi

import app.di2.AppComponent
import chatdialogs.factories.ChatDialogsModule
import com.zalmefen.chatDialogsImpl.android.ChatDialogsFragment
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenterFactory

/**
 * The chat list screen's graph: one per view model, built from the app's graph and the screen's module.
 */
interface ChatDialogsComponent {

    fun inject(fragment: ChatDialogsFragment)

    fun presenterFactory(): ChatDialogsPresenterFactory

    interface Factory {
        fun create(appComponent: AppComponent, module: ChatDialogsModule): ChatDialogsComponent
    }
}
