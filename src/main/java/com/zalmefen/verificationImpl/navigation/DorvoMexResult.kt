/*
 * ActivityResult carrying a single avatarUrl string; as a data class, equality compares that URL.
 */
package com.zalmefen.verificationImpl.navigation

import com.zalmefen.navigation.results.ActivityResult

data class DorvoMexResult(
    val avatarUrl: String,
) : ActivityResult
