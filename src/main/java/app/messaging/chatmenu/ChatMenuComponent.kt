/*
 * Component for the bottom-sheet chat menu, built from a ChatMenuModule by its nested factory. It
 * fills a BottomSheetChatMenuDialogFragment and exposes a ChatMenuPresenterFactory.
 */
package app.messaging.chatmenu

import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuPresenterFactory

internal interface ChatMenuComponent {
    
    fun injectFragment(fragment: BottomSheetChatMenuDialogFragment)
    val presentation: ChatMenuPresenterFactory
    
    interface ChatMenuComponentFactory {
        
        fun createComponent(module: ChatMenuModule): ChatMenuComponent
    }
}
