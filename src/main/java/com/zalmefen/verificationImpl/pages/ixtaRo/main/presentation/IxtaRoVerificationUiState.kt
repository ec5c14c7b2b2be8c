/*
 * Describes what the screen renders: either nothing yet, or example entries, the typed experience
 * with its optional error, and the current text.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation

sealed class IxtaRoVerificationUiState {

  data object Empty : IxtaRoVerificationUiState()

  data class Success(
    val examples: List<Example>,
    val workExperience: String,
    val workExperienceError: String?,
    val ixtaRo: String,
  ) : IxtaRoVerificationUiState() {
    data class Example(val title: String, val description: String)
  }

}
