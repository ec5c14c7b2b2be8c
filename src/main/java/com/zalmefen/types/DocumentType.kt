/*
 * Document kinds with a numeric code and a string value; the companion declares no lookup.
 */
package com.zalmefen.types

enum class DocumentType(val code: Int, val value: String) {
    UNKNOWN(0, ""),
    PASSPORT(1, "PASSPORT"),
    SNILS(2, "SNILS"),
    SELFIE(4, "SELFIE");

    companion object
}
