/*
 * Declares a navigation result listener that exposes the connection state as navigation commands
 * and receives connect and disconnect notifications.
 */
package com.zalmefen.presentation.controller

import androidx.lifecycle.LiveData
import navigation.NavigationCommand
import navigation.NavigationResultListener

interface ConnectionController : NavigationResultListener {

    val connectionState: LiveData<NavigationCommand>

    fun notifyConnected(isFirstConnection: Boolean)

    fun onDisconnected()
}
