/*
 * Drives a user profile screen: it loads the profile through InitUserProfile when the screen first
 * connects, and reloads it on pull-to-refresh. Click handlers read cached profile, gallery or
 * certificate data, build a navigation request or a UserProfileCommand, and send it inside
 * launchAction. Screens opened with a request code report back through onNavigationResult. There,
 * the request code and the result type together pick the branch that tracks analytics, closes the
 * screen, shows a message, refreshes or updates the random review. Identifiers taken from
 * initInfo, rather than from loaded data, feed analytics, the task bottom sheet and the reviews
 * request.
 */
package com.zalmefen.userProfileImpl.presentation

import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.avatarView.AvatarViewRequest
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.experiments.domain.experiments.RedesignProProfileAndroidExperiment
import com.zalmefen.experiments.domain.experiments.isEnabled
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBex.BraleBexResult
import com.zalmefen.taskManagementBottomSheet.api.ActionTaskState
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.types.Sex
import com.zalmefen.types.TasksListType
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfile.CloseProfileAfterContactDialogResult
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.domain.interactors.GetCanOfferTaskOrDraneZaState
import com.zalmefen.userProfileImpl.domain.interactors.GetCertificates
import com.zalmefen.userProfileImpl.domain.interactors.GetGallery
import com.zalmefen.userProfileImpl.domain.interactors.GetProfile
import com.zalmefen.userProfileImpl.domain.interactors.InitUserProfile
import com.zalmefen.userProfileImpl.domain.interactors.SendOffer
import com.zalmefen.userProfileImpl.types.ValidationStatus
import com.zalmefen.torbeNo.TorbeNoRequest
import app.di2.AppComponent
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider
import app.registration2.StringRes
import zalbeRen.ZalbeRenInfo

/**
 * Constructor dependencies split into loaders (initUserProfile, getProfile, getGallery,
 * getCertificates, getCanOfferTaskOrDraneZaState), URL and string builders, and analytics.
 * initInfo supplies formId, userId and taskId fixed for the screen's lifetime.
 */
internal class UserProfileController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initUserProfile: InitUserProfile,
    private val getProfile: GetProfile,
    private val getGallery: GetGallery,
    private val getCertificates: GetCertificates,
    private val serverUrlResolver: ServerUrlResolver,
    private val resourcesManager: ResourceProvider,
    private val eventController: UserProfileAnalytics,
    private val sendOffer: SendOffer,
    private val initInfo: ZalbeRenInfo,
    private val getCanOfferTaskOrDraneZaState: GetCanOfferTaskOrDraneZaState
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Request codes tag each navigation so that onNavigationResult can tell returning screens
     * apart; the four values are distinct, and any new one must not collide with them.
     */
    companion object {
        private const val CODE_INFO_DIALOG_RESULT = 0
        private const val CODE_EMPTY_REQUEST_RESULT = 1
        private const val CODE_START_TASK = 2
        private const val CODE_GET_RANDOM_REVIEW = 3
    }

    /**
     * A branch runs only when both the request code and the result type match; any other pair,
     * including a null code or a null result, falls through the when and is ignored.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        when {
            // Certificate, chat, created and finished task lists, photo, avatar and works screens
            // also use this code, so an InfoDialogResult returned from any of them is handled here
            // in the same way.
            requestCode == CODE_INFO_DIALOG_RESULT && result is InfoDialogResult -> {
                when (result.action) {
                    is InfoDialogResult.Action.PositivePressed -> {
                        // A positive answer is tracked as the alternate contact form, then the
                        // profile closes with a result its caller can react to.
                        eventController.trackContactFormAlternate(
                            formId = initInfo.formId,
                            userId = initInfo.userId
                        )
                        closeWithResult(CloseProfileAfterContactDialogResult)
                    }
                    is InfoDialogResult.Action.NegativePressed,
                    is InfoDialogResult.Action.Dismissed -> {
                        // Negative and dismissed outcomes are tracked alike and leave the screen
                        // open; any other action does nothing.
                        eventController.trackContactForm(
                            formId = initInfo.formId,
                            userId = initInfo.userId
                        )
                    }
                    else -> Unit
                }
            }
            requestCode == CODE_EMPTY_REQUEST_RESULT && result is EmptyRequestResult -> {
                showMessage(resourcesManager.getString(StringRes.emptyRequestMessage))
            }
            // Both executor-choice success types come back from the task bottom sheet opened in
            // onMainButtonClick and are handled identically. Each tracks the chosen offer, then
            // refreshes the profile with a ShowMessage reason carrying the confirmation text.
            requestCode == CODE_START_TASK && result is ChooseSbrExecutorResult.Success -> {
                eventController.trackPrinoRioSuccess(
                    userId = initInfo.userId,
                    offerId = result.offerId
                )
                onRefresh(ShowMessage(text = resourcesManager.getString(StringRes.executorChosenMessage)))
            }
            requestCode == CODE_START_TASK && result is ChooseCashExecutorResult.Success -> {
                eventController.trackPrinoRioSuccess(
                    userId = initInfo.userId,
                    offerId = result.offerId
                )
                onRefresh(ShowMessage(text = resourcesManager.getString(StringRes.executorChosenMessage)))
            }
            // Returned from the reviews screen opened in onShowAllReviewsClick; a null
            // randomReview leaves the stored review as it is, otherwise it is written back in the
            // background.
            requestCode == CODE_GET_RANDOM_REVIEW && result is BraleBexResult -> {
                result.randomReview?.let {
                    launchInBackground {
                        getProfile.updateRandomReview(it)
                    }
                }
            }
        }
    }

    /**
     * Only the first connection performs the full load with a loading indicator.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            loadUserProfile()
        } else {
            launchInBackground {
            }
        }
    }

    /**
     * Success needs no handling here beyond the experiment check; a network error is passed to
     * handleError.
     */
    private fun loadUserProfile() {
        launchWithLoading {
            when (val result = initUserProfile.getProfile()) {
                is InitUserProfile.ProfileResult.ProfileSuccess -> {
                    if (result.verificationState == VerificationState.VERIFIED) {
                        // Queries the experiment for verified users; the result is not used here.
                        AppComponent.get()
                            .experimentsInteractor
                            .get(RedesignProProfileAndroidExperiment::class)
                            .isEnabled()
                    }
                }
                is InitUserProfile.ProfileResult.ProfileError -> handleError(result.networkError)
            }
        }
    }

    /**
     * Unlike loadUserProfile, this goes through launchRefresh and passes updateReason along.
     * Executor-choice results pass a ShowMessage here, while pull-to-refresh passes nothing.
     */
    internal fun onRefresh(updateReason: UpdateReason2? = null) {
        launchRefresh(updateReason) {
            when (val result = initUserProfile.getProfile()) {
                is InitUserProfile.ProfileResult.ProfileSuccess -> Unit
                is InitUserProfile.ProfileResult.ProfileError -> handleError(result.networkError)
            }
            // Sent after either branch, so the swipe indicator stops whether the reload succeeded
            // or failed.
            sendCommand(UserProfileCommand.StopSwipeRefreshRequest)
        }
    }

    /**
     * initialCertificate is passed through unchanged as the pager's start position over the
     * fetched list. The cast expects the fetch to yield a Value result.
     */
    internal fun onCertificateClick(initialCertificate: Int) {
        launchAction {
            getCertificates.fetchCertificates().let {
                it as GetCertificates.CertificatesResult.Value
                // Each certificate's code is turned into its original-image URL; descriptions are
                // kept, and list order is preserved so that the index still matches.
                it.certificates.map { certificate ->
                    AllCertificatesRequest.Certificate(
                        url = serverUrlResolver.certOriginalUrl(certificate.code),
                        description = certificate.description
                    )
                }
            }.let { certificates ->
                AllCertificatesRequest(
                    certificates = certificates,
                    initialCertificate = initialCertificate
                )
            }.let {
                navigate(navigationCommand = it, requestCode = CODE_INFO_DIALOG_RESULT)
            }
        }
    }

    /**
     * An Empty profile ends the action without navigating; otherwise the conversation opens for
     * the profile's id with an empty text.
     */
    internal fun onChatClick() {
        launchAction {
            when (val result = getProfile.loadProfile()) {
                is GetProfile.ProfileResult.Empty -> return@launchAction
                is GetProfile.ProfileResult.ProfileData -> {
                    ConversationRequest(
                        userId = result.id,
                        text = ""
                    )
                }
            }.let { navigate(navigationCommand = it, requestCode = CODE_INFO_DIALOG_RESULT) }
        }
    }

    /**
     * Its result returns under CODE_EMPTY_REQUEST_RESULT, so an EmptyRequestResult from the
     * complaint screen shows the empty-request message.
     */
    internal fun onComplaintClick() {
        launchAction {
            when (val result = getProfile.loadProfile()) {
                is GetProfile.ProfileResult.Empty -> return@launchAction
                is GetProfile.ProfileResult.ProfileData -> {
                    UserComplaintRequest(
                        userId = result.id
                    )
                }
            }.let { navigate(navigationCommand = it, requestCode = CODE_EMPTY_REQUEST_RESULT) }
        }
    }

    /**
     * The list is filtered by the userId argument, not the loaded profile's id; the profile
     * supplies only the name and sex used for the title.
     */
    internal fun onCreatedTasksClick(userId: Long) {
        launchAction {
            getProfile
                .loadProfile()
                .let { it as GetProfile.ProfileResult.ProfileData }
                .let { profile ->
                    val sex = when (profile.sex) {
                        Sex.MALE -> resourcesManager.getString(StringRes.createdTasksTitleMale)
                        Sex.FEMALE -> resourcesManager.getString(StringRes.createdTasksTitleFemale)
                    }
                    UserTasksRequest(
                        tasksListType = TasksListType.TASKS,
                        tasksFilter = UserTasksRequest.TaskFilter.TotalTasks,
                        userId = userId,
                        title = "${profile.name} $sex"
                    )
                }.let {
                    navigate(navigationCommand = it, requestCode = CODE_INFO_DIALOG_RESULT)
                }
        }
    }

    /**
     * Mirrors onCreatedTasksClick but lists JOBS with the FinishedTasks filter and uses the
     * finished-task title strings.
     */
    internal fun onFinishedTasksClick(userId: Long) {
        launchAction {
            getProfile
                .loadProfile()
                .let { it as GetProfile.ProfileResult.ProfileData }
                .let { profile ->
                    val sex = when (profile.sex) {
                        Sex.MALE -> resourcesManager.getString(StringRes.finishedTasksTitleMale)
                        Sex.FEMALE -> resourcesManager.getString(
                            StringRes.finishedTasksTitleFemale
                        )
                    }
                    UserTasksRequest(
                        tasksListType = TasksListType.JOBS,
                        tasksFilter = UserTasksRequest.TaskFilter.FinishedTasks,
                        userId = userId,
                        title = "${profile.name} $sex"
                    )
                }.let {
                    navigate(navigationCommand = it, requestCode = CODE_INFO_DIALOG_RESULT)
                }
        }
    }

    /**
     * A result that is not ValueResult ends the action silently, and the NONE state does nothing.
     * Each of the other two states is tracked, then opens the same bottom sheet with the matching
     * ActionTaskState.
     */
    internal fun onMainButtonClick() {
        launchAction {
            val canOfferTaskOrDraneZa =
                getCanOfferTaskOrDraneZaState.invoke() as? GetCanOfferTaskOrDraneZaState.CanOfferResult.ValueResult
                    ?: return@launchAction

            when (canOfferTaskOrDraneZa.canOfferTaskOrDraneZaState) {
                GetCanOfferTaskOrDraneZaState.CanOfferTaskOrDraneZaState.NONE -> Unit
                GetCanOfferTaskOrDraneZaState.CanOfferTaskOrDraneZaState.CAN_OFFER_TASK -> {
                    eventController.trackJobOfferIntent(userId = initInfo.userId)
                    // CODE_START_TASK routes the sheet's executor-choice success back to the
                    // refresh branch in onNavigationResult.
                    navigate(
                        navigationCommand =
                        TaskManagementBottomSheetRequest(
                            actionTaskState = ActionTaskState.CAN_OFFER_TASK,
                            userId = initInfo.userId
                        ),
                        requestCode = CODE_START_TASK
                    )
                }
                GetCanOfferTaskOrDraneZaState.CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR -> {
                    eventController.trackPrinoRioIntent(userId = initInfo.userId)
                    navigate(
                        navigationCommand =
                        TaskManagementBottomSheetRequest(
                            actionTaskState = ActionTaskState.CAN_CHOOSE_EXECUTOR,
                            userId = initInfo.userId
                        ),
                        requestCode = CODE_START_TASK
                    )
                }
            }
        }
    }

    /**
     * The menu's complaint option is shown according to the profile's isChatAvailable flag; an
     * Empty profile shows no menu.
     */
    internal fun onMenuClick() {
        launchAction {
            when (val result = getProfile.loadProfile()) {
                is GetProfile.ProfileResult.Empty -> return@launchAction
                is GetProfile.ProfileResult.ProfileData -> {
                    UserProfileCommand.ShowMenuRequest(
                        isViewComplaintAvailable = result.isChatAvailable
                    )
                }
            }.let { sendCommand(it) }
        }
    }

    /**
     * Photos from every album are flattened in album order into one id list, and initialPhoto
     * indexes that flat list. For albums of 3 and 2 photos, the list has 5 ids, and index 3 is the
     * first photo of the second album.
     */
    internal fun onPhotoClick(initialPhoto: Int) {
        launchAction {
            getGallery.fetchGallery().let {
                it as GetGallery.GalleryResult.Value
                it.gallery.albums.flatMap { album -> album.photos }
            }.let { photos ->
                photos.map { it.id }
            }.let {
                PhotoPagerRequest(
                    photos = it,
                    initialPhoto = initialPhoto
                )
            }.let {
                navigate(
                    navigationCommand = it,
                    requestCode = CODE_INFO_DIALOG_RESULT
                )
            }
        }
    }

    /**
     * Either exit ends the action quietly: no profile data, or no original URL resolved for the
     * avatar id and preset flag.
     */
    internal fun onProfileAvatarClick() {
        launchAction {
            val profile = getProfile.loadProfile() as? GetProfile.ProfileResult.ProfileData
                ?: return@launchAction
            val profileAvatarUrl =
                serverUrlResolver.originalAvatarUrl(
                    avatarId = profile.avatarId,
                    isPreset = profile.isAvatarPreset
                ) ?: return@launchAction
            navigate(
                navigationCommand = AvatarViewRequest(
                    avatarUrl = profileAvatarUrl
                ),
                requestCode = CODE_INFO_DIALOG_RESULT
            )
        }
    }

    /**
     * initialPhoto indexes the random review's media, not the gallery. Without profile data or a
     * random review, nothing opens.
     */
    internal fun onReviewPhotoClick(initialPhoto: Int) {
        launchAction {
            val randomReview =
                (getProfile.loadProfile() as? GetProfile.ProfileResult.ProfileData)?.randomReview
                    ?: return@launchAction
            randomReview.media
                .map { it.id }
                .let {
                    PhotoPagerRequest(
                        photos = it,
                        initialPhoto = initialPhoto
                    )
                }.let { navigate(navigationCommand = it) }
        }
    }

    /**
     * Each gallery album becomes a TorbeNoRequest.Album built from positional arguments, whose
     * order must match that constructor: id, avatar id, null, title, description, photo ids. Video
     * is turned off for this screen.
     */
    internal fun onSeeAllWorksClick() {
        launchAction {
            getGallery.fetchGallery().let {
                it as GetGallery.GalleryResult.Value
                it.gallery.albums.map { album ->
                    TorbeNoRequest.Album(
                        album.id,
                        album.avatarId,
                        null,
                        album.title,
                        album.description,
                        album.photos.map { photo -> photo.id }
                    )
                }
            }.let {
                TorbeNoRequest(
                    isVideoEnabled = false,
                    albums = it
                )
            }.let {
                navigate(navigationCommand = it, requestCode = CODE_INFO_DIALOG_RESULT)
            }
        }
    }

    internal fun onShareClick() {
        launchAction {
            when (val result = getProfile.loadProfile()) {
                is GetProfile.ProfileResult.Empty -> return@launchAction
                is GetProfile.ProfileResult.ProfileData -> {
                    // The share link is the resolved URL for the profile's id, sent to the view
                    // along with the localized share title.
                    serverUrlResolver.userUrl(result.id).let { url ->
                        UserProfileCommand.ShareProfileRequest(
                            deepLink = url,
                            shareTitle = resourcesManager.getString(StringRes.shareTitle)
                        )
                    }
                }
            }.let { sendCommand(it) }
        }
    }

    /**
     * Opens the certificate pager at the first certificate.
     */
    internal fun onDefaultCertificateClick() = onCertificateClick(
        initialCertificate = 0
    )

    /**
     * Navigation happens even for an Empty profile; in that case, startQuotedReviewId is null. The
     * taskId comes from initInfo.
     */
    internal fun onShowAllReviewsClick(revieweeId: Long) {
        launchAction {
            val profile = getProfile.loadProfile()
            val randomReview = when (profile) {
                is GetProfile.ProfileResult.Empty -> null
                is GetProfile.ProfileResult.ProfileData -> profile.randomReview
            }
            // CODE_GET_RANDOM_REVIEW lets the reviews screen return a review, which
            // onNavigationResult stores through getProfile.updateRandomReview.
            BraleBexRequest(
                revieweeId = revieweeId,
                taskId = initInfo.taskId,
                startQuotedReviewId = randomReview?.reviewId
            ).let { navigate(navigationCommand = it, requestCode = CODE_GET_RANDOM_REVIEW) }
        }
    }

    /**
     * The cast expects loaded profile data. Badges open only when validationStatus is VALIDATED;
     * any other status ends the action.
     */
    internal fun onStatusBadgeClick() {
        launchAction {
            val profile =
                getProfile.loadProfile() as GetProfile.ProfileResult.ProfileData
            if (profile.validationStatus != ValidationStatus.VALIDATED) return@launchAction
            openAllBadges()
        }
    }

    /**
     * Navigates directly without launchAction or a request code, so nothing from the badges screen
     * reaches onNavigationResult through a code branch.
     */
    internal fun openAllBadges() {
        navigate(navigationCommand = AllBadgesRequest)
    }
}
