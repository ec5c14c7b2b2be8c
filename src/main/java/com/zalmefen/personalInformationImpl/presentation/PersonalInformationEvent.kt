package com.zalmefen.personalInformationImpl.presentation

import actions.ViewAction
import android.content.Intent
import org.threeten.bp.ZonedDateTime

/** What the personal information controller asks its fragment to do (written from their calls). */
sealed class PersonalInformationEvent : ViewAction {
    data object ShowWelcome : PersonalInformationEvent()
    data class ShowMessage(val message: String) : PersonalInformationEvent()
    data class ShowBirthDatePicker(val date: ZonedDateTime) : PersonalInformationEvent()
    data class ShowEmailChooser(val intent: Intent) : PersonalInformationEvent()
    data object ScreenOpened : PersonalInformationEvent()
}
