/*
 * Toolbar state in three cases (success, empty or error), each carrying the same title, subtitle
 * and optional menu button text; only the error case adds a network error.
 */
package com.zalmefen.verificationImpl.main.presentation

import errors2.NetworkError

sealed class ToolbarState {
    data class Success(override val toolbarInfo: ToolbarInfo) : ToolbarState()
    data class Empty(override val toolbarInfo: ToolbarInfo) : ToolbarState()
    data class Error(
        override val toolbarInfo: ToolbarInfo,
        val networkError: NetworkError
    ) : ToolbarState()

    data class ToolbarInfo(
        val title: String,
        val subtitle: String,
        val menuActionButtonText: String?
    )

    abstract val toolbarInfo: ToolbarInfo
}
