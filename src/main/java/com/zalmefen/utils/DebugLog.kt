package com.zalmefen.utils

/**
 * Debug level, for a caller given as the first argument (the DataLocker steps log so, with the
 * step as message and the store as tag).
 */
@JvmName("debugLogFor")
fun debugLog(caller: Any, message: String, tag: String? = null) = caller.debug(message, tag)

/**
 * Debug level, for the receiver as caller.
 */
fun Any.debugLog(message: String, tag: String? = null) = debug(message, tag)
