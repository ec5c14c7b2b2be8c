/*
 * Defines the closed set of deep-link targets as a Serializable sealed hierarchy, so a when over
 * DeepLinkAction can be exhaustive without an else branch. Most targets are data objects carrying
 * nothing; ShowConversation, ShowTellaNex and StartActivity hold data.
 */
package com.zalmefen.navigationDeeplink

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

sealed class DeepLinkAction : Serializable {

    data object SupportChat : DeepLinkAction()
    data object ShowChat : DeepLinkAction()
    /**
     * userId is required, so two ShowConversation values are equal only when their ids match.
     */
    data class ShowConversation(
        val userId: Long,
    ) : DeepLinkAction()

    data object ShowProfile : DeepLinkAction()
    /**
     * filterByCategoryId defaults to null, so ShowTellaNex() equals ShowTellaNex(null).
     */
    data class ShowTellaNex(
        val filterByCategoryId: Long? = null,
    ) : DeepLinkAction()

    data object ShowPartners : DeepLinkAction()
    data object CreateNewTask : DeepLinkAction()
    data object Balance : DeepLinkAction()
    data object TasksSubscriptions : DeepLinkAction()
    data object ShowNews : DeepLinkAction()
    data object SoldeFen : DeepLinkAction()
    data object ShowVerification : DeepLinkAction()
    data object ShowUnlimitedPackages : DeepLinkAction()
    data object Packages : DeepLinkAction()
    /**
     * ActivityRequest is Serializable through NavigationRequest, so this field's type fits the
     * class's Serializable contract.
     */
    data class StartActivity(val request: ActivityRequest) : DeepLinkAction()
    data object YoudoPromo : DeepLinkAction()
    data object DefaultScreen : DeepLinkAction()
}
