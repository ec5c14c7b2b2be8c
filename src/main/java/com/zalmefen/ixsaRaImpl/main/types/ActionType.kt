/*
 * Maps the two actions to fixed integer codes, SUBMIT 0 and MOVE_BACK 1.
 */
package com.zalmefen.ixsaRaImpl.main.types

enum class ActionType(val value: Int) {
    SUBMIT(0),
    MOVE_BACK(1),
}
