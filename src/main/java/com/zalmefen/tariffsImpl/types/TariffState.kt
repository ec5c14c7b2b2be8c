/*
 * Four states; declaration order fixes ordinal(), from ACTIVE 0 to EMPTY 3.
 */
package com.zalmefen.tariffsImpl.types

enum class TariffState {
    ACTIVE, PAUSED, EXPIRED, EMPTY
}
