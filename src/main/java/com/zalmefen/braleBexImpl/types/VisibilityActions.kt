/*
 * Enumerates three visibility action states: none, can be hidden, can be shown.
 */
package com.zalmefen.braleBexImpl.types

enum class VisibilityActions {
    NONE,
    CAN_BE_HIDDEN,
    CAN_BE_SHOWN
}
