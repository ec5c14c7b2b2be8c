/*
 * Turns a NavigationAction into screen changes on the NavigationMenuController. The action comes
 * from the argument, or, when the argument is null, from the pending action, which is fetched and
 * cleared. The drawer is closed with animation before any branch runs. A when over the action type
 * then opens a root screen and, for many types, pushes a further request on top of it. A null
 * action is handled the same way as DefaultScreen and shows only the default screen.
 */
package com.zalmefen.navigationMenuImpl.presentation

import com.zalmefen.app.navigation.SupportChatNotAvailableRequest
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.PartnersRequest
import com.zalmefen.navigationMenuImpl.types.YoudoServiceUsers
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.zenreRiaSettings.TeldeRaRequest
import com.zalmefen.utils.exhaustive
import supportchat.SupportChatManager

/**
 * Обработка [NavigationAction]
 * @param navigationAction - передача в параметры если при обработке { handleNavigationAction }
 * или [getAndClearPendingNavigationAction] иначе
 */
suspend fun NavigationMenuController.processNavigationAction(
    navigationAction: NavigationAction? = null
) {

    // A passed action wins; the pending action is read and cleared only when none is passed, so a
    // passed action leaves any pending one in place.
    val action = navigationAction ?: getAndClearPendingNavigationAction()

    // This runs ahead of the when, so the null and default cases also close the drawer.
    emitEffect(NavigationDrawerAction.CloseNavigationDrawer(true))

    when (action) {
        is NavigationAction.ShowProfile -> {
            showMyProfile()
        }
        is NavigationAction.CreateNewTask -> {
            // One-to-one mapping from the action's source enum to the router's; for example,
            // USER_PROFILE_BANNER maps to USER_PROFILE_BANNER. Because this when is an expression
            // over an enum, a new action source will not compile until it gets a branch here.
            val source = when (action.openingSource) {
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.NAVIGATION_MENU
                }
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.TASK_BROWSER_BANNER -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.TASK_BROWSER_BANNER
                }
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.RECOMMENDED_BANNER -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.RECOMMENDED_BANNER
                }
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_CREATOR_BANNER -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_CREATOR_BANNER
                }
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_EXECUTOR_BANNER -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_EXECUTOR_BANNER
                }
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_CREATED_BANNER -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_CREATED_BANNER
                }
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_DONE_BANNER -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_DONE_BANNER
                }
                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.USER_PROFILE_BANNER -> {
                    NavigationMenuRouter.CreateNewTaskOpeningSource.USER_PROFILE_BANNER
                }
            }
            showCreateNewTask(source)
        }
        is NavigationAction.ShowTellaNex -> {
            // The task list always opens with the ALL variant; only the category filter comes from
            // the action.
            showTellaNex(action.filterByCategoryId, TellaNexRequest.TaskListVariant.ALL)
        }
        is NavigationAction.ShowChat -> {
            showChat()
        }
        is NavigationAction.ShowVerification -> {
            suspendShowVerification()
        }
        is NavigationAction.Packages -> {
            suspendShowPackages()
        }
        is NavigationAction.UnlimitedPackages -> {
            suspendShowUnlimitedPackages()
        }
        is NavigationAction.Balance -> {
            suspendShowBalance()
        }
        is NavigationAction.ShowMyTasksAsCreator -> {
            launchShowMyTasksAsCreator()
        }
        is NavigationAction.ShowNews -> {
            suspendShowDefaultScreen()
            // The news conversation is pushed over the default screen with an empty user name.
            navigateTo(ConversationRequest(contactId = YoudoServiceUsers.YOUDO_NEWS.userId, userName = ""))

        }
        is NavigationAction.YoudoPromo -> {
            // Same pattern as news, using the promo service user's id.
            suspendShowDefaultScreen()
            navigateTo(
                ConversationRequest(
                    contactId = YoudoServiceUsers.YOUDO_PROMO.userId,
                    userName = ""
                )
            )
        }
        is NavigationAction.SoldeFen -> {
            suspendShowSoldeFen()
        }
        is NavigationAction.SupportChat -> {
            // The default screen is set before the chat's context is updated, and each of the
            // three results then opens exactly one screen.
            suspendShowDefaultScreen()
            val result = supportChatManager.updateChatContext()
            when (result) {
                is SupportChatManager.UpdateChatContextResult.Unavailable -> {
                    openScreen(SupportChatNotAvailableRequest)
                }
                is SupportChatManager.UpdateChatContextResult.Failed -> {
                    // On failure the error is shown and no chat screen is pushed, so the default
                    // screen stays on top.
                    showError(result.error)
                }
                is SupportChatManager.UpdateChatContextResult.Updated -> {
                    navigateTo(SupportChatRequest)
                }
            }
        }
        is NavigationAction.TasksSubscriptions -> {
            // Subscription settings open on top of the profile screen rather than the default
            // screen.
            showMyProfile()
            navigateTo(TeldeRaRequest)
        }
        is NavigationAction.ShowPartners -> {
            suspendShowDefaultScreen()
            navigateTo(PartnersRequest)
        }
        is NavigationAction.StartActivity -> {
            // Whatever request the action carries is opened over the default screen.
            suspendShowDefaultScreen()
            navigateTo(action.request)
        }
        is NavigationAction.ShowConversation -> {
            // The conversation opens over the chat screen, keyed by the action's userId with an
            // empty user name.
            showChat()
            navigateTo(ConversationRequest(contactId = action.userId, userName = ""))
        }
        is NavigationAction.ShowNotifications -> {
            showNotifications(action.openingSource)
        }
        is NavigationAction.DefaultScreen, null -> {
            suspendShowDefaultScreen()
        }
    }.exhaustive
}
