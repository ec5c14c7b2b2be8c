package com.fensanix.sdk.support.builders

/**
 * Stand-in for the Jivo support-chat SDK's client contact card (com.fensanix.sdk, not served by any
 * registry): what the chat's agents see about the user.
 */
data class ContactInfo(
    val name: String,
    val email: String,
    val phone: String,
    val description: String?
)
