/*
 * Acts on an info message's button by its navigation action. A deep link is passed on for
 * handling, a start-review action opens task finishing for the given task info, and a null action
 * does nothing.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import app.messaging.action.NavigationAction2

internal suspend fun ConversationController.handleInfoMessageButtonClick(
    action: NavigationAction2?,
    taskInfo: ConversationView.TaskInfo2
) {
    // The trailing let makes this when an expression, so it must cover every action case plus
    // null.
    when (action) {
        is NavigationAction2.DeepLink -> {
            this@handleInfoMessageButtonClick.callHandleDeepLink(action)
        }
        is NavigationAction2.StartReview -> this@handleInfoMessageButtonClick.callOpenFinishTask(
            taskInfo
        )
        null -> Unit
    }.let { }
}
