package com.fensanix.sdk.model.pojo

/**
 * Stand-in for the Jivo support-chat SDK's custom data field (com.fensanix.sdk, not served by any
 * registry): one titled value, with an optional link, shown to the chat's agents.
 */
data class CustomData(
    val content: String,
    val title: String,
    val link: String,
    val key: String
)
