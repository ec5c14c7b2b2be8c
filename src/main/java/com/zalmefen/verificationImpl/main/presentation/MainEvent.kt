/*
 * Sealed set of main-screen events: three argument-free clicks (menu action button, support chat,
 * reload) and a current-screen change whose route may be null.
 */
package com.zalmefen.verificationImpl.main.presentation

import com.zalmefen.verificationImpl.navigation.VerificationRoutes

sealed class MainEvent {

    data object OnMenuActionButtonClick : MainEvent()

    data object SupportChatClick : MainEvent()

    data object OnReloadClick : MainEvent()

    data class OnCurrentScreenChanged(val route: VerificationRoutes?) : MainEvent()
}
