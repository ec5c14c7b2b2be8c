/*
 * Gives the navigation layer the chat dialogs screen by implementing FragmentFactory.
 */
package app.chat.navigation

import androidx.fragment.app.Fragment
import navigation.FragmentFactory
import com.zalmefen.chatDialogs.ChatDialogsRequest
import com.zalmefen.chatDialogsImpl.android.ChatDialogsFragment
import com.zalmefen.navigation.requests.FragmentRequest

class ChatDialogsFragmentProvider: FragmentFactory {

    override fun createFragment(request: FragmentRequest): Fragment? {
        // Only a ChatDialogsRequest produces a fragment, built by ChatDialogsFragment.create().
        // Any other request returns null.
        return when (request) {
            is ChatDialogsRequest -> ChatDialogsFragment.create()
            else -> return null
        }
    }
}
