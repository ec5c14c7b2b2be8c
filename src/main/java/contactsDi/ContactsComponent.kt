/*
 * Builds the contacts page's objects from the verification graph as soon as it is constructed. One
 * reducer is handed to both the controller and the presenter factory, so both work on the same
 * page state. The controller's coroutines run in the app context plus the page's job, so
 * cancelling that job stops them. inject gives the fragment only its controller; callers fetch the
 * presenter factory separately through presenterFactory().
 */
package contactsDi

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.android.ContactsFragment
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.ContactsReducer
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.UploadContacts
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.ValidateContacts
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.presentation.ContactsController
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.presentation.ContactsPresenter
import di.VerificationComponent
import kotlinx.coroutines.Job

/** The contacts page's job. */
class ContactsModule(val scope: Job)

/**
 * The simplified verification's contacts page graph.
 */
class ContactsComponent(parent: VerificationComponent, module: ContactsModule) {
    private val reducer = ContactsReducer(parent.dataLocker, parent.repository)
    /**
     * Validation and upload read from the parent's data locker and repository, as the reducer
     * does, and the router is the one for the contacts step.
     */
    private val controller = ContactsController(
        parent.app.baseControllerDependencies, parent.app.osInfo + module.scope, reducer, parent.updateVerification,
        ValidateContacts(parent.dataLocker, parent.repository, parent.resources),
        parent.router(VerificationEffect.Contacts),
        UploadContacts(parent.repository, parent.dataLocker, parent.app.savePersonalContacts()),
        parent.resources, parent.analytics
    )
    private val presenterFactory = ContactsPresenter.Factory(reducer, parent.resources)

    fun inject(fragment: ContactsFragment) {
        fragment.contactsController = controller
    }

    fun presenterFactory() = presenterFactory

    class Factory(private val parent: VerificationComponent) {
        /**
         * Each call builds a fresh component, so every page instance gets its own reducer and
         * controller.
         */
        fun create(module: ContactsModule) = ContactsComponent(parent, module)
    }
}
