package messaging.navigation

import androidx.fragment.app.n_2
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.navigation.requests.DialogRequest
import navigation.DialogFactory

/**
 * Only ChatMenuBottomSheetDialogRequest is handled. Any other request gives null rather than an
 * error.
 */
class ChatMenuDialogFactory : DialogFactory {
    override fun createDialog(request: DialogRequest): n_2? {
        return when (request) {
            is ChatMenuBottomSheetDialogRequest -> {
                BottomSheetChatMenuDialogFragment.FACTORY.newInstance(request)
            }
            else -> {
                return null
            }
        }
    }
}
