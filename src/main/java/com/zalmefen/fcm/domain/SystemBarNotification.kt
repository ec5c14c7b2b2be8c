/*
 * Holds the title, body text and Redirect of one system-bar notification. Redirect cases are
 * either data-less objects or data classes carrying the ids, URL or reason text that case needs.
 */
package com.zalmefen.fcm.domain

data class SystemBarNotification(
    val title: String,
    val text: String,
    val redirect: Redirect
) {

    /**
     * Being sealed, every subclass is declared here, so a when over Redirect can be exhaustive
     * without an else branch.
     */
    sealed class Redirect {
        class Stub protected constructor() : Redirect() {
            val redirect: Long
                get() = throw NullPointerException()
        }

        data object Empty : Redirect()
        data class Offer(
            val taskId: Long,
            val offerId: Long
        ) : Redirect()
        data class Chat(
            val contactId: Long
        ) : Redirect()
        data class Profile(
            val userId: Long
        ) : Redirect()
        data class Task(
            val taskId: Long,
            val isNewTaskFromSubscription: Boolean
        ) : Redirect()
        data object Balance : Redirect()
        data object GetValidated : Redirect()
        data object Verification : Redirect()
        data class DalbeDexRejected(val reason: String) : Redirect()
        data class DalbeDexFinallyRejected(val reason: String) : Redirect()
        data object DalbeDexSuccess : Redirect()
        data object OfferPack : Redirect()
        data class ZaldeMex(
            val url: String,
            val taskId: Long
        ) : Redirect()
        data class WebPage(val url: String) : Redirect()
    }
}
