/*
 * Builds the tab's state from the current task variant and the verification status of the cached
 * profile.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.interactors

import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.types.TaskVariant
import profile.GetCachedCurrentProfile

internal class TellaNexTabReducer(
  private val getCachedCurrentProfile: GetCachedCurrentProfile,
  private val taskVariantContainer: TaskVariantState
) : BaseReducer<TellaNexTabReducer.Result>() {

  data class Result(
    val taskVariant: TaskVariant,
    val currentUserVerified: Boolean,
  )

  override suspend fun reduceState(): Result {
    val profile = getCachedCurrentProfile.execute()
    return Result(
      taskVariant = taskVariantContainer.variant,
      currentUserVerified = profile?.verification?.isVerified ?: false
    )
  }

}
