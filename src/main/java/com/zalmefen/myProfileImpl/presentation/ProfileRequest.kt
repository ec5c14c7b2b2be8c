/*
 * Sealed set of profile view actions, in which ShareRequest carries the URL to share.
 */
package com.zalmefen.myProfileImpl.presentation

import actions.ViewAction

internal sealed class ProfileRequest : ViewAction {
    data class ShareRequest(val shareUrl: String) : ProfileRequest()
}
