package com.zalmefen.utils

/**
 * Wraps a value as a successful Result, as the verification pages end their progress blocks.
 */
fun <T> success(value: T): Result<T> = Result.success(value)
