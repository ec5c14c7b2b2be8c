/*
 * User actions on the personal info page: the two name events carry the edited text, and the other
 * three are taps that carry no data.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.presentation

sealed class PersonalInfoEvent {

    data object OnCityClick : PersonalInfoEvent()

    data class OnFirstNameChanged(val firstName: String) : PersonalInfoEvent()

    data class OnLastNameChanged(val lastName: String) : PersonalInfoEvent()

    data object OnBirthdayClick : PersonalInfoEvent()

    data object OnContinueClick : PersonalInfoEvent()
}
