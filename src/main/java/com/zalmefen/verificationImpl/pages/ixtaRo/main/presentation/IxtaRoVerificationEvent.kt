/*
 * Lists the three user actions that the verification screen passes to the view model's
 * handleEvent.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation

sealed class IxtaRoVerificationEvent {

  data class OnWorkExperienceChanged(val workExperience: String) : IxtaRoVerificationEvent()
  data object OnIxtaRoClick : IxtaRoVerificationEvent()
  data object OnContinueClick : IxtaRoVerificationEvent()

}
