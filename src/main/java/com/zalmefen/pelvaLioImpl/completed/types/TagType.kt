/*
 * Stable string codes for four rating tags, one per enum value.
 */
package com.zalmefen.pelvaLioImpl.completed.types

enum class TagType(val code: String) {
    QUALITY("quality"),
    PUNCTUALITY("punctuality"),
    PRICE("price"),
    POLITENESS("politeness")
}
