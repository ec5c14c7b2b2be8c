/*
 * Describes the view-level graph: the factory takes a LifecycleOwner and ConversationView and
 * returns a component that exposes the ConversationPresenter for that view.
 */
package conversation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.messagingImpl.conversation.presentation.ConversationPresenter
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView

internal interface ConversationViewComponent {

    val presenter: ConversationPresenter

    interface ViewFactory {
        fun createView(lifecycleOwner: LifecycleOwner, conversationView: ConversationView): ConversationViewComponent
    }
}
