package com.zalmefen.utils

/**
 * Drops a result the caller has no use for (a posted callback's Boolean, ...).
 */
fun Any?.ignore() = Unit
