/*
 * Models a contact's presence as online, or offline with a last-activity time.
 */
package app.messaging.conversation

sealed class ContactStatus {
    data object Online : ContactStatus()
    data class Offline(val lastActivity: Long) : ContactStatus()
}
