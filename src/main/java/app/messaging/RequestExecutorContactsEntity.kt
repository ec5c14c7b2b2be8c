/*
 * Holds a single mutable flag, requestedExecutorContacts, which can change in place without
 * copy().
 */
package app.messaging

data class RequestExecutorContactsEntity(
    var requestedExecutorContacts: Boolean
)
