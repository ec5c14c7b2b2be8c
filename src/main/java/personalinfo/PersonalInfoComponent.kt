/*
 * Builds the personal-information page's objects once per component, from the parent verification
 * component. One PersonalInfoReducer, over the parent's repository and data locker, is shared by
 * the controller and the presenter factory. The controller runs in the app's dispatcher plus the
 * module's job, validates and uploads through interactors made here, and routes with the
 * PersonalInfo effect. inject hands every fragment that single controller, and presenterFactory
 * returns the same factory on each call.
 */
package personalinfo

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android.PersonalInfoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android.PersonalInfoFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.PersonalInfoReducer
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.UploadPersonalInfo
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.ValidatePersonalInfo
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation.PersonalInfoController
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation.PersonalInfoPresenter
import di.VerificationComponent
import kotlinx.coroutines.Job

/** The personal-information page's job. */
class PresenterModule(val job: Job)

/**
 * The simplified verification's personal-information page graph.
 */
class PersonalInfoComponent(parent: VerificationComponent, module: PresenterModule) {
    private val reducer = PersonalInfoReducer(parent.repository, parent.dataLocker)
    /**
     * Adding module.job to the context ties the controller's coroutines to that job, so cancelling
     * the job stops them.
     */
    private val controller = PersonalInfoController(
        parent.app.baseControllerDependencies, parent.app.osInfo + module.job, reducer, parent.resources,
        parent.updateVerification, parent.getVerification,
        ValidatePersonalInfo(parent.dataLocker, parent.repository, parent.resources),
        UploadPersonalInfo(parent.repository, parent.dataLocker, parent.app.savePersonalInfoSimplified()),
        parent.router(VerificationEffect.PersonalInfo), parent.analytics
    )
    /**
     * Built once, over the same reducer as the controller.
     */
    private val presenterFactory = PersonalInfoPresenter.Factory(reducer, parent.resources)

    fun inject(fragment: PersonalInfoFragment) {
        PersonalInfoFragmentMembersInjector.injectController(fragment, controller)
    }

    fun presenterFactory() = presenterFactory

    class Factory(private val parent: VerificationComponent) {
        fun create(module: PresenterModule) = PersonalInfoComponent(parent, module)
    }
}
