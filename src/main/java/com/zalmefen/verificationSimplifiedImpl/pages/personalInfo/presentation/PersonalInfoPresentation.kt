/*
 * Renders the personal-information form from its reducer. The presenter observes the reducer for
 * the view's lifecycle: each progress change toggles the loading indicator, and each result writes
 * the toolbar titles, all four field texts and all four errors. Every result overwrites every
 * field, so the view always receives the whole state rather than a change.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation

import actions.ViewAction
import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.PersonalInfoReducer
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.PersonalInfoReducer.PersonalInfoResult
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import presentation.observer.ReducerObserver

/**
 * The personal-information page: city (the field named middleName), names, birthday and their errors.
 */
interface PersonalInfoView : LifecycleOwner {
    fun setToolbarTitles(title: String, subtittle: String)
    fun setBirthDateText(value: String)
    fun setLoadingVisible(visible: Boolean)
    fun setLastNameText(value: String)
    fun setFirstNameText(value: String)
    fun setMiddleNameText(value: String)
    fun showLastNameError(error: String)
    fun showFirstNameError(error: String)
    fun showMiddleNameError(error: String)
    fun showBirthDateError(error: String)
}

/**
 * Effects the page sends to its view as one-off actions.
 */
sealed class PersonalInfoEffect : ViewAction {
    /** Opens the birthday picker at [birthDate]. */
    data class ShowBirthDateDialog(val birthDate: ZonedDateTime) : PersonalInfoEffect()
}

/**
 * Shows the form's personal information (step 1 of 5) and an empty error where there is none.
 */
class PersonalInfoPresenter(
    reducer: PersonalInfoReducer,
    private val view: PersonalInfoView,
    private val resources: ResourceProvider
) : ReducerObserver<PersonalInfoResult>(reducer, view) {

    /**
     * Progress only toggles loading; the fields keep whatever the last result wrote.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) = view.setLoadingVisible(isProgress)

    override fun onResultUpdated(result: PersonalInfoResult, updateReason: UpdateReason2) {
        view.setToolbarTitles(
            resources.getString(StringResources.personalInfoTitle),
            resources.getString(StringResources.personalInfoStep, 1, 5)
        )
        view.setMiddleNameText(result.cityName)
        view.setFirstNameText(result.firstName)
        view.setLastNameText(result.lastName)
        // A null birthday gives empty text; otherwise the date is written as day.month.year, so
        // the 7th of March 1990 becomes 07.03.1990.
        view.setBirthDateText(result.birthday?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")).orEmpty())
        // Errors are written on every result, null as empty text, so an error that is cleared in
        // the state also disappears from the view.
        view.showMiddleNameError(result.cityError.orEmpty())
        view.showFirstNameError(result.firstNameError.orEmpty())
        view.showLastNameError(result.lastNameError.orEmpty())
        view.showBirthDateError(result.birthdayError.orEmpty())
    }

    /**
     * Holds the reducer and resources until the view exists and can be handed to create.
     */
    class Factory(private val reducer: PersonalInfoReducer, private val resources: ResourceProvider) {
        fun create(view: PersonalInfoView) = PersonalInfoPresenter(reducer, view, resources)
    }
}
