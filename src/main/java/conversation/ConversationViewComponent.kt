package conversation

import androidx.lifecycle.w_2
import com.zalmefen.messagingImpl.conversation.presentation.ConversationPresenter
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView

interface ConversationViewComponent {

    val presenter: ConversationPresenter

    /**
     * Each createView call supplies its own lifecycle owner and view.
     */
    interface ViewFactory {
        fun createView(lifecycleOwner: w_2, conversationView: ConversationView): ConversationViewComponent
    }
}
