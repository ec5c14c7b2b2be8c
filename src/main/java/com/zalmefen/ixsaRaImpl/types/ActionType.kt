/*
 * Action kinds, each paired with an integer code that matches its declaration order.
 */
package com.zalmefen.ixsaRaImpl.types

internal enum class ActionType(val value: Int) {
    SUBMIT(0),
    MOVE_BACK(1)
}
