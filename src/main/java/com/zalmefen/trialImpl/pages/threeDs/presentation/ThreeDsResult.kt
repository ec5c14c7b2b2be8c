/*
 * Three singleton outcomes, each a ViewAction, so a when over them can be exhaustive.
 */
package com.zalmefen.trialImpl.pages.threeDs.presentation

import actions.ViewAction

sealed class ThreeDsResult : ViewAction {
    data object Success : ThreeDsResult()
    data object Failure : ThreeDsResult()
    data object GoBack : ThreeDsResult()
}
