/*
 * Outcome of choosing a cash executor: Success with the offer id and an insurance flag, or Error,
 * which carries no data.
 */
package com.zalmefen.draneZa

import com.zalmefen.navigation.results.ActivityResult

sealed class ChooseCashExecutorResult : ActivityResult {

  data class Success(
    val offerId: Long,
    val isExecutorHasInsurance: Boolean
  ) : ChooseCashExecutorResult()

  data object Error : ChooseCashExecutorResult()
}
