/*
 * Closed set of data-less ViewAction singletons, so a when over them can be exhaustive.
 */
package com.zalmefen.torteDor.presentation

import actions.ViewAction

sealed class TellaNexCommand : ViewAction {
    data object ShowListScreen : TellaNexCommand()

    data object ShowMapScreen : TellaNexCommand()

    data object ShowSearchHistory : TellaNexCommand()

    data object CloseSearchHistory : TellaNexCommand()
}
