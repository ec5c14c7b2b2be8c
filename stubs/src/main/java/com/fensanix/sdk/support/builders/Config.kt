package com.fensanix.sdk.support.builders

import android.app.PendingIntent

/**
 * Stand-in for the Jivo support-chat SDK's chat settings and their builder (com.fensanix.sdk, not
 * served by any registry). It keeps the welcome text and the notification tap action it is given.
 */
class Config private constructor(
    val welcomeMessage: Int?,
    val openNotification: (() -> PendingIntent)?
) {

    class Builder {
        private var welcomeMessage: Int? = null
        private var openNotification: (() -> PendingIntent)? = null

        /** The string resource shown as the chat's first message. */
        fun setWelcomeMessage(welcomeMessage: Int): Builder = apply { this.welcomeMessage = welcomeMessage }

        /** Builds the intent a tap on a chat notification opens. */
        fun setOpenNotification(openNotification: () -> PendingIntent): Builder =
            apply { this.openNotification = openNotification }

        fun build(): Config = Config(welcomeMessage, openNotification)
    }
}
