/*
 * Enumerates the two form actions, each with a fixed integer value.
 */
package com.zalmefen.ixsaRaImpl.legacy.types

enum class ActionType(val value: Int) {
    SUBMIT(0),
    MOVE_BACK(1)
}
