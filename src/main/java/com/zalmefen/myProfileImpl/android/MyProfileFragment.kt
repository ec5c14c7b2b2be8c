/*
 * Shows the signed-in user's own profile screen, sends its taps to the injected controller and
 * lets a presenter push data back through the MyProfileView setters. In onCreate, a component held
 * by a ViewModel injects the fragment and creates the presenter. Once the view exists, the setup
 * methods wire up clicks, three horizontal lists, pull-to-refresh and an embedded YouTube player.
 * The player's fullscreen mode rotates to landscape, hides the toolbar and system bars, and locks
 * scrolling. The exit callback the player hands over on entering fullscreen is kept in
 * exitPlayerFullscreen, and both the back-press callback and handleBackPressed use it. Rating rows
 * and contact rows are appended one view per call, so clearRatings and clearContacts have to run
 * before a refill or rows repeat.
 */
package com.zalmefen.myProfileImpl.android

import actions.ViewAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argument
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.SpaceItemDecoration
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.myProfileImpl.R
import com.zalmefen.myProfileImpl.databinding.CityRatingBinding
import com.zalmefen.myProfileImpl.databinding.ProfileFragmentMyProfileBinding
import com.zalmefen.myProfileImpl.presentation.MyProfileController
import com.zalmefen.myProfileImpl.presentation.MyProfilePresenter
import com.zalmefen.myProfileImpl.presentation.MyProfileView
import com.zalmefen.myProfileImpl.presentation.ProfileRequest
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.ResourceUtils.dpToPixels
import presentation.observer.ScreenLifecycle
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.lazyNone
import app.imageLoading.ImageLoaderHolder
import app.imageLoading.loadImage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.zalmefen.userProfileRedesignImpl.main.android.screen.VideoCueListener
import navigation.ActivityStarter
import app.navigation3.ActivityNavigator

/**
 * Every setter below writes into binding, which is bound to the fragment's view, so the
 * presenter's calls have to fall between onViewCreated and the view's teardown.
 */
class MyProfileFragment : BaseFragment(), MyProfileView {

    companion object {
        /**
         * Starts with an empty arguments Bundle; videoId, the only argument, is written later by
         * saveVideoId rather than passed in here.
         */
        fun newInstance() = MyProfileFragment().apply { arguments = Bundle() }
    }

    /**
     * Assigned in setupPresenter during onCreate; lifecycleDelegate reads it, so reading that
     * getter earlier hits an uninitialized lateinit and throws.
     */
    internal lateinit var presenter: MyProfilePresenter
    /**
     * Nothing in this class assigns it, so the component's inject call in setupPresenter has to
     * fill it before any click listener or lazy adapter reads it.
     */
    override lateinit var controller: MyProfileController
    override lateinit var activityNavigator: ActivityNavigator
    /**
     * A getter, not a stored value, so it returns whatever presenter is current at the time of the
     * call.
     */
    override val lifecycleDelegate: ScreenLifecycle get() = presenter

    /**
     * The player's way back from fullscreen while it fills the screen (the player hands it over on
     * entering), null otherwise.
     */
    private var exitPlayerFullscreen: (() -> Unit)? = null

    private val profileAdapter by lazyNone { ProfileAdapter() }
    /**
     * The adapters are created on first access in setupRecyclerViews, after injection in onCreate;
     * each bound reference captures the controller instance present at that moment.
     */
    private val certificatesAdapter by lazyNone { CertificateAdapter(controller::showCertificates) }
    private val galleriesAdapter by lazyNone { PhotoAdapter(controller::onGalleryPhotoClick) }

    private val binding: ProfileFragmentMyProfileBinding by viewBindingDelegate(ProfileFragmentMyProfileBinding::bind)
    /**
     * Id of the video last handed to the player; setSocialUrl compares against it to avoid cueing
     * the same url twice, and setupYouTubePlayer clears it for every new view.
     */
    private var videoId by argument<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the injected fields and the presenter are ready when
        // onViewCreated wires listeners that call controller.
        setupPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_fragment_my_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        setupRecyclerViews()
        setupSwipeRefresh()
        setupYouTubePlayer()
        // The back callback is registered only under MyProfileActivity; elsewhere
        // handleBackPressed is the path that offers the same fullscreen exit to a caller.
        if (requireActivity() is MyProfileActivity) {
            requireActivity().onBackPressedDispatcher.addCallback {
                // While the player is fullscreen, the press leaves fullscreen and stops here.
                val exitFullscreen = exitPlayerFullscreen
                if (exitFullscreen != null) {
                    exitFullscreen()
                } else {
                    // Disabling this callback before re-dispatching makes the dispatcher fall
                    // through to the next enabled callback or the activity's default, instead of
                    // re-entering this one; re-enabling keeps it for later presses.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }


    private fun setupClickListeners() {
        with(binding) {
            avatarViewO.setOnClickListener { controller.onAvatarClick() }
            textViewU00.setOnClickListener { throttleClick { controller.onVerificationBadgeClick() } }
            textViewT0.setOnClickListener { controller.onVerificationBadgeClick() }
            textViewBigB.setOnClickListener { controller.onCreatedTasksClick() }
            textViewBigC.setOnClickListener { controller.onCreatedTasksClick() }
            textViewV.setOnClickListener { controller.onCompletedTasksClick() }
            textViewW.setOnClickListener { controller.onCompletedTasksClick() }
            textViewA0.setOnClickListener { controller.showBalance() }
            constraintLayoutD0.setOnClickListener { controller.showTariffs() }
            textViewU.setOnClickListener { controller.onInsurancePoliciesClick() }
            constraintLayoutF.setOnClickListener { controller.onIxtaRoClick() }
            textViewJ0.setOnClickListener { controller.showZenreRiaSettings() }
            textViewL00.setOnClickListener { controller.showDrareRia() }
            textViewZ0.setOnClickListener { controller.onCertificatesClick() }
            textViewB00.setOnClickListener { controller.onShowAllTorbeNoClick() }
            textViewA00.setOnClickListener { controller.onSeeAllReviewsClick() }
            imageViewBigD.setOnClickListener { controller.onEditAboutClick() }
            imageViewBigE.setOnClickListener { controller.onGalleryMoreClick() }
            referralBannerS0.onInviteButtonClick = { controller.onInviteButtonClick() }
            // The fixed indexes 0, 1 and 2 match shapeableImageR, S and T, the same views filled
            // by setRandomReviewImage1, 2 and 3.
            shapeableImageR.setOnClickListener { controller.onReviewPhotoClick(0) }
            shapeableImageS.setOnClickListener { controller.onReviewPhotoClick(1) }
            shapeableImageT.setOnClickListener { controller.onReviewPhotoClick(2) }
            // The banner title is hidden once at setup, and no code here shows it again.
            createTaskBannerA.titleView.isVisible = false
            appCompatImageViewY.setOnClickListener { controller.dismissAndRefresh() }
            // The two checks are independent: a navigation-menu parent opens the new-task flow,
            // and inside MyProfileActivity the controller is also told; when both conditions hold,
            // both actions run.
            createTaskBannerA.button.setOnClickListener {
                (parentFragment as? NavigationMenuCurrentScreenHost)?.openNewTask(
                    NavigationMenuCurrentScreenHost.CreateNewTaskOpeningSource.USER_PROFILE_BANNER,
                )
                if (activity is MyProfileActivity) {
                    controller.onCreateTaskBannerClick()
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        val context = requireContext()

        binding.recyclerViewR.apply {
            // All three lists scroll horizontally; the decoration gets a pixel spacing converted
            // from 14 dp here and 8 dp for certificates and gallery.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpaceItemDecoration(dpToPixels(context, 14)),
            )
            adapter = profileAdapter
            // The detector watches the whole list rather than single items, so a tap anywhere on
            // the badges opens all badges.
            val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    throttleClick { controller.showAllBadges() }
                    return true
                }
            })
            // Each touch goes to the detector first; when it returns false, the RecyclerView
            // handles the event itself, so scrolling keeps working while taps are still detected.
            setOnTouchListener { _, motionEvent -> gestureDetector.onTouchEvent(motionEvent) }
        }

        binding.recyclerViewT.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpaceItemDecoration(dpToPixels(context, 8)),
            )
            adapter = certificatesAdapter
        }

        binding.recyclerViewBigJ.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpaceItemDecoration(dpToPixels(context, 8)),
            )
            adapter = galleriesAdapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayoutC0.apply {
            // A pull asks the controller to reload, and the spinner keeps spinning until
            // refreshLayout sets isRefreshing back to false.
            setColorSchemeResources(R.color.refresh_indicator)
            setOnRefreshListener { controller.onRefresh() }
        }
    }

    private fun setupToolbar() {
        // onActivityCreated also hands this same toolbar, with this menu, to a
        // NavigationMenuToolbarHost parent when there is one.
        binding.centringToolbarO0.inflateMenu(R.menu.my_profile)
        binding.centringToolbarO0.setNavigationOnClickListener {
            // Going through the dispatcher means that inside MyProfileActivity the
            // fullscreen-aware callback from onViewCreated sees the press first.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.centringToolbarO0.menu.findItem(R.id.profile_settings).setOnMenuItemClickListener {
            controller.onProfileSettingsClick()
            true
        }
        binding.centringToolbarO0.menu.findItem(R.id.share_profile).setOnMenuItemClickListener {
            controller.onShareProfileClick()
            true
        }
    }

    private fun setupYouTubePlayer() {
        // The player view observes the fragment's view lifecycle, so it follows the fragment's
        // pauses and the view's teardown.
        viewLifecycleOwner.lifecycle.addObserver(binding.youTubePlayerView)
        // A new player view has nothing cued yet.
        saveVideoId("")
        // Returns true for every touch, consuming it; it sits on the scroll view only between
        // entering and leaving fullscreen, so the page cannot scroll away from the player.
        val blockTouchListener = View.OnTouchListener { _, _ -> true }
        // controls(0) turns off the iframe's own controls and rel(0) limits related videos, so the
        // DefaultPlayerUiController attached in onReady supplies the visible controls.
        binding.youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // If the player becomes ready while the fragment is not resumed, this player view
                // gets no custom UI.
                if (!isResumed) return
                val playerUiController = DefaultPlayerUiController(binding.youTubePlayerView, youTubePlayer).apply {
                    showFullscreenButton(true)
                    showYouTubeButton(false)
                    showSeekBar(true)
                }
                binding.youTubePlayerView.setCustomPlayerUi(playerUiController.rootView)
            }
        }, true, IFramePlayerOptions.Builder().controls(0).rel(0).build())
        // Fullscreen: landscape, hidden toolbar and system bars, scrolling blocked
        binding.youTubePlayerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                exitPlayerFullscreen = exitFullscreen
                // Sensor landscape allows either landscape direction; onExitFullscreen releases it
                // with UNSPECIFIED rather than restoring an earlier orientation.
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                // Read while the configuration may still be portrait, so it picks the short side.
                // The height is assigned without a layout request, and the updateLayoutParams call
                // in resetPlayerMargins right after reassigns the params and applies it.
                binding.youTubePlayerView.layoutParams.height = getScreenSizeForOrientation()
                binding.centringToolbarO0.isVisible = false
                resetPlayerMargins()
                enterFullscreenWindow()
                // Disabled so that a downward pull while in fullscreen does not start a refresh.
                binding.swipeRefreshLayoutC0.isEnabled = false
                // Posted so the scroll runs after the layout pass that applies the new height and
                // margins, when youTubePlayerView.top is current.
                binding.nestedScrollViewY0.post {
                    binding.nestedScrollViewY0.scrollTo(0, binding.youTubePlayerView.top)
                }
                binding.nestedScrollViewY0.setOnTouchListener(blockTouchListener)
            }

            override fun onExitFullscreen() {
                exitPlayerFullscreen = null
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // As on entering, this height assignment takes effect through the
                // updateLayoutParams in applyPlayerMargins that follows.
                binding.youTubePlayerView.layoutParams.height = 0
                binding.centringToolbarO0.isVisible = true
                applyPlayerMargins()
                exitFullscreenWindow()
                binding.swipeRefreshLayoutC0.isEnabled = true
                // Removing the blocking listener gives the scroll view its normal touch handling
                // back.
                binding.nestedScrollViewY0.setOnTouchListener(null)
            }
        })
    }

    /**
     * These margins are used outside fullscreen: 24 dp on top, with start and end read from
     * dimension resources. resetPlayerMargins zeroes all three for fullscreen.
     */
    private fun applyPlayerMargins() {
        with(binding.youTubePlayerView) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = dpToPixels(context, 24)
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.video_margin_end)
                marginStart = context.resources.getDimensionPixelSize(R.dimen.video_margin_start)
            }
        }
    }

    private fun resetPlayerMargins() {
        with(binding.youTubePlayerView) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
                marginEnd = 0
                marginStart = 0
            }
        }
    }

    private fun enterFullscreenWindow() {
        // Once the decor no longer fits system windows, content may lay out under the bars, so the
        // player covers the whole screen after they are hidden.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        val windowInsetsController = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView,
        )
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe from an edge shows the bars only for a moment, without leaving this fullscreen
        // state.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun exitFullscreenWindow() {
        // Undoes both steps of enterFullscreenWindow; the swipe behavior set there is left
        // unchanged.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        val windowInsetsController = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView,
        )
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    private fun getScreenSizeForOrientation() =
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.displayMetrics.widthPixels
        } else {
            resources.displayMetrics.heightPixels
        }

    private fun setupPresenter() {
        // Keyed to this fragment, so the ViewModel and its component outlive configuration changes
        // such as the rotation into fullscreen, while a new presenter is built on each onCreate.
        val viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel.component.inject(this)
        presenter = viewModel.component.getPresenterFactory().createPresenter(this, requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentFragment as? NavigationMenuToolbarHost)?.setToolbar(binding.centringToolbarO0)
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.MY_PROFILE)
    }

    fun handleBackPressed(): Boolean {
        // This returns true when the press was consumed, meaning the player left fullscreen.
        val exitFullscreen = exitPlayerFullscreen
        if (exitFullscreen != null) {
            exitFullscreen()
            return true
        }
        return false
    }

    override fun hideDocumentsAction() {
        binding.textViewU00.isVisible = false
        binding.textViewU00.text = "gone visibility"
    }

    override fun setReviewsVisible(reviewsVisible: Boolean) {
        binding.groupW0.isVisible = reviewsVisible
    }

    override fun setLocation(location: String) {
        // A blank location hides the row, though the text is still assigned.
        binding.textViewL.isVisible = location.isNotBlank()
        binding.textViewL.text = location
    }

    override fun setQualityRating(rating: Int) {
        // Whole-number ratings are shown as floats; for example, 4 becomes 4.0f stars.
        binding.ratingBarQ0.rating = rating.toFloat()
    }

    /**
     * Appends a fresh inflated row on each call without reusing old ones, and rows appear in call
     * order.
     */
    override fun addCityRating(
        title: String,
        ratingText: String,
        repeatedOrdersRate: String,
        showRepeatedOrdersRate: Boolean,
    ) {
        with(binding.linearLayoutF) {
            val cityRatingView = inflate2(R.layout.city_rating)
            val cityRatingBinding = CityRatingBinding.bind(cityRatingView)
            with(cityRatingBinding) {
                textViewD.text = title
                textViewC.text = ratingText
                textViewE.text = repeatedOrdersRate
                // The repeat-order text is written even when it stays hidden.
                textViewE.isVisible = showRepeatedOrdersRate
            }
            addView(cityRatingView)
        }
    }

    override fun setSocialVisible(visible: Boolean) {
        // Only toggles the player view; any cued video and the stored videoId stay as they are.
        binding.youTubePlayerView.isVisible = visible
    }

    override fun setDocumentsStatus(
        drawableRes: Int,
        statusText: String,
        textColor: ColorStateList?,
        backgroundRes: Int,
    ) {
        fun setDocumentsStatusText() {
            binding.textViewU00.isVisible = true
            binding.textViewU00.text = statusText
            // The drawable goes on the start edge, which flips sides in right-to-left layouts, and
            // 0 leaves the other edges empty.
            binding.textViewU00.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
            binding.textViewU00.setBackgroundResource(backgroundRes)
            binding.textViewU00.setTextColor(textColor)
        }
        setDocumentsStatusText()
    }

    override fun setPriceRating(rating: Int) {
        binding.ratingBarO0.rating = rating.toFloat()
    }

    override fun setRandomReviewImage2(imageUrl: String?) {
        // A null url hides the whole image container, while the image view still receives a load
        // call.
        binding.constraintLayoutP.isVisible = imageUrl != null
        binding.shapeableImageS.loadImage(imageUrl.orEmpty())
    }

    override fun setDiscountDescriptionVisible(visible: Boolean) {
        binding.textViewL00.isVisible = visible
        binding.viewM00.isVisible = visible
    }

    override fun setRegistrationDate(date: String) {
        binding.ratingBarT0.text = date
    }

    fun setToolbarVisible(visible: Boolean) {
        binding.centringToolbarO0.isVisible = visible
    }

    override fun setPriceRatingVisible(visible: Boolean) {
        binding.textViewP0.isVisible = visible
        binding.ratingBarO0.isVisible = visible
    }

    override fun addContactRow(iconRes: Int, title: String, comment: String, hasUnderline: Boolean) {
        binding.linearLayoutV0.apply {
            val contactView = CellCommentView(requireContext())
            contactView.setIconRes(iconRes)
            contactView.setText(title)
            contactView.comment = comment
            // Contact rows get no disclosure arrow and no click handler here, so they only display
            // data.
            contactView.hasDisclosure = false
            contactView.hasUnderline = hasUnderline
            // Like the city rating rows, these accumulate until clearContacts runs.
            addView(contactView)
        }
    }

    override fun setScoreText(score: String) {
        binding.textViewI0.text = score
    }

    override fun clearContacts() {
        // removeAllViews is skipped when the list is already empty; either way, the list ends up
        // empty.
        if (binding.linearLayoutV0.childCount > 0) {
            binding.linearLayoutV0.removeAllViews()
        }
    }

    override fun setUploadEnabled(enabled: Boolean) {
        binding.textViewT0.isVisible = enabled
    }

    override fun setAboutMeEmptyVisible(visible: Boolean) {
        binding.imageViewC.isVisible = visible
    }

    override fun setQualityVisible(visible: Boolean) {
        binding.textViewR0.isVisible = visible
        binding.ratingBarQ0.isVisible = visible
    }

    override fun setCommunicationRating(rating: Int) {
        binding.ratingBarK0.rating = rating.toFloat()
    }

    override fun setFriendsCount(friendsCount: String) {
        binding.textViewV.text = friendsCount
    }

    override fun setFriendsLabel(labelRes: String) {
        binding.textViewW.text = labelRes
    }

    override fun setGalleryItemsVisible(visible: Boolean) {
        binding.groupBigL.isVisible = visible
    }

    override fun setDiscountActive(active: Boolean) {
        binding.textViewF0.isVisible = active
    }

    override fun setMyRatingStarsVisible(visible: Boolean) {
        binding.textViewL0.isVisible = visible
        binding.ratingBarK0.isVisible = visible
    }

    override fun setAverageRatingText(text: String) {
        binding.textViewQ.text = text
    }

    override fun setRandomReviewMoreText(text: String) {
        binding.shapeableImageN0.isVisible = text.isNotBlank()
        binding.textViewW2.isVisible = text.isNotBlank()
        binding.textViewW2.text = text
    }

    override fun setCertificates(certificates: List<MyProfileView.CertificateData>) {
        certificatesAdapter.submitList(certificates)
    }

    override fun setRandomReviewImage1(imageUrl: String?) {
        binding.constraintLayoutO.isVisible = imageUrl != null
        binding.shapeableImageR.loadImage(imageUrl.orEmpty())
    }

    override fun setGalleryItems(items: List<MyProfileView.GalleryItemData>) {
        galleriesAdapter.submitList(items)
    }

    override fun setSpeedRating(rating: Int) {
        binding.ratingBarG0.rating = rating.toFloat()
    }

    override fun setExtraRatingVisible(visible: Boolean) {
        binding.textViewK.isVisible = visible
        binding.ratingBarJ.isVisible = visible
    }

    override fun setExtraRating(rating: Int) {
        binding.ratingBarJ.rating = rating.toFloat()
    }

    override fun setDiscountPercentVisible(visible: Boolean) {
        binding.constraintLayoutF.isVisible = visible
        binding.viewG.isVisible = visible
    }

    override fun setDiscountBlockVisible(visible: Boolean) {
        binding.textViewA0.isVisible = visible
        binding.viewB0.isVisible = visible
    }

    override fun setHasActivity(hasActivity: Boolean) {
        binding.groupX.isVisible = hasActivity
    }

    override fun setRatingsVisible(visible: Boolean) {
        binding.groupBigH.isVisible = visible
    }

    override fun setAgeText(ageText: String) {
        binding.textViewBigI.text = ageText
        binding.textViewBigI.isVisible = ageText.isNotBlank()
    }

    override fun setContactsVisible(visible: Boolean) {
        binding.groupX0.isVisible = visible
    }

    override fun setCompletedOrdersLabel(labelRes: String) {
        binding.textViewBigC.text = labelRes
    }

    /**
     * setDocumentsStatus also shows textViewU00 and hideDocumentsAction hides it, so whichever of
     * the three runs last decides its visibility.
     */
    override fun setVerified(isVerified: Boolean) {
        binding.textViewU00.isVisible = isVerified
    }

    override fun setReviewsCountText(text: String) {
        binding.textViewX.text = text
    }

    override fun setNoRandomReviewVisible(visible: Boolean) {
        binding.textViewZ.isVisible = visible
    }

    override fun setRandomReviewImage3(imageUrl: String?, isBlurred: Boolean) {
        binding.constraintLayoutQ.isVisible = imageUrl != null
        if (isBlurred) {
            // Blurred images go through the shared loader's load call with a null third argument
            // instead of the loadImage extension, and the return keeps the plain load below from
            // running too.
            ImageLoaderHolder.getImageLoader().load(binding.shapeableImageT, imageUrl.orEmpty(), null)
            return
        }
        binding.shapeableImageT.loadImage(imageUrl.orEmpty())
    }

    override fun setDiscountRowVisible(visible: Boolean) {
        binding.constraintLayoutD0.isVisible = visible
        binding.viewG0.isVisible = visible
    }

    override fun setCompletedOrdersCount(ordersCount: String) {
        binding.textViewBigB.text = ordersCount
    }

    override fun setDiscountText(text: String) {
        binding.textViewF0.text = text
    }

    override fun setBalance(balance: String) {
        binding.textViewA0.text = balance
    }

    override fun setCertificatesVisible(visible: Boolean) {
        binding.groupU.isVisible = visible
    }

    override fun setAboutMeTextVisible(visible: Boolean) {
        binding.expandableTextI.isVisible = visible
    }

    override fun setRandomReviewText(text: String?) {
        binding.textViewN.text = text
    }

    override fun setReviewsIcon(iconRes: Int) {
        binding.imageViewY.setImageResource(iconRes)
    }

    override fun setOrdersStatusText(text: String) {
        binding.textViewP00.text = text
    }

    override fun setCanSendMessage(enabled: Boolean) {
        binding.referralBannerS0.isVisible = enabled
    }

    override fun setAboutMeAddButtonVisible(visible: Boolean) {
        binding.textViewD.isVisible = visible
    }

    override fun setCanVerifyVisible(visible: Boolean) {
        binding.constraintLayoutZ.isVisible = visible
    }

    override fun setSpeedRatingVisible(visible: Boolean) {
        binding.textViewH0.isVisible = visible
        binding.ratingBarG0.isVisible = visible
    }

    /**
     * The discount badge holds the "-N%" text of the discount row; the text itself shows only with a
     * discount (setDiscountActive), so a user without one sees no percent.
     */
    override fun setDiscountBadgeVisible(visible: Boolean) {
        binding.discountBadge.isVisible = visible
    }

    fun setZenreRiaVisible(visible: Boolean) {
        binding.textViewJ0.isVisible = visible
        binding.viewK0.isVisible = visible
    }

    override fun setRandomReviewImagesVisible(visible: Boolean) {
        binding.linearLayoutE0.isVisible = visible
    }

    override fun clearRatings() {
        if (binding.linearLayoutF.childCount > 0) {
            binding.linearLayoutF.removeAllViews()
        }
    }

    override fun setReviewsIconTint(tintRes: Int) {
        binding.textViewX.setTextColor(tintRes)
        binding.imageViewY.imageTintList = ColorStateList.valueOf(tintRes)
    }

    override fun setContentVisible(visible: Boolean) {
        binding.nestedScrollViewY0.isVisible = visible
    }

    override fun setRandomReviewAuthor(text: String?) {
        binding.textViewV0.text = text
    }

    override fun setReviewsSectionVisible(visible: Boolean) {
        // Toggles seven labels and five rating bars in one call, overriding per-rating setters
        // such as setQualityVisible; for each view, the last call wins.
        listOf(
            binding.textViewP,
            binding.textViewQ,
            binding.textViewR0,
            binding.textViewH0,
            binding.textViewL0,
            binding.textViewP0,
            binding.textViewK,
            binding.ratingBarQ0,
            binding.ratingBarG0,
            binding.ratingBarK0,
            binding.ratingBarO0,
            binding.ratingBarJ,
        ).forEach { it.isVisible = visible }
    }

    override fun refreshLayout() {
        // Only stops the pull-to-refresh spinner and does not reload anything.
        binding.swipeRefreshLayoutC0.isRefreshing = false
    }

    override fun setSocialUrl(url: String) {
        // An equal url skips the cue, so repeated presenter updates do not restart the video; a
        // changed url is stored before the player is asked.
        if (videoId != url) {
            saveVideoId(url)
            // The cue waits until the player view hands over a ready player.
            binding.youTubePlayerView
                .getYouTubePlayerWhenReady(VideoCueListener(url))
        }
    }

    override fun setAvatarUrl(url: String?) {
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatarViewO, url)
    }

    override fun setBadges(badges: List<MyProfileView.BadgeData>) {
        profileAdapter.submitList(badges)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.frameLayoutN0.isVisible = visible
    }

    override fun setName(name: String?) {
        // A null name leaves the toolbar without a title.
        binding.centringToolbarO0.title = name
    }

    override fun setAboutMeText(text: String) {
        binding.expandableTextI.text = text
    }

    override fun handleNavigationRequest(event: ViewAction) {
        // Actions that are not a ProfileRequest are ignored, and the when handles the share
        // request only.
        if (event !is ProfileRequest) return
        when (event) {
            is ProfileRequest.ShareRequest -> {
                // Builds a plain-text ACTION_SEND that carries the share url, wrapped in a chooser
                // so the user picks the receiving app each time.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, event.shareUrl)
                ActivityStarter.startActivityOrRunFragment(
                    this,
                    Intent.createChooser(intent, resources.getString(R.string.share_profile_chooser_title)),
                    null,
                )
            }
        }
    }

    private fun saveVideoId(videoId: String) {
        // Writes through the argument delegate property that setSocialUrl compares against.
        this.videoId = videoId
    }
}
