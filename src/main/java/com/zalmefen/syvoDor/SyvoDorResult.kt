/*
 * Singleton dialog result with no data; its delivery alone is the result.
 */
package com.zalmefen.syvoDor

import com.zalmefen.navigation.results.DialogResult

object SyvoDorResult : DialogResult
