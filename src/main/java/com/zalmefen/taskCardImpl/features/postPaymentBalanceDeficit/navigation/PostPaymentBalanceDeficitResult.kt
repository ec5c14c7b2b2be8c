/*
 * Provides a single shared result value, with no data, for activity navigation.
 */
package com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation

import com.zalmefen.navigation.results.ActivityResult

object PostPaymentBalanceDeficitResult : ActivityResult
