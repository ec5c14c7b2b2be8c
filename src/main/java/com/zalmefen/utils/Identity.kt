package com.zalmefen.utils

/**
 * Returns [value] unchanged; passing a `when` to it makes the `when` an expression, so the compiler
 * requires every case to be covered.
 */
fun <T> identity(value: T): T = value
