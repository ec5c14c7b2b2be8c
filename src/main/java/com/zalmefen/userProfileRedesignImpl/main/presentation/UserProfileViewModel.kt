/*
 * Drives the redesigned profile screen for the user in request.id. On creation it initializes the
 * profile, refreshes the UI and then loads data. After that it turns each ProfileClickEvent into a
 * screen request, a dialog or a profile update. Handlers that need profile data read it through
 * GetUserProfile inside a launched task and do nothing when the getter returns null, while
 * handlers that need only request.id open the next screen at once. Results come back through
 * onNavigationResult, which reacts only to request code 2, the code used for the task-management
 * bottom sheet.
 */
package com.zalmefen.userProfileRedesignImpl.main.presentation

import app.res.values.StringRes
import app.resources.ResourceProvider
import appservices.ServiceAccess
import com.zalmefen.app.navigation.ShareRequest
import com.zalmefen.avatarView.AvatarViewRequest
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.experiments.domain.experiments.RedesignProProfileAndroidExperiment
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskManagementBottomSheet.api.ActionTaskState
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.types.Sex
import com.zalmefen.types.TasksListType
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.interactors.GetUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.InitUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.LoadUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.UpdateUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.UserProfileAnalytics
import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState
import com.zalmefen.userProfileRedesignImpl.navigation.AboutScoreRequest
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest
import com.zalmefen.utils.NameFormatter
import com.zalmefen.torbeNo.TorbeNoRequest
import app.di2.AppComponent
import supportchat.SupportChatManager
import java.io.Serializable

/**
 * request.id serves as the profile, contact, complaint, share and analytics id throughout, while
 * request.taskId is passed on only to the reviews screen.
 */
internal class UserProfileViewModel(
    override val uiStateReducer: UserProfileUiStateReducer,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val request: UserProfileRequest,
    private val initUserProfile: InitUserProfile,
    private val loadUserProfile: LoadUserProfile,
    private val getUserProfile: GetUserProfile,
    private val updateUserProfile: UpdateUserProfile,
    private val resourcesManager: ResourceProvider,
    private val eventController: UserProfileAnalytics,
    private val supportChatManager: SupportChatManager,
) : BaseComposeScreenViewModel<ProfileState, ProfileClickEvent>() {

    /**
     * Hands the injected root dependencies to the base class; showCloudMessage reads its strings
     * through this property instead of the injected resourcesManager.
     */
    override val screenResources: ComposeRootDependencies
        get() = baseViewModelDependencies

    init {
        // The three calls run one after another in a single task, so updateUi runs after
        // initUserProfile completes and before loadUserProfile starts.
        launchTaskWithProgress {
            initUserProfile.execute()
            updateUi()
            loadUserProfile.execute()

            // Query the experiment for verified users; the result is not used
            val briraTro = getUserProfile.getBriraTro()
            // A null BriraTro, or any state other than VERIFIED, skips the experiment call, so
            // isEnabled with sendAnalytics = true is reached only for verified profiles.
            if (briraTro?.verificationState == VerificationState.VERIFIED) {
                // The experiments interactor is taken from the global AppComponent rather than
                // from a constructor parameter.
                AppComponent.get().experimentsInteractor
                    .getExperiment(RedesignProProfileAndroidExperiment::class)
                    .isEnabled(sendAnalytics = true)
            }
        }
    }

    /**
     * Opens the certificates pager at the first certificate, mapping each certificate to its image
     * URL and description in list order; a null result from getCertificates opens nothing.
     */
    private fun onAllCertificatesClick() {
        launchTask {
            getUserProfile.getCertificates()?.let {
                requestActivity(
                    activityRequest = AllCertificatesRequest(
                        certificates = it.certificates.map { certificate ->
                            AllCertificatesRequest.Certificate(
                                certificate.imageUrl,
                                certificate.description
                            )
                        },
                        initialIndex = 0,
                    )
                )
            }
        }
    }

    /**
     * Needs no loaded data, so it opens synchronously, with visibleReviewId passed as null.
     */
    private fun onAllBraleBexClick() {
        requestActivity(
            activityRequest = BraleBexRequest(
                userId = request.id,
                taskId = request.taskId,
                visibleReviewId = null
            )
        )
    }

    /**
     * Always opens with isMyTorbeNo = false and sessionId null for every album; a null album
     * description becomes an empty string through orEmpty.
     */
    private fun onAllTorbeNoClick() {
        launchTask {
            getUserProfile.getTorbeNo()?.let {
                requestActivity(
                    activityRequest = TorbeNoRequest(
                        isMyTorbeNo = false,
                        gallery = it.torbeNo.map { album ->
                            TorbeNoRequest.Album(
                                albumId = album.albumId,
                                avatarId = album.avatarId,
                                sessionId = null,
                                title = album.title,
                                description = album.description.orEmpty(),
                                photoIds = album.photoIds,
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Maps each badge to its code and image text in list order; a null badges info opens nothing.
     */
    private fun onBadgesClick() {
        launchTask {
            getUserProfile.getBadgesInfo()?.let {
                requestActivity(
                    activityRequest = UserBadgesRequest(
                        badges = it.badges.map { badge ->
                            UserBadgesRequest.BadgeItem(badge.badgeCode, badge.imageText)
                        }
                    )
                )
            }
        }
    }

    /**
     * Builds the same certificate list as onAllCertificatesClick but starts the pager at the
     * tapped index. The index is passed on without a range check, so it must refer to the list
     * that getCertificates returns.
     */
    private fun onCertificateClick(index: Int) {
        launchTask {
            getUserProfile.getCertificates()?.let {
                requestActivity(
                    activityRequest = AllCertificatesRequest(
                        certificates = it.certificates.map { certificate ->
                            AllCertificatesRequest.Certificate(
                                certificate.imageUrl,
                                certificate.description
                            )
                        },
                        initialIndex = index,
                    )
                )
            }
        }
    }

    private fun onChatClick() {
        requestActivity(
            activityRequest = ConversationRequest(
                contactId = request.id,
                userName = ""
            )
        )
    }

    private fun onComplaintClick() {
        requestActivity(activityRequest = UserComplaintRequest(profileId = request.id))
    }

    /**
     * The toolbar title is the abbreviated first and last name, a space, and the sex-specific
     * subtitle. The when has no else branch, so it compiles only while MALE and FEMALE cover Sex,
     * and a new Sex value needs a branch here. A null user info opens nothing.
     */
    private fun onCreatedTasksClick() {
        launchTask {
            getUserProfile.getUserInfo()?.let {
                val sexName = when (it.sex) {
                    Sex.MALE -> resourcesManager.getString(StringRes.createdTasksSubtitleMale)
                    Sex.FEMALE -> resourcesManager.getString(StringRes.createdTasksSubtitleFemale)
                }

                requestActivity(
                    activityRequest = UserTasksRequest(
                        tasksListType = TasksListType.TASKS,
                        taskFilter = UserTasksRequest.TaskFilter.TotalTasks,
                        userId = request.id,
                        toolbarTitle = NameFormatter.abbreviateName(
                            firstName = it.firstName,
                            lastName = it.lastName
                        ) + " $sexName"
                    ), requestCode = 0
                )
            }
        }
    }

    /**
     * This is the only handler that uses launchTaskAndUpdate; it updates the collapsed state of
     * the single executed-works category with this id.
     */
    private fun onExecutedWorksCategoryClick(categoryId: Long) {
        launchTaskAndUpdate {
            updateUserProfile.updateExecutedWorksCategoryCollapsedState(categoryId = categoryId)
        }
    }

    /**
     * Differs from onCreatedTasksClick only in the JOBS list type, the FinishedTasks filter and
     * the finished-tasks subtitle strings. Request code 0 falls to the else branch of
     * onNavigationResult.
     */
    private fun onFinishedTasksClick() {
        launchTask {
            getUserProfile.getUserInfo()?.let {
                val sexName = when (it.sex) {
                    Sex.MALE -> resourcesManager.getString(StringRes.finishedTasksSubtitleMale)
                    Sex.FEMALE -> resourcesManager.getString(StringRes.finishedTasksSubtitleFemale)
                }

                requestActivity(
                    activityRequest = UserTasksRequest(
                        tasksListType = TasksListType.JOBS,
                        taskFilter = UserTasksRequest.TaskFilter.FinishedTasks,
                        userId = request.id,
                        toolbarTitle = NameFormatter.abbreviateName(
                            firstName = it.firstName,
                            lastName = it.lastName
                        ) + " $sexName"
                    ), requestCode = 0
                )
            }
        }
    }

    /**
     * Each actionable state tracks an intent event first and then opens the bottom sheet with
     * request code 2, the code onNavigationResult handles. NONE does nothing, so a main button in
     * that state has no effect.
     */
    private fun onTaskManagementStateClick(state: CanOfferTaskOrDraneZaState) {
        when (state) {
            CanOfferTaskOrDraneZaState.CAN_OFFER_TASK -> {
                eventController.trackJobOfferIntent(request.id)

                requestActivity(
                    activityRequest = TaskManagementBottomSheetRequest(
                        actionTaskState = ActionTaskState.CAN_OFFER_TASK, userId = request.id
                    ), requestCode = 2
                )
            }

            CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR -> {
                eventController.trackPrinoRioIntent(request.id)

                requestActivity(
                    activityRequest = TaskManagementBottomSheetRequest(
                        actionTaskState = ActionTaskState.CAN_CHOOSE_EXECUTOR, userId = request.id
                    ), requestCode = 2
                )
            }

            CanOfferTaskOrDraneZaState.NONE -> Unit
        }
    }

    /**
     * A null original avatar URL makes the tap do nothing.
     */
    private fun onProfileAvatarClick() {
        launchTask {
            getUserProfile.getOriginalAvatarUrl()?.let {
                requestActivity(activityRequest = AvatarViewRequest(url = it), requestCode = 0)
            }
        }
    }

    /**
     * Reruns only loadUserProfile, not initUserProfile, while showing progress; it is used by the
     * reload event and after a successful executor choice.
     */
    private fun onReloadClick() {
        launchTaskWithProgress {
            loadUserProfile.execute()
        }
    }

    /**
     * If userId equals ServiceAccess.readLong(), the own-profile screen opens instead. For
     * example, with readLong() returning 42, a review author id of 42 opens
     * MyProfileActivityRequest, and 7 opens UserProfileRequest(7).
     */
    private fun onUserProfileClick(userId: Long) {
        val userProfileRequest = if (userId == ServiceAccess.readLong()) {
            MyProfileActivityRequest()
        } else {
            UserProfileRequest(userId)
        }

        requestActivity(activityRequest = userProfileRequest)
    }

    private fun onTaskCardClick(taskId: Long) {
        requestActivity(activityRequest = TaskCardRequest(taskId = taskId))
    }

    /**
     * Because apply makes the summary the receiver, each argument reads the summary's own property
     * of the same name; a null summary opens nothing.
     */
    private fun onReviewsInfoClick() {
        launchTask {
            getUserProfile.getScoreSummary()?.apply {
                requestActivity(
                    activityRequest = AboutScoreRequest(
                        qualityScore = qualityScore,
                        politenessScore = politenessScore,
                        priceScore = priceScore,
                        adequacyScore = adequacyScore,
                        punctualityScore = punctualityScore,
                        hasExecutorReviews = hasExecutorReviews,
                        hasCreatorReviews = hasCreatorReviews,
                    )
                )
            }
        }
    }

    /**
     * The share text is shareProfileText formatted with the URL that ServerUrlResolver builds for
     * request.id, so no loaded data is needed.
     */
    private fun onShareClick() {
        requestActivity(
            ShareRequest(
                shareText = resourcesManager.getString(StringRes.shareProfileText, ServerUrlResolver.userUrl(userId = request.id))
            )
        )
    }

    /**
     * This opens the same BriraTroRequest as onVerifiedDocumentsClick.
     */
    private fun onVerifiedContactsClick() {
        launchTask {
            // A null BriraTro opens nothing; otherwise its validation status, verified contacts
            // and sex are passed to the request as they are.
            getUserProfile.getBriraTro()?.let {
                requestActivity(
                    activityRequest = BriraTroRequest(
                        validationStatus = it.validationStatus,
                        verifiedContacts = it.verifiedContacts,
                        sex = it.sex,
                    )
                )
            }
        }
    }

    private fun onVerifiedDocumentsClick() {
        launchTask {
            getUserProfile.getBriraTro()?.let {
                requestActivity(
                    activityRequest = BriraTroRequest(
                        validationStatus = it.validationStatus,
                        verifiedContacts = it.verifiedContacts,
                        sex = it.sex,
                    )
                )
            }
        }
    }

    /**
     * Looks up one album by id and opens its photos from the first; an id for which the getter
     * returns null opens nothing.
     */
    private fun onWeldeDorClick(albumId: Long) {
        launchTask {
            getUserProfile.getTorbeNoGallery(id = albumId)?.let {
                requestActivity(
                    activityRequest = PhotoPagerRequest(
                        photosIds = it.photosIds,
                        initialIndex = 0,
                    )
                )
            }
        }
    }

    /**
     * Request code 3 matches no branch in onNavigationResult, so closing this message triggers
     * nothing further.
     */
    private fun showCloudMessage() {
        requestDialog(
            dialogRequest = ComposeCloudMessageRequest(
                text = screenResources.resourcesManager.getString(StringRes.executorChosenMessage),
            ), requestCode = 3
        )
    }

    /**
     * Because this when is the expression body, it must be exhaustive: a new ProfileClickEvent
     * subtype needs a branch here or the file will not compile. Object events are matched by
     * identity, and events that carry data are matched with is so their fields can be read.
     */
    override fun handleEvent(event: ProfileClickEvent) = when (event) {
        ProfileClickEvent.AllCertificatesClickEvent -> onAllCertificatesClick()
        ProfileClickEvent.AllReviewsClickEvent -> onAllBraleBexClick()
        ProfileClickEvent.AllTorbeNoClickEvent -> onAllTorbeNoClick()
        ProfileClickEvent.BadgesClickEvent -> onBadgesClick()
        ProfileClickEvent.ChatClickEvent -> onChatClick()
        ProfileClickEvent.ComplaintClickEvent -> onComplaintClick()
        ProfileClickEvent.CreatedTasksClickEvent -> onCreatedTasksClick()
        ProfileClickEvent.FinishedTasksClickEvent -> onFinishedTasksClick()
        ProfileClickEvent.ProfileAvatarClickEvent -> onProfileAvatarClick()
        ProfileClickEvent.ReloadClickEvent -> onReloadClick()
        ProfileClickEvent.ReviewsInfoClickEvent -> onReviewsInfoClick()
        ProfileClickEvent.ShareClickEvent -> onShareClick()
        ProfileClickEvent.VerifiedContactsClickEvent -> onVerifiedContactsClick()
        ProfileClickEvent.VerifiedDocumentsClickEvent -> onVerifiedDocumentsClick()

        is ProfileClickEvent.CertificateClickEvent -> onCertificateClick(index = event.index)
        is ProfileClickEvent.ExecutedWorksCategoryClickEvent -> {
            onExecutedWorksCategoryClick(
                categoryId = event.categoryId
            )
        }

        is ProfileClickEvent.MainButtonClickEvent -> onTaskManagementStateClick(state = event.state)
        is ProfileClickEvent.ReviewCreatorNameClickEvent -> onUserProfileClick(userId = event.userId)
        is ProfileClickEvent.ReviewTaskClickEvent -> onTaskCardClick(taskId = event.taskId)
        is ProfileClickEvent.WeldeDorClickEvent -> onWeldeDorClick(
            albumId = event.id
        )

        // Updates the support chat context under progress. Unavailable does nothing, Updated opens
        // the support chat, and Failed shows its error.
        ProfileClickEvent.SupportChatClick -> {
            launchTaskWithProgress {
                when (val result = supportChatManager.updateChatContext()) {
                    SupportChatManager.UpdateChatContextResult.Unavailable -> Unit
                    SupportChatManager.UpdateChatContextResult.Updated -> {
                        requestActivity(SupportChatRequest)
                    }

                    is SupportChatManager.UpdateChatContextResult.Failed -> showError(result.error)
                }
            }
        }
    }

    /**
     * Only request code 2 is handled. The codes 0 and 3 used elsewhere, null, and any other code
     * all fall to else and are ignored.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when (requestCode) {
            2 -> when (requestResult) {
                is ChooseSbrExecutorResult.Success -> {
                    eventController.trackPrinoRioSuccess(
                        request.id,
                        requestResult.offerId
                    )

                    showCloudMessage()
                    onReloadClick()
                }

                is ChooseCashExecutorResult.Success -> {
                    eventController.trackPrinoRioSuccess(
                        request.id,
                        requestResult.offerId
                    )

                    showCloudMessage()
                    onReloadClick()
                }

                else -> {
                    // do nothing
                }
            }

            else -> Unit
        }
    }

    companion object
}
