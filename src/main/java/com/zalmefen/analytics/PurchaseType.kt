/*
 * Purchase kinds with string values; BID maps to the plural "bids".
 */
package com.zalmefen.analytics

enum class PurchaseType(val value: String) {
    UNLIM_PACK("unlim_pack"),
    LIMIT_PACK("limit_pack"),
    BID("bids"),
    TRIAL("trial")
}
