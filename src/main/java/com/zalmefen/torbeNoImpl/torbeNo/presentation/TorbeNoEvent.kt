package com.zalmefen.torbeNoImpl.torbeNo.presentation

import actions.ViewAction

/**
 * One-off events the list's fragment handles.
 */
internal sealed class TorbeNoEvent : ViewAction {
    object Saved : TorbeNoEvent()
}
