/*
 * Maps package limit kinds to integer values: UNLIMITED 0, LIMITED 1.
 */
package com.zalmefen.types

enum class PackageType(val value: Int) {
    UNLIMITED (value = 0),
    LIMITED (value = 1)
}
