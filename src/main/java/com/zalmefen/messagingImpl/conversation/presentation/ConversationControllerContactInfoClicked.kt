/*
 * Handles a tap on a conversation's contact info. It first loads the conversation. If the current
 * user is the task's executor or applicant, it opens that executor's user profile. Otherwise it
 * opens the chat menu bottom sheet.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.TaskInfo
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.userProfile.UserProfileRequest
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ConversationController.onContactInfoClicked() {
    val conversation = try {
        getConversation()
    } catch (e: Exception) {
        // If the conversation cannot be loaded, nothing is opened and no analytics event is
        // tracked.
        return
    }

    try {
        // Either relation records an open-profile analytics event before navigating, and the
        // return skips the chat menu.
        if (conversation.taskInfo?.relation == TaskInfo.Relation.YOU_EXECUTOR ||
            conversation.taskInfo?.relation == TaskInfo.Relation.YOU_APPLICANT
        ) {
            conversationAnalytics.trackOpenProfile(initInfo.executorId)
            startRequest(
                null,
                request = UserProfileRequest(userId = initInfo.executorId)
            )
            return
        }
        // The menu button is shown only when the phone may be shown and task info exists, so a
        // null taskInfo gives false.
        val showButtonInMenu = conversation.isShowPhone && conversation.taskInfo != null
        startRequest(
            null,
            request = ChatMenuBottomSheetDialogRequest(
                showButtonInMenu,
                initInfo.executorId,
                conversation.phone,
                initInfo.executorFirstName,
                initInfo.executorFirstName
            )
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, while any other exception ends
        // the handler without opening anything.
        throw e
    } catch (e: Exception) {

    }
}
