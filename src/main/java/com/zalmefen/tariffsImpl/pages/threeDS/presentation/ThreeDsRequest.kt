/*
 * View action carrying the 3-D Secure url and postData to load.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.presentation

import actions.ViewAction

data class ThreeDsRequest(
    val url: String,
    val postData: String
) : ViewAction
