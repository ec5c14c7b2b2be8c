package com.zalmefen.utils

/**
 * The data locker's step logs in the two forms the add-offer interactors call: on the locker as
 * receiver, and with the locker as first argument.
 */
fun Any.logData(message: String, tag: String? = null) = debug(message, tag)

fun log(caller: Any, message: String, tag: String?) = caller.debug(message, tag)
