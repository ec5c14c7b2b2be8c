package com.zalmefen.launcherImpl.presentation

/**
 * The launcher screen: it only shows progress while the launcher decides where to go.
 */
interface LauncherProgressView {

    val presenter: LauncherProgressRenderer

    fun setProgressVisible(isVisible: Boolean)
}
