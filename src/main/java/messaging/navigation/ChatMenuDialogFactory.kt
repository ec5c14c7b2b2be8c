/*
 * Builds the chat menu bottom sheet for a ChatMenuBottomSheetDialogRequest and returns null for
 * every other DialogRequest.
 */
package messaging.navigation

import androidx.fragment.app.DialogFragment
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.navigation.requests.DialogRequest
import navigation.DialogFactory

class ChatMenuDialogFactory : DialogFactory {
    override fun findDialog(request: DialogRequest): DialogFragment? {
        return when (request) {
            is ChatMenuBottomSheetDialogRequest -> {
                // The fragment is created from the request through its Factory.newInstance.
                BottomSheetChatMenuDialogFragment.Factory.newInstance(request)
            }
            else -> {
                // A null result means this factory does not handle the request.
                return null
            }
        }
    }
}
