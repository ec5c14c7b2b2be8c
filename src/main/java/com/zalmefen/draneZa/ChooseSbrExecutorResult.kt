/*
 * Result of choosing an Sbr executor: Success with the chosen offer id, or Error, which carries no
 * data.
 */
package com.zalmefen.draneZa

import com.zalmefen.navigation.results.ActivityResult

sealed class ChooseSbrExecutorResult : ActivityResult {

  data class Success(val offerId: Long) : ChooseSbrExecutorResult()

  data object Error : ChooseSbrExecutorResult()
}
