/*
 * Shows one user's profile as a passive view: the presenter pushes data in through the
 * UserProfileView methods, and every tap is forwarded to the controller. onCreate calls
 * loadProfile, which turns the request into ZalbeRenInfo, gets a fragment-scoped
 * UserProfileViewModel, injects this fragment from its component and sets model to
 * component.model.init(this). onViewCreated then wires the listeners, the video player and a
 * back-press callback. The badges, certificates and gallery lists create their adapters on the
 * first call and reuse them afterwards. The video section switches between an inline layout and a
 * landscape layout through two callbacks that undo each other's steps, and handleEvent carries
 * one-off commands.
 */
package com.zalmefen.userProfileImpl.android

import actions.ViewAction
import privevex.BadgesAdapter
import privevex.CertificatesAdapter
import privevex.PhotosAdapter
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import badge.Badge
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.SpaceItemDecoration
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileImpl.domain.OpenSource
import com.zalmefen.userProfileImpl.presentation.UserProfileCommand
import com.zalmefen.userProfileImpl.presentation.UserProfileController
import com.zalmefen.userProfileImpl.presentation.UserProfilePresenter
import com.zalmefen.userProfileImpl.presentation.UserProfileView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.inflate
import com.zalmefen.utils.setVisible
import app.binding3.ProfileBinding
import app.imageLoading.ImageLoaderHolder
import imageLoading.loadImage
import app.injection.userprofile.UserProfileComponent
import navigation.startActivityOrRunFragment
import res.R
import zalbeRen.JobOffer
import zalbeRen.ZalbeRenInfo

class UserProfileFragment : BaseFragment(), UserProfileView {

    companion object {
        /**
         * The request must be set here, before the fragment is added, because loadProfile reads it
         * during onCreate.
         */
        fun newInstance(request: UserProfileRequest): UserProfileFragment {
            return UserProfileFragment().apply { this.request = request }
        }
    }

    /**
     * Read once in loadProfile to build ZalbeRenInfo, and again in onViewCreated for the id that
     * the counter and user-link clicks pass on.
     */
    private var request: UserProfileRequest by argumentDelegate()

    /**
     * Bound to the view returned by onCreateView, so it is used only from onViewCreated onward and
     * in the presenter callbacks that follow.
     */
    private val binding by viewBindingDelegate(ProfileBinding::bind)

    /**
     * Set in loadProfile from the return value of init(this); controller is assigned nowhere in
     * this class, yet every listener below calls it.
     */
    override lateinit var model: UserProfilePresenter
    override lateinit var controller: UserProfileController

    /**
     * These three adapters stay null until the first showBadges, showGallery or showCertificates
     * call. While one is non-null, later calls only hand it the new list.
     */
    private var badgesAdapter: BadgesAdapter? = null
    private var galleryAdapter: PhotosAdapter? = null
    private var certificatesAdapter: CertificatesAdapter? = null

    /**
     * loadProfile runs before super.onCreate, so model and the injected members are already set
     * when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        loadProfile()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The menu itself is inflated onto the toolbar in setupToolbar, not through an
        // options-menu callback.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The refresh spinner is turned off only when StopSwipeRefreshRequest reaches handleEvent,
        // so the controller must send that command after each refresh.
        binding.swipeRefreshLayout.setOnRefreshListener { controller.onRefresh() }
        binding.statusButton.setOnClickListener { controller.onStatusClick() }
        binding.avatarImage.setOnClickListener { controller.onAvatarClick() }
        binding.actionLinkView.setOnClickListener { controller.onActionLinkClick() }
        binding.infoLinkView.setOnClickListener { controller.onInfoLinkClick() }
        // The id is read once and captured by the three click lambdas below, so every one of them
        // reports the same request id.
        val jobId = request.id
        binding.primaryCounterLayout.setOnClickListener { controller.onPrimaryCounterClick(jobId) }
        binding.secondaryCounterLayout.setOnClickListener { controller.onSecondaryCounterClick(jobId) }
        binding.userLinkView.setOnClickListener { controller.onUserLinkClick(jobId) }
        binding.mainButton.setOnMainButtonClickListener {
            controller.onMainButtonClick()
        }
        setupMainButton()

        // The anonymous object's g receives the player instance, builds a wj.g_2 over this view
        // and that player with three flags, and installs the result of v() as the view's custom
        // player UI. The boolean and the options object, built with two zero values, are passed
        // alongside it.
        binding.videoPlayerView.e(
            object : uj.a_2() {
                override fun g(youTubePlayer: tj.b_2) {
                    val uiCustomizer =
                        wj.g_2(binding.videoPlayerView, youTubePlayer)
                            .apply {
                                C(true)
                                E(false)
                                D(true)
                            }
                    binding.videoPlayerView.setCustomPlayerUi(uiCustomizer.v())
                }
            },
            true,
            vj.a_2.a_3()
                .d(0)
                .e(0)
                .c()
        )

        // Registered with viewLifecycleOwner, so the callback is removed when the fragment's view
        // is destroyed and cannot touch a stale binding. When videoPlayerView.f() is true, the
        // press goes to the player's c() and goes no further.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                if (binding.videoPlayerView.f())
                    binding.videoPlayerView.c()
                else {
                    // Lets the dispatcher pass the back press on to the next callback
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.j()
                    // Re-enabled straight away, so the next back press reaches the player check
                    // first again.
                    isEnabled = true
                }
            }

        // The indices are fixed slot positions 0, 1 and 2, matching showFirstPhoto,
        // showSecondPhoto and showThirdPhoto.
        binding.firstPhotoImage.setOnClickListener { controller.onPhotoClick(0) }
        binding.secondPhotoImage.setOnClickListener { controller.onPhotoClick(1) }
        binding.thirdPhotoImage.setOnClickListener { controller.onPhotoClick(2) }
    }

    /**
     * Runs from onCreate, before any view exists, and only reads request.
     */
    private fun loadProfile() {
        val jobId = request.id
        val jobOfferId = request.jobOfferId
        // Maps the request's open source one to one onto the domain enum. Because the when is an
        // expression, it must be exhaustive, so a new request value will not compile until it is
        // mapped here.
        val source = when (request.openSource) {
            UserProfileRequest.OpenSource.DEFAULT -> OpenSource.DEFAULT
            UserProfileRequest.OpenSource.EXECUTOR_LIST -> OpenSource.EXECUTOR_LIST
            UserProfileRequest.OpenSource.RECOMMENDED_EXECUTOR_LIST -> OpenSource.RECOMMENDED_EXECUTOR_LIST
        }
        val targetCreatingJobsCount = request.taskId
        val jobOffer = request.jobOffer
        // A null jobOffer becomes JobOffer(0, false). For example, a request without an offer
        // yields availableToInviteRecommendedExecutors = 0 and jobOffered = false.
        val infoParams = ZalbeRenInfo(
            id = jobId,
            jobOfferId = jobOfferId,
            source = source,
            taskId = targetCreatingJobsCount,
            jobOffer = JobOffer(
                availableToInviteRecommendedExecutors = jobOffer?.availableToInviteRecommendedExecutors
                    ?: 0,
                jobOffered = jobOffer?.jobOffered ?: false,
            ),
        )

        // The provider is scoped to this fragment. The factory built from infoParams is used only
        // when no UserProfileViewModel exists yet. After a configuration change, the existing
        // instance and its component come back, and the freshly built infoParams are not used.
        val viewModel = ViewModelProvider(
            this,
            UserProfileViewModel.createFactory(infoParams)
        ).get(UserProfileViewModel::class.java)

        val component: UserProfileComponent = viewModel.component
        component.inject(this)
        // init(this) attaches this fragment as the view, and its return value becomes model. The
        // component's inject call runs first, so injected members are in place before the
        // presenter is initialised.
        model = component.model.init(this)
    }

    private fun setupMainButton() {
        binding.mainButton.setOnMainButtonClickListener {
            controller.onMainButtonClick()
        }
    }

    /**
     * The navigation icon calls the dispatcher's j(), the same call the back callback makes in its
     * fallback branch. The action_more view found here is also the anchor for the menu popup in
     * handleEvent.
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.j() }
        binding.toolbar.x(R.menu.menu_user_profile)
        binding.toolbar.findViewById<View>(R.id.action_more).setOnClickListener { controller.onMoreClick() }
    }

    /**
     * The text is always assigned, but the note is shown only when it holds a non-whitespace
     * character.
     */
    override fun showCountersNote(text: String) {
        binding.countersNote.text = text
        binding.countersNote.setVisible(!text.isBlank())
    }

    override fun setName(name: String) {
        binding.toolbar.title = name
    }

    /**
     * While the button container is shown, the content gets bottom padding equal to
     * main_button_container_height. When it is hidden, that padding goes back to 0. Both branches
     * set left, top and right padding to 0.
     */
    override fun setMainButtonVisible(isVisible: Boolean) {
        binding.mainButtonContainer.setVisible(isVisible)
        if (isVisible) {
            val bottomPadding = resources.getDimension(R.dimen.main_button_container_height).toInt()
            binding.contentLayout.setPadding(0, 0, 0, bottomPadding)
        } else {
            binding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun setMainButtonText(text: String) {
        binding.mainButton.setMainButtonLabel(text)
    }

    /**
     * Each BadgeData becomes Badge(url, text). On the first call, the recycler gets a horizontal
     * layout manager and 14dp spacing. The decoration is added only in this branch, so repeated
     * calls do not stack spacing. The badge listener carries no index, so the controller learns
     * only that some badge was tapped.
     */
    override fun showBadges(badges: List<UserProfileView.BadgeData>) {
        if (badgesAdapter != null) {
            badgesAdapter?.setBadges(badges.map { Badge(it.url, it.text) })
        } else {
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val bottomPadding = dpToPixels(requireContext(), 14)
            val decoration = SpaceItemDecoration(bottomPadding)
            val onClickListener = object : BadgesAdapter.OnBadgeClickListener {
                override fun onBadgeClick() {
                    controller.onBadgeClick()
                }
            }
            val adapter =
                    BadgesAdapter(badges.map { Badge(it.url, it.text) }, onClickListener).apply {
                        badgesAdapter = this
                    }

            binding.badgesRecycler.layoutManager = layoutManager
            binding.badgesRecycler.addItemDecoration(decoration)
            binding.badgesRecycler.adapter = adapter
        }
    }

    /**
     * The no-reviews view and the review counters block are kept mutually exclusive: exactly one
     * of them is visible.
     */
    override fun setNoReviewsVisible(isVisible: Boolean) {
        binding.noReviewsView.setVisible(isVisible)
        binding.reviewsCountersBlock.setVisible(isVisible.not())
    }

    override fun setOnline(isOnline: Boolean) {
        binding.onlineIndicator.setVisible(isOnline)
    }

    /**
     * The container's visibility follows whether url is null, and loadImage still receives a
     * non-null string in both cases.
     */
    override fun showSecondPhoto(url: String?) {
        binding.secondPhotoContainer.setVisible(url != null)
        binding.secondPhotoImage.loadImage(url.orEmpty())
    }

    override fun showFirstPhoto(url: String?) {
        binding.firstPhotoContainer.setVisible(url != null)
        binding.firstPhotoImage.loadImage(url.orEmpty())
    }

    /**
     * The same null rule as the other photo slots applies. isBlurred switches loading from
     * loadImage to ImageLoaderHolder.imageLoader.loadBlurred for this slot only.
     */
    override fun showThirdPhoto(url: String?, isBlurred: Boolean) {
        binding.thirdPhotoContainer.setVisible(url != null)
        if (isBlurred) {
            ImageLoaderHolder.imageLoader.loadBlurred(binding.thirdPhotoImage, url.orEmpty())
        } else {
            binding.thirdPhotoImage.loadImage(url.orEmpty())
        }
    }

    override fun showAvatar(avatarUrl: String?) {
        ImageLoaderHolder.loadAvatar(binding.avatarImage, avatarUrl)
    }

    override fun setRatingsVisible(isVisible: Boolean) {
        binding.ratingsBlock.setVisible(isVisible)
    }

    override fun showLastVisitTime(lastVisitTimeString: String) {
        binding.toolbar.subtitle = lastVisitTimeString
    }

    override fun showAgeCity(ageCity: String) {
        binding.ageCityText.text = ageCity
        binding.ageCityText.setVisible(ageCity.isNotBlank())
    }

    /**
     * The author name is formatted into the show_all_reviews_by_given_user string, not shown on
     * its own.
     */
    override fun showRandomReview(
            userId: Long,
            randomReviewText: String,
            randomReviewAuthor: String
    ) {
        binding.randomReviewText.text = randomReviewText
        binding.randomReviewAuthorText.text = getString(
                R.string.show_all_reviews_by_given_user,
                randomReviewAuthor)
    }

    override fun showQualityScore(qualityScore: Int) {
        binding.qualityRating.rating = qualityScore
    }

    override fun showPolitenessScore(politenessScore: Int) {
        binding.politenessRating.rating = politenessScore
    }

    override fun showPunctualityScore(punctualityScore: Int) {
        binding.punctualityRating.rating = punctualityScore
    }

    override fun showAdequacyScore(adequacyScore: Int) {
        binding.adequacyRating.rating = adequacyScore
    }

    override fun showPriceScore(priceScore: Int) {
        binding.priceRating.rating = priceScore
    }

    /**
     * Both branches set both the icon and the text colour, so switching isRedHighlighted back to
     * false fully restores the default look.
     */
    override fun showNegativeReviews(negativeReviews: Int, isRedHighlighted: Boolean) {
        binding.negativeReviewsCount.text = negativeReviews.toString()
        if (isRedHighlighted) {
            binding.negativeReviewsIcon.setImageResource(R.drawable.ic_negative_reviews_red)
            binding.negativeReviewsCount.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.negative_reviews_red))
        } else {
            binding.negativeReviewsIcon.setImageResource(R.drawable.ic_negative_reviews)
            binding.negativeReviewsCount.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.negative_reviews_default))
        }
    }

    override fun showPositiveReviews(positiveReviews: Int) {
        binding.positiveReviewsCount.text = positiveReviews.toString()
    }

    override fun showCloudMessage(text: String) {
        with(binding.cloudMessageView) {
            setMessage(text)
            showWithDelay(3_000, 300)
        }
    }

    override fun setAttentionInfoVisible(isVisible: Boolean) {
        binding.attentionInfoView.setVisible(isVisible)
    }

    override fun showAttentionInfo(attentionInfo: String) {
        binding.attentionInfoView.text = attentionInfo
    }

    override fun setBadgesVisible(isVisible: Boolean) {
        binding.badgesBlock.setVisible(isVisible)
    }

    /**
     * Unlike showAgeCity and showHint, which use isNotBlank, this hides the text only when it is
     * empty. For example, " " stays visible while "" is hidden.
     */
    override fun showAbout(aboutText: String) {
        val show = !aboutText.isEmpty()
        binding.aboutText.setVisible(show)
        binding.aboutText.text = aboutText
    }

    override fun showUserId(userIdString: String) {
        binding.userIdText.text = userIdString
    }

    override fun showAverageRating(averageRating: String) {
        binding.averageRatingText.text = averageRating
    }

    override fun showPrimaryCounter(
            count: Long,
            description: String,
            userId: Long
    ) {
        binding.primaryCounterValue.text = count.toString()
        binding.primaryCounterDescription.text = description
    }

    override fun showSecondaryCounter(
            count: Long,
            description: String,
            userId: Long
    ) {
        binding.secondaryCounterValue.text = count.toString()
        binding.secondaryCounterDescription.text = description
    }

    override fun showRegistrationDate(registrationDateString: String) {
        binding.registrationDateText.text = registrationDateString
    }

    /**
     * The container is rebuilt on every call: old rows are removed, then one item_executed_work
     * view is inflated and added per entry, in list order. An empty list leaves the container
     * empty.
     */
    override fun showWorks(works: List<UserProfileView.ExecutedWork>) {
        if (binding.worksContainer.childCount != 0) {
            binding.worksContainer.removeAllViews()
        }
        for (executedWork in works) {
            val executedWorkDescriptionView =
                    binding.worksContainer.inflate(
                        R.layout.item_executed_work
                    )
            executedWorkDescriptionView
                    .findViewById<TextView>(R.id.work_rating_name)
                    .text = executedWork.ratingName

            executedWorkDescriptionView
                    .findViewById<TextView>(R.id.work_rating_in_category)
                    .text = executedWork.ratingInCategory

            // The city rating row is hidden when ratingInCategoryForCity is null or empty, so a
            // work without a city rating shows only two lines.
            executedWorkDescriptionView
                    .findViewById<TextView>(R.id.work_rating_in_category_for_city)
                    .apply {
                        text = executedWork.ratingInCategoryForCity
                        setVisible(
                                executedWork.ratingInCategoryForCity.isNullOrEmpty().not()
                        )
                    }

            binding.worksContainer.addView(executedWorkDescriptionView)
        }
    }

    /**
     * An empty id hides the player and returns before any observer or listener is registered. Each
     * non-empty call registers the lifecycle observer and both listeners below again.
     */
    override fun showVideo(videoId: String) {
        if (videoId.isEmpty()) {
            binding.videoPlayerView.setVisible(false)
            return
        }
        binding.videoPlayerView.setVisible(true)
        // The player follows the fragment view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(binding.videoPlayerView)
        // Consumes touches so the page does not scroll while the player is fullscreen
        val fullscreenViewDefault = View.OnTouchListener { _, _ -> true }
        // b() switches to a landscape layout: it locks landscape, sizes the player with
        // computePlayerSize, hides the toolbar, zeroes the margins, hides the system bars, scrolls
        // to the video section and blocks scrolling. a() undoes each of these steps. Setting the
        // height to 0 means match constraints in a ConstraintLayout, so the player returns to its
        // constrained size.
        binding.videoPlayerView.b(object :
                uj.c_2 {

            override fun a() {
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                binding.videoPlayerView.layoutParams.height = 0
                binding.toolbar.setVisible(true)
                showSystemBars()
                applyPlayerMargins()
                binding.scrollView.setOnTouchListener(null)
            }

            override fun b() {
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                binding.videoPlayerView.layoutParams.height = computePlayerSize()
                binding.toolbar.setVisible(false)
                resetPlayerMargins()
                hideSystemBars()
                binding.scrollView.scrollTo(0, binding.videoSection.top)
                binding.scrollView.setOnTouchListener(fullscreenViewDefault)
            }
        })
        // videoId is captured by the listener and handed, together with 0f, to the player's c once
        // the player instance arrives in a.
        binding.videoPlayerView.d(object :
                uj.b_2 {

            override fun a(youTubePlayer: tj.b_2) {
                youTubePlayer.c(videoId, 0f)
            }
        })
    }

    override fun setContactsVisible(isVisible: Boolean) {
        binding.contactsBlock.setVisible(isVisible)
    }

    override fun setExtraInfoVisible(isVisible: Boolean) {
        binding.extraInfoBlock.setVisible(isVisible)
    }

    /**
     * Works like showBadges, but with 8dp spacing, and the tapped certificate's index is passed to
     * the controller.
     */
    override fun showCertificates(certificates: List<UserProfileView.Certificate2>) {
        if (certificatesAdapter != null) {
            certificatesAdapter?.setCertificates(certificates)
        } else {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val bottomPadding = dpToPixels(requireContext(), 8)
            val decoration = SpaceItemDecoration(bottomPadding)
            val onClickListener = object : CertificatesAdapter.OnCertificateClickListener {
                override fun onCertificateClick(index: Int) {
                    controller.onCertificateClick(index)
                }
            }
            val adapter = CertificatesAdapter(certificates, onClickListener).apply {
                certificatesAdapter = this
            }
            binding.certificatesRecycler.layoutManager = layoutManager
            binding.certificatesRecycler.addItemDecoration(decoration)
            binding.certificatesRecycler.adapter = adapter
        }
    }

    override fun setGalleryVisible(isVisible: Boolean) {
        binding.galleryBlock.setVisible(isVisible)
    }

    override fun setCountersVisible(isVisible: Boolean) {
        binding.countersBlock.setVisible(isVisible)
    }

    override fun setStatusVisible(isVisible: Boolean) {
        binding.statusButton.setVisible(isVisible)
    }

    /**
     * The icon and the text share one visibility rule, so a blank hint hides both together.
     */
    override fun showHint(text: String) {
        binding.hintIcon.setVisible(text.isNotBlank())
        binding.hintText.setVisible(text.isNotBlank())
        binding.hintText.text = text
    }

    /**
     * icon, background and textColor are resource ids. The icon is placed at the start edge, and
     * the zeros mean no drawable on the other three edges. The background and colour are resolved
     * through ContextCompat against the current context.
     */
    override fun showStatus(icon: Int, statusText: String, textColor: Int, background: Int) {
        binding.statusButton.text = statusText
        binding.statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        binding.statusButton.background = ContextCompat.getDrawable(
                requireContext(), background)
        binding.statusButton.setTextColor(
                ContextCompat.getColor(requireContext(), textColor))
    }

    /**
     * Each rating's title and bar are toggled together, as in the other *RatingVisible methods, so
     * a title never shows without its bar.
     */
    override fun setAdequacyRatingVisible(isVisible: Boolean) {
        binding.adequacyTitle.setVisible(isVisible)
        binding.adequacyRating.setVisible(isVisible)
    }

    override fun setPolitenessRatingVisible(isVisible: Boolean) {
        binding.politenessTitle.setVisible(isVisible)
        binding.politenessRating.setVisible(isVisible)
    }

    override fun setPunctualityRatingVisible(isVisible: Boolean) {
        binding.punctualityTitle.setVisible(isVisible)
        binding.punctualityRating.setVisible(isVisible)
    }

    override fun setQualityRatingVisible(isVisible: Boolean) {
        binding.qualityTitle.setVisible(isVisible)
        binding.qualityRating.setVisible(isVisible)
    }

    override fun setVideoHeaderVisible(isVisible: Boolean) {
        binding.videoHeader.setVisible(isVisible)
    }

    override fun setCertificatesVisible(isVisible: Boolean) {
        binding.certificatesBlock.setVisible(isVisible)
    }

    /**
     * Works like showBadges with 8dp spacing. Photos come from gallery.allPhotos, and the tapped
     * index goes to onGalleryPhotoClick.
     */
    override fun showGallery(gallery: UserProfileView.Gallery) {

        if (galleryAdapter != null) {
            galleryAdapter?.setPhotos(gallery.allPhotos)
        } else {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val padding = dpToPixels(requireContext(), 8)
            val decoration = SpaceItemDecoration(padding)
            val onClickListener = object : PhotosAdapter.OnPhotoClickListener {
                override fun onPhotoClick(index: Int) {
                    controller.onGalleryPhotoClick(index)
                }
            }
            galleryAdapter =
                    PhotosAdapter(gallery.allPhotos, onClickListener).apply {
                        galleryAdapter = this
                    }
            binding.galleryRecycler.layoutManager = layoutManager
            binding.galleryRecycler.addItemDecoration(decoration)
            binding.galleryRecycler.adapter = galleryAdapter
        }
    }

    override fun setPriceRatingVisible(isVisible: Boolean) {
        binding.priceTitle.setVisible(isVisible)
        binding.priceRating.setVisible(isVisible)
    }

    /**
     * Rebuilt from scratch on each call, like showWorks. Each contact becomes a full-width
     * CellCommentView without a disclosure mark, and its underline is taken from the contact.
     */
    override fun showContacts(contacts: List<UserProfileView.Contact>) {
        if (binding.contactsContainer.childCount != 0) {
            binding.contactsContainer.removeAllViews()
        }
        for (contact in contacts) {
            val contactView = CellCommentView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                iconRes = contact.iconResId
                text = contact.titleText
                comment = contact.subtitleText
                hasDisclosure = false
                hasUnderline = contact.hasUnderline
            }

            binding.contactsContainer.addView(contactView)
        }
    }

    /**
     * Handles one-off commands from the presenter. The when is a statement with no else branch, so
     * any other ViewAction is silently ignored.
     */
    override fun handleEvent(request: ViewAction) {
        when (request) {
            is UserProfileCommand.StopSwipeRefreshRequest -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is UserProfileCommand.ShareProfileRequest -> {
                shareText(request.text, request.title)
            }
            is UserProfileCommand.ShowMenuRequest -> {
                // The popup is anchored to the toolbar's action_more view and receives hasChat.
                // Its three menu actions map one to one onto the controller's first, second and
                // third menu handlers.
                UserProfileMenuPopup(
                        requireContext(),
                        binding.toolbar.findViewById(R.id.action_more),
                        request.hasChat,
                        object : UserProfileMenuPopup.ProfileMenuListener {
                            override fun onFirstAction() {
                                controller.onFirstMenuActionClick()
                            }

                            override fun onSecondAction() {
                                controller.onSecondMenuActionClick()
                            }

                            override fun onThirdAction() {
                                controller.onThirdMenuActionClick()
                            }
                        }
                ).show()
            }
        }
    }

    /**
     * Restores the inline margins: 24dp at the top and left and right from dimension resources.
     * requestLayout is called so the changed margins take effect.
     */
    @Suppress("MagicNumber")
    private fun applyPlayerMargins() {
        val layoutParams = binding.videoPlayerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = dpToPixels(binding.videoPlayerView.context, 24)
        layoutParams.rightMargin =
                binding.videoPlayerView.context.resources.getDimensionPixelSize(R.dimen.video_player_margin_right)
        layoutParams.leftMargin =
                binding.videoPlayerView.context.resources.getDimensionPixelSize(R.dimen.video_player_margin_left)
        binding.videoPlayerView.requestLayout()
        binding.videoPlayerView.invalidate()
    }

    /**
     * Returns width in portrait and height in landscape, which is the short edge either way. On a
     * 1080 by 2400 display, portrait gives widthPixels 1080, and after rotation the landscape
     * heightPixels is also 1080. The value depends on the configuration at the moment of the call.
     */
    private fun computePlayerSize(): Int {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return if (isPortrait)
            resources.displayMetrics.widthPixels
        else
            resources.displayMetrics.heightPixels
    }

    /**
     * With decor-fits disabled, the window can lay out behind the system bars. The behavior
     * constant lets a swipe bring the bars back temporarily.
     */
    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(
                requireActivity().window,
                false
        )
        WindowInsetsControllerCompat(
                requireActivity().window,
                requireActivity().window.decorView
        ).run {
            a(WindowInsetsCompat.Type.i())
            e(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
    }

    /**
     * Zeroes the three margins that applyPlayerMargins sets, so the player can span the full width
     * in the landscape layout.
     */
    private fun resetPlayerMargins() {
        val layoutParams = binding.videoPlayerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.leftMargin = 0
        binding.videoPlayerView.requestLayout()
        binding.videoPlayerView.invalidate()
    }

    /**
     * Reverses hideSystemBars: the window fits the system windows again, and f is called with the
     * same type argument that hideSystemBars passed to a.
     */
    private fun showSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(
                requireActivity().window,
                true
        )
        WindowInsetsControllerCompat(
                requireActivity().window,
                requireActivity().window.decorView
        ).f(WindowInsetsCompat.Type.i())
    }


    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser titled with title, so the user picks the
     * target app. It is launched through startActivityOrRunFragment with null as the second
     * argument.
     */
    private fun shareText(shareText: String, title: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        val shareIntent = Intent.createChooser(sendIntent, title)
        startActivityOrRunFragment(shareIntent, null)
    }
}
