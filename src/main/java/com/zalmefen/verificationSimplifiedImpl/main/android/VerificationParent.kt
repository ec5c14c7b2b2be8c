package com.zalmefen.verificationSimplifiedImpl.main.android

/**
 * A page of the simplified verification that answers the host's top-bar action.
 */
interface VerificationParent {
    fun onActionClick()
}
