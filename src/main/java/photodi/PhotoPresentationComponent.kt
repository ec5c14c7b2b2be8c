/*
 * Builds the simplified verification photo page's objects from the parent VerificationComponent
 * and the page's Job. One reducer is made per component and handed to both the controller and the
 * presenter factory, so the presenter reads the state the controller changes. inject and
 * presenterFactory return those same instances on every call.
 */
package photodi

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.android.PhotoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.android.PhotoFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.interactors.PhotoReducer
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation.PhotoController
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation.PhotoPresenter
import di.VerificationComponent
import kotlinx.coroutines.Job

/** The photo page's job. */
class PhotoPresentationModule(val scope: Job)

/**
 * The simplified verification's photo page graph.
 */
class PhotoPresentationComponent(parent: VerificationComponent, module: PhotoPresentationModule) {
    private val reducer = PhotoReducer(parent.dataLocker, parent.repository)
    /**
     * The page's Job is added into the context the controller runs with, and the router is
     * requested for VerificationEffect.Photo.
     */
    private val controller = PhotoController(
        parent.app.baseControllerDependencies, parent.app.osInfo + module.scope, reducer,
        parent.router(VerificationEffect.Photo), parent.analytics, parent.getVerification
    )
    private val presenterFactory = PhotoPresenter.Factory(reducer, parent.resources)

    fun inject(fragment: PhotoFragment) {
        PhotoFragmentMembersInjector.injectController(fragment, controller)
    }

    fun presenterFactory() = presenterFactory

    /**
     * Keeps the parent so that a new component, with its own reducer and controller, needs only a
     * PhotoPresentationModule.
     */
    class Factory(private val parent: VerificationComponent) {
        fun create(module: PhotoPresentationModule) = PhotoPresentationComponent(parent, module)
    }
}
