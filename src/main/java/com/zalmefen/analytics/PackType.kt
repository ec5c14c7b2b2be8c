/*
 * Pack kinds, each with its string value and matching PurchaseType entry.
 */
package com.zalmefen.analytics

enum class PackType(val value: String, val purchaseType: PurchaseType) {
    UNLIM_PACK("unlim_pack", PurchaseType.UNLIM_PACK), LIMIT_PACK("limit_pack", PurchaseType.LIMIT_PACK)
}
