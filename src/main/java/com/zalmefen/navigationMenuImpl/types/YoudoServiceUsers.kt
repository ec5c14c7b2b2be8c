/*
 * Maps two named service accounts to their fixed numeric user ids.
 */
package com.zalmefen.navigationMenuImpl.types

enum class YoudoServiceUsers(
    val userId: Long
) {
    YOUDO_NEWS(1546816),
    YOUDO_PROMO(5100327)
}
