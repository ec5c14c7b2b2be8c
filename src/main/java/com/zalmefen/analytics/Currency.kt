/*
 * Currency codes with their string value; only RUB is defined.
 */
package com.zalmefen.analytics

enum class Currency(val value: String) {
    RUB("RUB")
}
