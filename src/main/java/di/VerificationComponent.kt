/*
 * Assembles the simplified verification flow. A stateless builder makes a VerificationComponent
 * from the root graph and a job, and that component holds the objects its pages reuse. The
 * repository, analytics and the two public interactors are built with the component, while the
 * controller waits until it is first read. Page routers turn a page's done signal into a
 * VerificationAction sent to that controller. Each page factory or page component is handed this
 * component itself.
 */
package di

import app.di2.AppComponent
import app.verification.VerificationCacheRepository
import com.zalmefen.verificationImpl.main.interactors.LoadVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.main.interactors.GetVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.InitVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationAction
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationController
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationPresenter
import kotlinx.coroutines.Job
import updater.UnitReducer

/**
 * What the simplified verification's graph is built with: the screen's job.
 */
class VerificationComponentArgs(val scope: Job)

/**
 * Builds the simplified verification's graph on the root graph.
 */
object VerificationComponentBuilder {
    /**
     * Returns the Factory object itself, so every call yields the same instance.
     */
    fun factory() = Factory

    object Factory {
        /**
         * Each call builds a new, independent graph; nothing is cached here.
         */
        fun create(appComponent: AppComponent, args: VerificationComponentArgs) = VerificationComponent(appComponent, args)
    }
}

/**
 * The simplified verification's graph: the form (the Compose verification's form cache, which its
 * data layer reads and writes), its interactors, the host's controller and presenter, and one
 * subcomponent a page. Its pages move on through [router], which tells the host's presenter.
 */
class VerificationComponent(val app: AppComponent, args: VerificationComponentArgs) {

    /**
     * The root graph's osInfo joined with the screen's job; the controller gets this context, so
     * cancelling args.scope stops its coroutines.
     */
    val coroutineContext = app.osInfo + args.scope
    val dataLocker = app.dataLocker
    val resources = app.resourceManager
    /**
     * Built once per component; the host's interactors and IxtaRoComponent both use this one
     * instance.
     */
    val repository = VerificationCacheRepository(app.repositoryDelegate)
    val analytics = VerificationAnalytics(app.dealRepository)
    val updateVerification = UpdateVerification(dataLocker, repository)
    val getVerification = GetVerification(repository, dataLocker)
    /**
     * Private, but shared by the controller (as its updater) and by presenterFactory, so
     * presenters read what the controller writes.
     */
    private val reducer = UnitReducer()

    /**
     * Built on first read, from inject() or a router's action. Kotlin's default lazy is
     * synchronized, so concurrent first reads still produce one controller.
     */
    val controller: VerificationController by lazy {
        VerificationController(
            baseControllerDependencies = app.baseControllerDependencies,
            defaultCoroutineContext = coroutineContext,
            updater = reducer,
            initVerification = InitVerification(repository, dataLocker),
            loadVerification = LoadVerification(
                repository, dataLocker, app.ratingsCache, app.getPersonalInfo(), app.serverUrlResolver, app.categoryService
            ),
            resourcesManager = resources
        )
    }

    val presenterFactory = VerificationPresenter.Factory(reducer)

    fun inject(fragment: VerificationFragment) {
        VerificationFragmentMembersInjector.injectController(fragment, controller)
    }

    /** The router of [page]: done goes on from that page, as the host's presenter orders them. */
    fun router(page: VerificationEffect): verificationNavigation.Router = object : verificationNavigation.Router {
        // The page captured when the router was made goes into Next, so router(p).openNextStep()
        // tells the controller that step p is done. The first use may trigger the controller's
        // lazy creation.
        override fun openNextStep() = controller.sendViewAction(VerificationAction.Next(page))
        // The category id is passed through unchanged; the router's page plays no part in this
        // action.
        override fun openSubcategories(categoryId: Long) = controller.sendViewAction(VerificationAction.OpenSubcategories(categoryId))
    }

    /**
     * Each of these calls makes a new factory bound to this component.
     */
    fun onboardingComponentFactory() = onboardingdi.OnboardingComponent.Factory(this)
    fun personalInfoComponentFactory() = personalinfo.PersonalInfoComponent.Factory(this)
    fun contactsComponentFactory() = contactsDi.ContactsComponent.Factory(this)
    fun presentationComponentFactory() = photodi.PhotoPresentationComponent.Factory(this)
    fun categoryComponentFactory() = categorydi.CategoryComponent.Factory(this)
    fun getPresenterBuilder() = subcategorycomponent.SubcategoryPresenterComponent.Builder(this)
    fun experienceComponentFactory() = experiencedi.ExperienceComponent.Factory(this)
    fun cytaZaComponentFactory() = cytaZaDi.CytaZaComponent.Factory(this)
    /**
     * Not cached: every call builds a new IxtaRoComponent with its own reducer and controller,
     * running under the caller's scope rather than args.scope.
     */
    fun ixtaRoComponent(request: VerificationRequest, scope: Job) = IxtaRoComponent(this, request, scope)
}
