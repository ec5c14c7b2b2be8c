package com.zalmefen.verificationSimplifiedImpl.pages.contacts.presentation

import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.ContactsReducer
import presentation.observer.ReducerObserver

/**
 * The contacts page: the phone field and the e-mail shown under it (the field named code).
 */
interface ContactsView : LifecycleOwner {
    fun showSubtitle(subtitle: String)
    fun setPhoneHint(hint: String)
    fun showCodeProgress(visible: Boolean)
    fun showNextProgress(visible: Boolean)
    fun showHelperText(text: String)
    fun showPhoneError(error: String)
    fun showCodeError(error: String)
    fun proceedWith(step: String, steps: String)
}

/**
 * Shows the form's contacts (step 2 of 5): the user's name, the phone last checked as the hint, the
 * e-mail, and the errors (empty where there is none).
 */
class ContactsPresenter(
    reducer: ContactsReducer,
    private val view: ContactsView,
    private val resources: ResourceProvider
) : ReducerObserver<ContactsReducer.Result>(reducer, view) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) = view.showNextProgress(isProgress)

    override fun onResultUpdated(result: ContactsReducer.Result, updateReason: UpdateReason2) {
        view.proceedWith(
            resources.getString(StringResources.contactsTitle),
            resources.getString(StringResources.contactsStep, 2, 5)
        )
        view.showSubtitle(result.userName)
        view.setPhoneHint(result.lastActivatedPhone)
        view.showHelperText(result.email)
        view.showPhoneError(result.phoneError.orEmpty())
        view.showCodeError(result.emailError.orEmpty())
    }

    class Factory(private val reducer: ContactsReducer, private val resources: ResourceProvider) {
        fun create(view: ContactsView) = ContactsPresenter(reducer, view, resources)
    }
}
