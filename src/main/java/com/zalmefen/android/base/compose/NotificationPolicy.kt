/*
 * Defines a closed set of three singleton policies: None, Notifications and Default. Each one
 * overrides toString to return its bare name.
 */
package com.zalmefen.android.base.compose

sealed interface NotificationPolicy {

    data object None : NotificationPolicy {

        override fun toString(): String = "None"

    }

    data object Notifications : NotificationPolicy {

        override fun toString(): String = "Notifications"

    }

    data object Default : NotificationPolicy {

        override fun toString(): String = "Default"

    }

}
