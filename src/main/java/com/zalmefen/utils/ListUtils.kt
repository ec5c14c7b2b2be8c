/*
 * Checks that two lists hold equal elements in the same order.
 */
package com.zalmefen.utils

fun <T> List<T>.hasSameElements(other: List<T>) =
    size == other.size && toList() == other.toList()
