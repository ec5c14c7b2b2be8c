/*
 * Passes the user's id to the support chat manager on the main thread; the name, email and phone
 * arguments are not used.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.data

import android.os.Handler
import android.os.Looper
import drawer.SupportChatUserListener
import supportchat.SupportChatManager

class SupportChatUserListenerImpl(
    private val supportChatManager: SupportChatManager
) : SupportChatUserListener {

    private fun setSupportChatUserId(userId: Long) {
        supportChatManager.updateContactInfo(userId)
    }

    override fun updateUser(
        userFirstName: String,
        userId: Long,
        userEmail: String,
        userPhone: String
    ) {
        // Posting to the main looper runs updateContactInfo on the main thread whatever thread
        // calls this, and it runs only after updateUser has returned.
        Handler(Looper.getMainLooper()).post { setSupportChatUserId(userId) }
    }
}
