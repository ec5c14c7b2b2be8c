/*
 * A presentation controller for the user's own profile screen that turns clicks into navigation
 * requests, share actions and analytics events, and starts loading of profile and TorbeNo data. At
 * construction it subscribes to two streams, current profile changes and TorbeNo changes, and each
 * emission from either calls updateUi. onViewConnected drives loading: the first connection tracks
 * the open, ensures TorbeNo is cached and runs initMyProfile, while later connections only ensure
 * TorbeNo. Screens opened with a request code report back through onNavigationResult, which either
 * refreshes everything or stores a new random review.
 */
package com.zalmefen.myProfileImpl.presentation

import android.annotation.SuppressLint
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.avatarView.AvatarViewRequest
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.insurance.InsurancePoliciesRequest
import com.zalmefen.myProfileImpl.interactor.GetCertificates
import com.zalmefen.myProfileImpl.interactor.GetMyProfile
import com.zalmefen.myProfileImpl.interactor.GetMyRandomReview
import com.zalmefen.myProfileImpl.interactor.GetProfileGalleries
import com.zalmefen.myProfileImpl.interactor.InitMyProfile
import com.zalmefen.myProfileImpl.interactor.ProfileAnalytics
import com.zalmefen.myProfileImpl.navigation.SendTextRequest
import com.zalmefen.myProfileImpl.presentation.ProfileRequest.ShareRequest
import com.zalmefen.myProfileImpl.types.DocumentsStatus
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.tasksList.UserTasksRequest.TaskFilter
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
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.prefs.AppSettings
import strings.ProfileStrings
import java.io.Serializable
import java.util.ArrayList

/**
 * Every collaborator is injected here. The first three parameters go to BaseController2, which
 * supplies navigate, showError, sendAction, updateUi and the launchTask variants used throughout.
 */
class MyProfileController internal constructor(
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

    init {
        // The collection stays active for as long as this launched coroutine runs, so the UI is
        // redrawn after every profile change, not only after loads started by this controller.
        launch {
            observeCurrentProfile.execute().collect {
                updateUi()
            }
        }

        // This starts the second observer, for TorbeNo changes, so both sources stay subscribed
        // from construction onward.
        observeGallery()
    }

    fun showAllBadges() {
        navigate(AllBadgesRequest)
    }

    fun showBalance() {
        navigate(BalanceRequest(source = BalanceRequest.BalanceRequestOrigin.PROFILE))
    }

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
        // The sound preference is always turned on before the redraw, so updateUi sees the new
        // value.
        userPreference.setSoundOn(true)
        updateUi()
    }

    fun onIxtaRoClick() {
        showIxtaRo()
    }

    fun onAvatarClick() {
        launchTask {
            val profile = getMyProfile()
            // When the profile has no original avatar URL, the click does nothing.
            profile.originalAvatarUrl?.let {
                navigate(AvatarViewRequest(it))
            }
        }
    }

    fun onCertificatesClick() {
        // With null, indexOfFirst matches the first certificate whose url is null; if no
        // certificate matches, the list opens at index 0.
        showCertificatesList(null)
    }

    fun onCompletedTasksClick() {
        launchTask {
            val profile = getMyProfile()
            when {
                // A profile that needs to become an executor goes to BecomeExecutorRequest, and no
                // done-tasks analytics event is sent.
                profile.needsBecomeExecutor -> {
                    navigate(BecomeExecutorRequest)
                }
                else -> {
                    myProfileAnalyticsManager.openDoneTasks()
                    navigate(
                        UserTasksRequest(
                            userId = profile.userId,
                            tasksListType = TasksListType.JOBS,
                            taskFilter = TaskFilter.FinishedTasks,
                            toolbarTitle = resourcesManager.getString(ProfileStrings.completedTasksTitle),
                        )
                    )
                }
            }
        }
    }

    fun onCreateTaskBannerClick() {
        navigate(
            NavigationMenuRequest(
                navigationAction = NavigationAction.CreateNewTask(
                    NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.USER_PROFILE_BANNER
                )
            )
        )
    }

    fun onCreatedTasksClick() {
        // Unlike completed tasks, this path has no needsBecomeExecutor check, and it always marks
        // the request with isCreated = true.
        launchTask {
            val profile = getMyProfile()
            myProfileAnalyticsManager.openCreatedTasks()
            navigate(
                UserTasksRequest(
                    userId = profile.userId,
                    tasksListType = TasksListType.TASKS,
                    taskFilter = TaskFilter.TotalTasks,
                    toolbarTitle = resourcesManager.getString(ProfileStrings.createdTasksTitle),
                    isCreated = true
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
        launchTask {
            val galleries = getGalleries.getGalleries()
            // The index is the position of photo in all photoUrls concatenated in gallery order.
            // For example, with galleries [a, b] and [c], photo c gives 2. The list is typed
            // String? so that a null photo can match a null entry.
            var currentIndex = ArrayList<String?>().also { array ->
                galleries.galleries.forEach {
                    array.addAll(it.photoUrls)
                }
            }.indexOf(photo)
            // A photo that is not found, including null when no URL is null, opens the pager at
            // the first photo.
            if (currentIndex == -1) currentIndex = 0

            navigate(
                PhotoPagerRequest(
                    photosIds = galleries.galleries.map {
                        it.photoIds
                    }.flatten(),
                    initialIndex = currentIndex
                )
            )
        }
    }

    fun onInsurancePoliciesClick() {
        navigate(InsurancePoliciesRequest())
    }

    fun onInviteButtonClick() {
        // The whole invite flow runs under a progress indicator, and the analytics event is sent
        // before any network call, so it is recorded even when the flow fails.
        launchTaskWithProgress {
            myProfileAnalyticsManager.copyReferralLink()

            var inviteLink: String? = null

            // The argument false is passed to GetCurrentProfile as is. A failure shows the error
            // and ends the flow before any referrer is created.
            when (val result = getCurrentProfile.execute(false)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                    showError(result.error)
                    return@launchTaskWithProgress
                }
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    inviteLink = result.profile.inviteReferralUrl
                }
            }

            // A referrer is created only when the profile has no invite URL yet. An existing URL
            // is reused, so repeated taps do not call CreateReferrer again.
            if (inviteLink == null) {
                when (val result = createReferrer.execute()) {
                    is CreateReferrer.Result.Error -> {
                        showError(result.networkError)
                        return@launchTaskWithProgress
                    }
                    is CreateReferrer.Result.Success -> {
                        inviteLink = result.inviteReferralUrl
                    }
                }
            }

            // If both sources yield no link, nothing is shared and no error is shown.
            inviteLink?.let {
                sendAction(ShareRequest(resourcesManager.getString(ProfileStrings.inviteText, it)))
            }
        }
    }

    fun onProfileSettingsClick() {
        navigate(ProfileSettingsRequest)
    }

    fun onRefresh() {
        launchTaskAndUpdate {
            // Unlike ensureTorbeNoLoaded, a pull-to-refresh reloads work examples even when
            // they are cached.
            loadTorbeNo.execute()
            // loadData runs after the TorbeNo reload, so profile errors are shown only once that
            // reload has finished.
            loadData()
        }
    }

    fun onVerificationBadgeClick() {
        launchTask {
            val profile = getMyProfile()
            when (profile.documentsStatus) {
                // These four statuses make the badge click do nothing.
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
                    // The reject screen is opened with REQUEST_CODE_DOC_VALIDATION, so its result
                    // comes back to onNavigationResult and triggers onRefresh.
                    navigate(
                        DalbeDexRequest.ShowReject(profile.rejectReasonForDalbeDex),
                        requestCode = REQUEST_CODE_DOC_VALIDATION
                    )
                }

                DocumentsStatus.CAN_VALIDATE -> {
                    myProfileAnalyticsManager.openDalbeDex()
                    // The greetings screen uses the same request code as the reject path, so its
                    // result also leads to a full refresh.
                    navigate(DalbeDexRequest.ShowGreetings, requestCode = REQUEST_CODE_DOC_VALIDATION)
                }
            }.exhaustive
        }
    }

    fun onReviewPhotoClick(index: Int) {
        launchTask {
            // When there is no random review, the click is ignored. The index is passed through
            // unchanged and is not checked against media size.
            val review = getMyRandomReview.execute() ?: return@launchTask

            navigate(
                PhotoPagerRequest(
                    photosIds = review.media.map {
                        it.id
                    },
                    initialIndex = index
                )
            )
        }
    }

    fun onSeeAllReviewsClick() {
        launchTask {
            // The review id may be null when no random review exists. The result returns under
            // REQUEST_CODE_PROFILE_REVIEWS, where a review it carries replaces the random review.
            navigate(
                BraleBexRequest(
                    getMyProfile().userId,
                    null,
                    getMyRandomReview.execute()?.id
                ),
                requestCode = REQUEST_CODE_PROFILE_REVIEWS
            )
        }
    }

    fun onShareProfileClick() {
        launchTask {
            val profile = getMyProfile()

            // Sharing happens only when the profile has a URL; otherwise the click does nothing.
            profile.profileUrl?.let { profileUrl ->
                navigate(SendTextRequest(profileUrl))
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        when {
            isFirstConnection -> {
                // Only the first connection tracks the open and runs initMyProfile. Reconnections
                // skip both, so they cause no repeated analytics event or profile request.
                launchTaskWithProgress {
                    myProfileAnalyticsManager.trackProfileOpen()
                    ensureTorbeNoLoaded()
                    loadData()
                }
            }
            else -> {
                // On reconnection only the TorbeNo cache is checked, and a load happens only if
                // the cache is empty.
                launchTaskWithProgress { ensureTorbeNoLoaded() }
            }
        }
    }

    /**
     * Only doc validation has its own branch; every other code, including
     * REQUEST_CODE_PROFILE_REVIEWS and null, falls to the else branch, which acts only when the
     * result is a BraleBexResult carrying a review.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            REQUEST_CODE_DOC_VALIDATION -> {
                // onRefresh reloads TorbeNo unconditionally and then reruns initMyProfile.
                onRefresh()
            }
            else -> {
                (requestResult as? BraleBexResult)?.randomReview?.let { review ->
                    launchTaskAndUpdate { getMyRandomReview.updateRandomReview(review) }
                }
            }
        }
    }

    private suspend fun ensureTorbeNoLoaded() {
        // A load starts only when the cache returns null. Any cached value, even a stale one, is
        // kept, and a forced reload happens only in onRefresh.
        when (getCachedTorbeNo.execute()) {
            null -> loadTorbeNo.execute()
            else -> Unit
        }
    }

    private fun showIxtaRo() {
        navigate(IxtaRoRequest)
    }

    @SuppressLint("CheckResult")
    private fun observeGallery() {
        launch {
            // Each emission from the TorbeNo stream triggers updateUi, in the same way as the
            // profile stream set up in init.
            observeTorbeNoChanges.execute().collect {
                updateUi()
            }
        }
    }

    private fun showCertificatesList(selectedId: String?) {
        launchTask {
            val users = getCertificates()

            val certificates = AllCertificatesRequest(
                certificates = users.certificates.map { certificate ->
                    AllCertificatesRequest.Certificate(
                        imageUrl = certificate.originalUrl,
                        descriptionText = certificate.description
                    )
                },
                initialIndex = users.certificates.indexOfFirst {
                    // For example, with urls [x, y], selectedId y gives index 1, and an unknown id
                    // falls back to 0.
                    it.url == selectedId
                }.let { if (it == -1) 0 else it }
            )

            navigate(certificates)
        }
    }

    private fun showGalleryScreen() {
        launchTask {
            // Each gallery becomes one Album, with the third argument always null and the photo
            // ids passed in their stored order.
            val galleries = getGalleries.getGalleries()

            navigate(
                TorbeNoRequest(
                    true,
                    galleries.galleries.map { video ->
                        TorbeNoRequest.Album(
                            video.id,
                            video.avatarId,
                            null,
                            video.title,
                            video.description,
                            video.photoIds
                        )
                    }
                )
            )
        }
    }

    private suspend fun loadData() {
        val loadingResult = initMyProfile()
        // A successful result is discarded here. Only a network error is acted on, and it is shown
        // through showError.
        when (loadingResult) {
            is InitMyProfile.Result2.Success -> Unit
            is InitMyProfile.Result2.Error -> {
                showError(loadingResult.networkError)
            }
        }
    }

    companion object {
        // Request codes of screens whose results are handled in onRequestResult
        private const val REQUEST_CODE_DOC_VALIDATION = 0
        /**
         * These two values must differ, because onNavigationResult chooses its branch only by
         * equality with REQUEST_CODE_DOC_VALIDATION.
         */
        private const val REQUEST_CODE_PROFILE_REVIEWS = 1
    }
}
