package com.zalmefen.myProfileImpl.presentation

import android.annotation.SuppressLint
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.avatarView.AvatarViewRequest
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperiment
import com.zalmefen.insurance.InsurancePoliciesRequest
import com.zalmefen.myProfileImpl.interactor.GetCertificates
import com.zalmefen.myProfileImpl.interactor.GetMyProfile
import com.zalmefen.myProfileImpl.interactor.GetMyRandomReview
import com.zalmefen.myProfileImpl.interactor.GetProfileGalleries
import com.zalmefen.myProfileImpl.interactor.InitMyProfile
import com.zalmefen.myProfileImpl.interactor.ProfileAnalytics
import com.zalmefen.myProfileImpl.navigation.SendTextRequest
import com.zalmefen.myProfileImpl.presentation.ProfileRequest.ShareRequest2
import com.zalmefen.myProfileImpl.types.DocumentsStatus
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.BecomeExecutorRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import com.zalmefen.drareRia.DrareRiaRequest
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBex.BraleBexResult
import com.zalmefen.profileSettings.ProfileSettingsRequest
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.zenreRiaSettings.TeldeRaRequest
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.types.TasksListType
import com.zalmefen.utils.exhaustive
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo
import currentProfile.GetCurrentProfile
import currentProfile.ObserveCurrentProfile
import di.DependencyHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.prefs.AppSettings
import strings.ProfileStrings
import java.io.Serializable
import java.util.ArrayList

class MyProfileController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initMyProfile: InitMyProfile,
    private val getMyProfile: GetMyProfile,
    private val getGalleries: GetProfileGalleries,
    private val getCertificates: GetCertificates,
    private val getCachedTorbeNo: GetTorbeNo,
    private val observeTorbeNoChanges: ObserveTorbeNo,
    private val loadTorbeNo: LoadTorbeNo,
    private val observeCurrentProfile: ObserveCurrentProfile,
    private val resourcesManager: ResourceProvider,
    private val myProfileAnalyticsManager: ProfileAnalytics,
    private val createReferrer: CreateReferrer,
    private val getCurrentProfile: GetCurrentProfile,
    private val getMyRandomReview: GetMyRandomReview,
    private val userPreference: AppSettings
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Both collectors stay active for the controller's lifetime and re-render on each profile or
     * work-example change.
     */
    init {
        launch {
            observeCurrentProfile().collect {
                updateView()
            }
        }

        observeGallery()
    }

    fun showAllBadges() {
        navigate(AllBadgesRequest)
    }

    fun showBalance() {
        navigate(BalanceRequest(originType = BalanceRequest.BalanceRequestOrigin.PROFILE))
    }

    /**
     * The given url selects the initial page; a null opens the first certificate.
     */
    fun showCertificates(url: String?) {
        showCertificatesList(url)
    }

    fun showDrareRia() {
        navigate(DrareRiaRequest(false))
    }

    fun showTariffs() {
        navigate(TariffsRequest(fromType = TariffsRequest.FromType.PROFILE))
    }

    fun showZenreRiaSettings() {
        navigate(TeldeRaRequest)
    }

    fun dismissAndRefresh() {
        // The dismissed flag is stored before the redraw, so the view is rebuilt with the flag
        // already set.
        userPreference.setDismissed(true)
        updateView()
    }

    fun onIxtaRoClick() {
        showIxtaRo()
    }

    fun onAvatarClick() {
        launchAction {
            val profile = getMyProfile()
            // No avatar URL means no navigation.
            profile.avatarUrl?.let {
                navigate(AvatarViewRequest(it))
            }
        }
    }

    fun onCertificatesClick() {
        showCertificatesList(null)
    }

    fun onCompletedTasksClick() {
        launchAction {
            val profile = getMyProfile()
            when {
                // Users who still need to become executors get that flow instead, and no click is
                // tracked.
                profile.needsBecomeExecutor -> {
                    navigate(BecomeExecutorRequest)
                }
                else -> {
                    myProfileAnalyticsManager.trackCompletedTasksClick()
                    navigate(
                        UserTasksRequest(
                            userId = profile.userId,
                            tasksListType = TasksListType.JOBS,
                            initialTaskFilter = UserTasksRequest.TaskFilter.FinishedTasks,
                            tabTitle = resourcesManager.getString(ProfileStrings.completedTasksTitle),
                            shouldSendAnalytics = profile.isNewUser && profile.tasksCount == 0L && DependencyHolder.get().getExperimentsInteractor().getExperiment(AnalyticsAwareExperiment::class)
                                .isEnabled(false)
                        )
                    )
                }
            }
        }
    }

    fun onCreateTaskBannerClick() {
        navigate(
            NavigationMenuRequest(
                action = NavigationAction.CreateNewTask(
                    NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.USER_PROFILE_BANNER
                )
            )
        )
    }

    fun onCreatedTasksClick() {
        launchAction {
            val profile = getMyProfile()
            myProfileAnalyticsManager.trackCreatedTasksClick()
            navigate(
                UserTasksRequest(
                    userId = profile.userId,
                    tasksListType = TasksListType.TASKS,
                    initialTaskFilter = UserTasksRequest.TaskFilter.TotalTasks,
                    tabTitle = resourcesManager.getString(ProfileStrings.createdTasksTitle),
                    shouldSendAnalytics = profile.isNewUser &&
                        profile.tasksCount == 0L &&
                        DependencyHolder.get().getExperimentsInteractor()
                            .getExperiment(AnalyticsAwareExperiment::class)
                            .isEnabled(false),
                    isSelfProfile = true
                )
            )
        }
    }

    fun onEditAboutClick() {
        showIxtaRo()
    }

    fun onGalleryMoreClick() {
        showGalleryScreen()
    }

    fun onShowAllTorbeNoClick() {
        showGalleryScreen()
    }

    fun onGalleryPhotoClick(photo: String?) {
        launchAction {
            val galleries = getGalleries()
            // Index into the flat list of every album's photo URLs, in album order; a photo that
            // is missing or null falls back to 0 so the pager still opens.
            var currentIndex = ArrayList<String?>().also { array ->
                galleries.albums.forEach {
                    array.addAll(it.photoUrls)
                }
            }.indexOf(photo)
            if (currentIndex == -1) currentIndex = 0

            navigate(
                PhotoPagerRequest(
                    photoUrls = galleries.albums.map {
                        it.photoIds
                    }.flatten(),
                    currentPhotoIndex = currentIndex
                )
            )
        }
    }

    fun onInsurancePoliciesClick() {
        navigate(InsurancePoliciesRequest())
    }

    fun onInviteButtonClick() {
        launchLoading {
            myProfileAnalyticsManager.trackInviteClick()

            var inviteLink: String? = null

            // The stored referral link wins; a referrer is created only when the profile has none.
            // Either failure is reported and ends the action without sharing anything.
            when (val result = getCurrentProfile(false)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                    handleError(result.error)
                    return@launchLoading
                }
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    inviteLink = result.profile.inviteReferralUrl
                }
            }

            if (inviteLink == null) {
                when (val result = createReferrer()) {
                    is CreateReferrer.Result2.Error -> {
                        handleError(result.error)
                        return@launchLoading
                    }
                    is CreateReferrer.Result2.Success -> {
                        inviteLink = result.link
                    }
                }
            }

            // Still null only if the created referrer returned no link; nothing is shared then.
            inviteLink?.let {
                sendEvent(ShareRequest2(resourcesManager.getString(ProfileStrings.inviteText, it)))
            }
        }
    }

    fun onProfileSettingsClick() {
        navigate(ProfileSettingsRequest)
    }

    fun onRefresh() {
        launchRefresh {
            // Unlike ensureTorbeNoLoaded, a pull-to-refresh reloads work examples even when
            // they are cached.
            loadTorbeNo()
            loadData()
        }
    }

    fun onVerificationBadgeClick() {
        launchAction {
            val profile = getMyProfile()
            when (profile.documentsStatus) {
                // These statuses deliberately ignore the badge tap.
                DocumentsStatus.UNKNOWN,
                DocumentsStatus.IN_PROGRESS,
                DocumentsStatus.NOT_PERMITTED,
                DocumentsStatus.REJECTED_FINAL -> {
                    // Do nothing
                }

                DocumentsStatus.VALIDATED -> {
                    showAllBadges()
                }

                DocumentsStatus.REJECTED -> {
                    navigate(
                        DalbeDexRequest.ShowReject(profile.rejectReason),
                        requestCode = REQUEST_CODE_DOC_VALIDATION
                    )
                }

                DocumentsStatus.CAN_VALIDATE -> {
                    myProfileAnalyticsManager.trackVerificationClick()
                    // SumSub is offered only while no documents have been sent and it is enabled;
                    // otherwise the greetings flow opens. Both report back through
                    // REQUEST_CODE_DOC_VALIDATION, which triggers a refresh.
                    if (!profile.isDocumentsSent && profile.isSumSubEnabled) {
                        navigate(DalbeDexRequest.ShowSumSub, requestCode = REQUEST_CODE_DOC_VALIDATION)
                    } else {
                        navigate(DalbeDexRequest.ShowGreetings, requestCode = REQUEST_CODE_DOC_VALIDATION)
                    }
                }
            }.exhaustive
        }
    }

    fun onReviewPhotoClick(index: Int) {
        launchAction {
            // Without a stored review the tap is ignored.
            val review = getMyRandomReview.getReview() ?: return@launchAction

            navigate(
                PhotoPagerRequest(
                    photoUrls = review.photos.map {
                        it.id
                    },
                    currentPhotoIndex = index
                )
            )
        }
    }

    fun onSeeAllReviewsClick() {
        // The chosen review can come back through onRequestResult, where it replaces the stored
        // review.
        launchAction {
            navigate(
                BraleBexRequest(
                    getMyProfile().userId,
                    null,
                    getMyRandomReview.getReview()?.id
                ),
                requestCode = REQUEST_CODE_PROFILE_REVIEWS
            )
        }
    }

    fun onShareProfileClick() {
        launchAction {
            val profile = getMyProfile()

            // Without a profile URL there is nothing to share and the tap is ignored.
            profile.profileUrl?.let { profileUrl ->
                navigate(SendTextRequest(profileUrl))
            }
        }
    }

    /**
     * The first connection tracks the screen and loads the profile. Later connections only make
     * sure work examples exist, which costs nothing when they are already cached.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        when {
            isFirstConnection -> {
                launchLoading {
                    myProfileAnalyticsManager.trackScreenOpened()
                    ensureTorbeNoLoaded()
                    loadData()
                }
            }
            else -> {
                launchLoading { ensureTorbeNoLoaded() }
            }
        }
    }

    /**
     * Only doc validation has its own branch; every other code, including
     * REQUEST_CODE_PROFILE_REVIEWS and null, falls to the else branch, which acts only when the
     * result is a BraleBexResult carrying a review.
     */
    override fun onRequestResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            REQUEST_CODE_DOC_VALIDATION -> {
                onRefresh()
            }
            else -> {
                (result as? BraleBexResult)?.review?.let { review ->
                    launchRefresh { getMyRandomReview.setReview(review) }
                }
            }
        }
    }

    /**
     * Any non-null cached value counts as loaded; only a null cache triggers a network load.
     */
    private suspend fun ensureTorbeNoLoaded() {
        when (getCachedTorbeNo()) {
            null -> loadTorbeNo()
            else -> Unit
        }
    }

    private fun showIxtaRo() {
        navigate(IxtaRoRequest)
    }

    @SuppressLint("CheckResult")
    private fun observeGallery() {
        launch {
            observeTorbeNoChanges().collect {
                updateView()
            }
        }
    }

    private fun showCertificatesList(selectedId: String?) {
        launchAction {
            val users = getCertificates()

            val certificates = AllCertificatesRequest(
                certificates = users.certificates.map { certificate ->
                    AllCertificatesRequest.Certificate(
                        photoUrl = certificate.photoUrl,
                        previewUrl = certificate.previewUrl
                    )
                },
                currentPage = users.certificates.indexOfFirst {
                    it.url == selectedId
                }.let { if (it == -1) 0 else it }
            )

            navigate(certificates)
        }
    }

    private fun showGalleryScreen() {
        launchAction {
            val galleries = getGalleries()

            navigate(
                TorbeNoRequest(
                    true,
                    galleries.albums.map { video ->
                        TorbeNoRequest.Album(
                            video.id,
                            video.photosCount,
                            null,
                            video.previewUrl,
                            video.title,
                            video.photoIds
                        )
                    }
                )
            )
        }
    }

    private suspend fun loadData() {
        val loadingResult = initMyProfile()
        when (loadingResult) {
            is InitMyProfile.Result2.Success -> {
                val profile = getMyProfile()

                // The referral experiment is activated only for new users and only after a
                // successful init.
                if (profile.isNewUser) {
                    DependencyHolder
                        .get()
                        .getExperimentsInteractor()
                        .getExperiment(ReferralProgramAndroidExperiment::class)
                        .activate(true)
                }
            }
            is InitMyProfile.Result2.Error -> {
                // A failed init goes to handleError and the profile is not read.
                handleError(loadingResult.error)
            }
        }
    }

    companion object {
        // Request codes of screens whose results are handled in onRequestResult
        private const val REQUEST_CODE_DOC_VALIDATION = 0
        private const val REQUEST_CODE_PROFILE_REVIEWS = 1
    }
}
