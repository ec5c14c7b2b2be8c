/*
 * Parameterless dialog result, declared as a single shared object.
 */
package com.zalmefen.rateApp

import com.zalmefen.navigation.results.DialogResult

object RateAppDialogResult : DialogResult
