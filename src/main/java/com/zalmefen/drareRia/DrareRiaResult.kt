/*
 * Activity result carrying one private text value, compared by value as a data class.
 */
package com.zalmefen.drareRia

import com.zalmefen.navigation.results.ActivityResult

internal data class DrareRiaResult(private val templateText: String) : ActivityResult
