/*
 * Watches the editor reducer through ReducerObserver and copies each published state onto the
 * view. Progress changes toggle the progress indicator. Each MelteBex.Value result pushes the
 * avatar, the field errors, sex, city, phone, birth date and the enable and visibility flags. The
 * first name, last name and email text is written only when the update reason is
 * PersonalInformationUpdateReason.Init, so later updates leave those inputs untouched.
 */
package com.zalmefen.personalInformationImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.personalInformationImpl.interactors.PersonalInformationEditorReducer
import com.zalmefen.personalInformationImpl.interactors.PersonalInformationEditorReducer.MelteBex
import com.zalmefen.presentation.updater.UpdateReason
import presentation.observer.ReducerObserver

class PersonalInformationPresenter(
    reducer: PersonalInformationEditorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PersonalInformationView,
) : ReducerObserver<MelteBex>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner,
) {

    /**
     * Override of the ReducerObserver progress hook; the reducer's loading flag is passed straight
     * to the view with no extra state.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: MelteBex, updateReason: UpdateReason) {
        // Any result that is not MelteBex.Value leaves the view exactly as it was.
        if (result is MelteBex.Value) {
            view.setAvatarUrl(
                avatarUrl = result.avatarUrl,
            )

            // Only Init seeds the text inputs; for every other reason the inputs keep whatever
            // text they currently hold.
            if (updateReason is PersonalInformationUpdateReason.Init) {
                view.setFirstName(
                    firstName = result.firstName,
                )
                view.setLastName(
                    lastName = result.lastName,
                )
                view.setEmail(
                    email = result.email,
                )
            }

            // orEmpty turns a null error into an empty string, because the view's error setters
            // take a non-null String.
            view.setFirstNameError(
                error = result.firstNameError.orEmpty(),
            )
            view.setFormEnabled(
                isEnabled = result.isFirstNameEnabled,
            )

            view.setLastNameError(
                error = result.lastNameError.orEmpty(),
            )
            view.setSaveEnabled(
                isEnabled = result.isLastNameEnabled,
            )

            view.setEmailError(
                error = result.emailError.orEmpty(),
            )

            view.setSex(
                sex = result.sex,
            )

            view.setCity(
                city = result.cityName,
            )

            view.setPhone(
                phoneNumber = result.phoneNumber,
            )

            view.setBirthDate(
                birthDate = result.birthDate,
            )

            view.setCityVisible(
                isVisible = result.isBirthDateEnabled,
            )

            view.setPhoneVisible(
                isVisible = result.shouldShowSaveButton,
            )
        }
    }
}
