/*
 * Maps notification channels to distinct single bits: SMS 1, EMAIL 2, PUSH 4.
 */
package com.zalmefen.types

enum class NotificationMethod(val value: Int) {
    SMS(1 shl 0),
    EMAIL(1 shl 1),
    PUSH(1 shl 2)
}
