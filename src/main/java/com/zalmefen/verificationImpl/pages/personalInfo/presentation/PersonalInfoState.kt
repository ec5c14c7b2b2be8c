/*
 * Personal info page state: Empty before any data exists, or Success holding the text of city,
 * first name, last name and birthday, each paired with an optional error message.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.presentation

sealed class PersonalInfoState {

    data object Empty : PersonalInfoState()

    data class Success(
        val cityName: String,
        val cityError: String?,
        val firstName: String,
        val firstNameError: String?,
        val lastName: String,
        val lastNameError: String?,
        val birthDay: String,
        val birthDayError: String?,
    ) : PersonalInfoState()
}
