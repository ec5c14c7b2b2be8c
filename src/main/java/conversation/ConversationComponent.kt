/*
 * Describes the conversation screen's dependency graph: the nested factory builds it from app
 * dependencies, legacy FCM dependencies, a nullable InitInfo and a Job, and it exposes the
 * controller, view factory and chat-menu child factory.
 */
package conversation

import app.di2.AppComponent
import app.di2.FcmDependencies
import app.messaging.chatmenu.ChatMenuComponent
import com.zalmefen.messagingImpl.conversation.presentation.ConversationController
import kotlinx.coroutines.Job
import telsaRia.InitInfo

internal interface ConversationComponent {

    val viewComponent: ConversationViewComponent.ViewFactory
    val controller: ConversationController
    val childFactory: ChatMenuComponent.ChatMenuComponentFactory

    interface ComponentFactory {
        fun create(
            appDependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            initInfo: InitInfo?,
            job: Job,
        ): ConversationComponent
    }
}
