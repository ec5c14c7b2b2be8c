/*
 * Builds the experience page's objects by hand from a parent VerificationComponent and a module
 * holding the page's Job. Construction creates one reducer, one controller and one presenter
 * factory. inject gives that same controller to every fragment passed in, and presenterFactory()
 * returns the same factory each time. Factory keeps the parent, so each create call makes a
 * separate component around a new module.
 */
package experiencedi

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.pages.experience.android.ExperienceFragment
import com.zalmefen.verificationSimplifiedImpl.pages.experience.android.ExperienceFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.ExperienceReducer
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience
import com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation.ExperienceController
import com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation.ExperiencePresenter
import di.VerificationComponent
import kotlinx.coroutines.Job

/** The experience page's job. */
class ExperienceModule(val scope: Job)

/**
 * The simplified verification's experience page graph.
 */
class ExperienceComponent(parent: VerificationComponent, module: ExperienceModule) {
    /**
     * The controller and the presenter factory both receive this one reducer instance.
     */
    private val reducer = ExperienceReducer(parent.dataLocker, parent.repository)
    /**
     * Must stay below reducer: Kotlin runs property initializers in declaration order, so moving
     * this line up would pass a null reducer.
     */
    private val controller = ExperienceController(
        parent.app.osInfo + module.scope, reducer, parent.app.baseControllerDependencies,
        parent.router(VerificationEffect.Experience), parent.analytics,
        UploadExperience(parent.dataLocker, parent.repository, parent.app.saveWorkExperience()),
        parent.updateVerification
    )
    private val presenterFactory = ExperiencePresenter.Factory(reducer, parent.resources)

    fun inject(fragment: ExperienceFragment) {
        ExperienceFragmentMembersInjector.injectController(fragment, controller)
    }

    fun presenterFactory() = presenterFactory

    class Factory(private val parent: VerificationComponent) {
        fun create(module: ExperienceModule) = ExperienceComponent(parent, module)
    }
}
