/*
 * Defines the closed set of actions the navigation menu can be asked to perform, some carrying
 * arguments such as a user id, a category filter or an activity request. The companion turns a
 * deep link action into one of these, so deep links and menu taps can travel through the same
 * type. Because the class is Serializable, an action can ride inside a request such as
 * NavigationMenuRequest. Serializing a StartActivity only succeeds if its wrapped request is
 * itself serializable.
 */
package com.zalmefen.navigationMenu

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigationDeeplink.DeepLinkAction
import java.io.Serializable

sealed class NavigationAction : Serializable {

    companion object {

        /** Maps a deep link action to the matching navigation action, or null if there is none. */
        fun fromDeepLinkAction(action: DeepLinkAction): NavigationAction? = when (action) {
            DeepLinkAction.Balance -> Balance
            // Every deep-linked task creation is tagged NAVIGATION_MENU; none of the banner
            // sources are ever produced by this mapping.
            DeepLinkAction.CreateNewTask -> CreateNewTask(CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU)
            DeepLinkAction.DefaultScreen -> DefaultScreen
            DeepLinkAction.Packages -> Packages
            // The deep link name differs from the action name here, so renaming either side means
            // updating this pairing.
            DeepLinkAction.ShowUnlimitedPackages -> UnlimitedPackages
            DeepLinkAction.SoldeFen -> SoldeFen
            DeepLinkAction.ShowChat -> ShowChat
            is DeepLinkAction.ShowConversation -> ShowConversation(action.userId)
            DeepLinkAction.ShowNews -> ShowNews
            DeepLinkAction.ShowPartners -> ShowPartners
            DeepLinkAction.ShowProfile -> ShowProfile
            is DeepLinkAction.ShowTellaNex -> ShowTellaNex(action.filterByCategoryId)
            DeepLinkAction.ShowVerification -> ShowVerification
            is DeepLinkAction.StartActivity -> StartActivity(action.request)
            // A deep-linked support chat always opens with isOpenMessages false and no specific
            // conversation id.
            DeepLinkAction.SupportChat -> SupportChat(isOpenMessages = false, conversationId = null)
            DeepLinkAction.TasksSubscriptions -> TasksSubscriptions
            DeepLinkAction.YoudoPromo -> YoudoPromo
            else -> null
        }
    }

    data object DefaultScreen : NavigationAction()

    data object Balance : NavigationAction()

    /**
     * The category id is passed through from the deep link unchanged; it is null when constructed
     * without one.
     */
    data class ShowTellaNex(val filterByCategoryId: Long? = null) : NavigationAction()

    /**
     * This enum has the same constants as
     * NavigationMenuCurrentScreenHost.CreateNewTaskOpeningSource but is a distinct type, so values
     * must be converted, for example by name, before being passed to openNewTask.
     */
    data class CreateNewTask(val openingSource: CreateNewTaskOpeningSource) : NavigationAction() {

        enum class CreateNewTaskOpeningSource {
            NAVIGATION_MENU,
            TASK_BROWSER_BANNER,
            RECOMMENDED_BANNER,
            MY_TASKS_CREATOR_BANNER,
            MY_TASKS_EXECUTOR_BANNER,
            MY_TASKS_CREATED_BANNER,
            MY_TASKS_DONE_BANNER,
            USER_PROFILE_BANNER
        }
    }

    /**
     * JOB_OFFER_BANNER is the only source; null is the default when no source is given.
     */
    data class ShowNotifications(val openingSource: OpeningSource? = null) : NavigationAction() {

        enum class OpeningSource {
            JOB_OFFER_BANNER
        }
    }

    data object ShowChat : NavigationAction()

    data object ShowProfile : NavigationAction()

    data object ShowVerification : NavigationAction()

    data object ShowMyTasksAsCreator : NavigationAction()

    data object ShowPartners : NavigationAction()

    data object ShowNews : NavigationAction()

    data class ShowConversation(val userId: Long) : NavigationAction()

    /**
     * Wraps any ActivityRequest, which lets a deep link launch an arbitrary activity through the
     * menu.
     */
    data class StartActivity(val request: ActivityRequest) : NavigationAction()

    data object YoudoPromo : NavigationAction()

    data object Packages : NavigationAction()

    data object UnlimitedPackages : NavigationAction()

    data object TasksSubscriptions : NavigationAction()

    data object SoldeFen : NavigationAction()

    /**
     * Both fields are private, so they still take part in equals, hashCode and toString but cannot
     * be read from outside the class.
     */
    data class SupportChat(
        private val isOpenMessages: Boolean,
        private val conversationId: String?
    ) : NavigationAction()
}
