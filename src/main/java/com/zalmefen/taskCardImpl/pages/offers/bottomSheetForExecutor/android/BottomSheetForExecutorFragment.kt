/*
 * Renders the offer bottom sheet shown to an executor inside a parent fragment that must implement
 * MainScreenView, and acts as the passive view for a controller and presenter built from a
 * ViewModel-held component. onCreate builds that component, injects the controller and creates the
 * presenter before the base fragment starts. onViewCreated then forwards clicks, link taps and
 * animation ends to the controller, while the presenter drives the many set methods. Slide
 * progress arrives through applyOffset, and HeightTracker turns measured heights into the parent's
 * peek height, replaying the last offset whenever a height or the pinned mode changes.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android

import actions.ViewAction
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import model.Badge
import app.base.BaseFragment
import com.airbnb.lottie.LottieCompositionFactory
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.main.android.MainScreenView
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorAction
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorController
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorPresenter
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorView
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.PaymentFeatureType
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setLeftPadding
import com.zalmefen.utils.setRightPadding
import com.zalmefen.utils.setVisible
import databinding.FragmentTaskOffersForFenveToBinding
import app.di.factories2.BottomSheetForExecutorComponent
import javax.inject.Inject
import kotlin.properties.Delegates
import app.features2.ColorRes
import app.features2.LayoutIds
import app.ui.popup.LinkTextBalloon

class BottomSheetForExecutorFragment : BaseFragment(), BottomSheetForExecutorView {

    /**
     * Read in onCreate by initViewModel, so it must be set through newInstance before the fragment
     * is created.
     */
    private var request: TaskCardRequest by argumentDelegate()

    companion object {
        fun newInstance(request: TaskCardRequest) = BottomSheetForExecutorFragment().apply {
            this.request = request
        }
    }

    private val binding: FragmentTaskOffersForFenveToBinding by viewBindingDelegate(FragmentTaskOffersForFenveToBinding::bind)

    /**
     * 16 dp in pixels, e.g. 48 px at a density of 3; lazy because requireContext throws before the
     * fragment is attached.
     */
    private val inset: Int by lazy { ResourceUtils.dpToPixels(requireContext(), 16) }

    /**
     * Null until the first applyOffset call; kept so HeightTracker can reapply it and so the
     * expanded callback fires only on entering 1.
     */
    private var lastOffset: Float? = null

    private val heightTracker = HeightTracker()
    /**
     * Every assignment to any of its three properties recomputes the peek height, even when the
     * new value equals the old one.
     */
    inner class HeightTracker {
        var toolbarHeight: Int by Delegates.observable(0) { _, _, _ -> applyHeights() }
        var buttonsHeight: Int by Delegates.observable(0) { _, _, _ -> applyHeights() }
        var isPinned: Boolean by Delegates.observable(false) { _, _, _ -> applyHeights() }

        private fun applyHeights() {
            // Pinned mode sizes the peek to the content frame, otherwise to the footer; e.g.
            // footer 120 px plus inset 48 px gives a peek of 168 px.
            val height = if (isPinned) buttonsHeight else toolbarHeight
            (parentFragment as MainScreenView).setPeekHeight(height + inset)

            // Switching pinned mode changes how applyOffset moves the content frame, so the
            // current slide position is reapplied at once.
            lastOffset?.let(::applyOffset)
        }
    }

    /**
     * Expects offset from 0 (collapsed) to 1 (expanded): the avatar and top separator fade in
     * while the icon fades out.
     */
    fun applyOffset(offset: Float) {
        binding.avatarImage.alpha = offset
        binding.iconImage.alpha = 1 - offset
        binding.separatorTop.alpha = offset

        // Both texts start inset pixels low and rise into place; at offset 0.5 with inset 48 px
        // they sit 24 px down.
        binding.hintText.translationY = (1 - offset) * inset
        binding.countText.translationY = (1 - offset) * inset

        // When pinned, the content frame is lifted to the top of the card while collapsed; e.g.
        // card 1000, content 200, inset 48 gives -752 at offset 0 and 0 at offset 1.
        val additionalHeight = if (heightTracker.isPinned) {
            (1 - offset) * -(binding.cardLayout.height - binding.contentFrame.height - inset)
        } else {
            0f
        }
        binding.contentFrame.translationY = additionalHeight
        binding.separatorBottom.translationY = additionalHeight

        // Fires once per arrival at full expansion; a first call at 1 also fires because null
        // differs from 1f.
        if (offset == 1f && lastOffset != 1f) controller.onBottomSheetExpanded()
        lastOffset = offset
    }

    @Inject
    override lateinit var controller: BottomSheetForExecutorController

    /**
     * Created in initViewModel and exposed to the base fragment through lifecycleDelegate.
     */
    lateinit var router: BottomSheetForExecutorPresenter

    private fun initViewModel() {
        // The factory reads offersBlock from the parent, so the parent must already implement
        // MainScreenView or the cast throws ClassCastException.
        val bottomSheetForExecutorViewModel = ViewModelProvider(
            this,
            BottomSheetForExecutorViewModel.createFactory((parentFragment as MainScreenView).offersBlock, request),
        ).get(BottomSheetForExecutorViewModel::class.java)

        // The ViewModel is scoped to this fragment, so the same component is reused while the
        // ViewModelStore survives.
        val component: BottomSheetForExecutorComponent = bottomSheetForExecutorViewModel.presenter
        component.inject(this)
        router = component.presentationFactory.createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so controller and router are assigned before the base class
        // can reach lifecycleDelegate; reading an unassigned lateinit throws.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(LayoutIds.bottomSheetForExecutor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // round the top corners only: the rounded bottom edge is pushed below the view
        binding.cardLayout.clipToOutline = true
        binding.cardLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(rootGroup: View, outline: Outline) {
                // The radius is recomputed in pixels each time the outline is requested.
                val radius = ResourceUtils.dpToPixels(requireContext(), 16)
                // The outline takes its size from the fragment's root view rather than the
                // rootGroup argument.
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
        }

        binding.avatarImage.setOnClickListener { (parentFragment as MainScreenView).hideContent() }

        // Each layout pass pushes the current footer height into HeightTracker, which updates the
        // parent's peek height.
        binding.footerLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            heightTracker.toolbarHeight = binding.footerLayout.height
        }
        // Same for the content frame, whose height becomes the peek height while the buttons are
        // pinned.
        binding.contentFrame.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            heightTracker.buttonsHeight = binding.contentFrame.height
        }

        binding.offerSheetView.whereOpenUrl = { controller.onUrlClick(it) }
        binding.offerSheetView.onPaymentFeatureHelpClickListener = { controller.onPaymentFeatureHelpClick() }
        binding.offerSheetView.onEditOfferClickListener = { controller.onEditOfferClick() }
        binding.offerSheetView.onRemoveOfferClickListener = { controller.onRemoveOfferClick() }

        binding.titleText.setOnClickListener { controller.onMainButtonClick() }
        binding.timeText.setOnClickListener { controller.onSecondButtonClick() }

        binding.overlayFrame.setOnClickListener { controller.onCallButtonClick() }

        binding.badgeFrame.setOnClickListener { controller.onWriteButtonClick() }

        // Only the end of the add-offer animation is reported; start, cancel and repeat are
        // ignored.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                controller.onAddOfferAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.headerRow.setOnClickListener { controller.onAddOfferGroupClick() }
        binding.noteButton.setOnClickListener { controller.onSecurityRulesGroupClick() }
    }

    /**
     * Hides the scroll view and content frame first, then asks the controller to show onboarding.
     */
    fun dismissContent() {
        setContentVisible(false)
        controller.showOnboarding()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of other types are silently dropped.
        if (request !is BottomSheetForExecutorAction) return
        when (request) {
            is BottomSheetForExecutorAction.ShowSbrHelp -> {
                // The balloon is built here but shown by offerSheetView, which anchors it to its
                // own help control.
                val dialog = LinkTextBalloon(requireContext(), request.text)
                binding.offerSheetView.setPaymentFeatureHelpPopup(dialog)
            }

            is BottomSheetForExecutorAction.RequestTaskUpdate -> {
                (parentFragment as MainScreenView).showError()
            }

            is BottomSheetForExecutorAction.ScrollToSimilarTasks -> {
                // The three parent calls run in this order: loading first, then the content is
                // hidden and shown again.
                val screenView = parentFragment as MainScreenView
                screenView.showLoading()
                screenView.hideContent()
                screenView.showContent()
            }
        }.exhaustive
    }


    /**
     * Throws UninitializedPropertyAccessException if read before initViewModel has run.
     */
    override val lifecycleDelegate: BottomSheetForExecutorPresenter
        get() = router

    override fun setMainButtonText(text: String) {
        binding.titleText.text = text
    }

    override fun setExpandedSubtitle(subtitle: String) {
        binding.countText.text = subtitle
    }

    override fun setDescription(description: String) {
        binding.offerSheetView.setOfferDescription(description)
    }

    override fun setExpandedTitle(title: String) {
        binding.hintText.text = title
    }

    override fun setPrice(price: String) {
        binding.offerSheetView.setPrice(price)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.scrollView.setVisible(isVisible)
        binding.contentFrame.setVisible(isVisible)
    }

    override fun setWriteButtonVisible(isVisible: Boolean) {
        binding.badgeFrame.setVisible(isVisible)
    }

    override fun setContactButtonsGroupVisible(isVisible: Boolean) {
        binding.bodyRow.setVisible(isVisible)
    }

    override fun setCallButtonVisible(isVisible: Boolean) {
        binding.overlayFrame.setVisible(isVisible)
    }

    override fun setWriteButtonText(text: String) {
        binding.leftRow.text = text
    }

    override fun setMainButtonVisible(isVisible: Boolean) {
        binding.titleText.setVisible(isVisible)
    }

    /**
     * Places the drawable at the start side; passing 0 removes it, as do the zeros for the other
     * sides.
     */
    override fun setExpandedSubtitleIcon(resInt: Int) {
        binding.countText.setCompoundDrawablesWithIntrinsicBounds(resInt, 0, 0, 0)
    }

    override fun setContactButtonsDividerVisible(isVisible: Boolean) {
        binding.divider.setVisible(isVisible)
    }

    override fun setPaymentFeatureIcon(iconId: Int?, paymentFeatureType: PaymentFeatureType) {
        binding.offerSheetView.setPaymentFeatureIcon(iconId, paymentFeatureType)
    }

    override fun setSecondButtonText(text: String) {
        binding.timeText.text = text
    }

    override fun setVerifiedVisible(isVisible: Boolean) {
        binding.offerSheetView.setIsOnlineVisibility(isVisible)
    }

    override fun setRatingVisible(isVisible: Boolean) {
        binding.offerSheetView.setRemoveOfferVisibility(isVisible)
    }

    override fun setPinnedTitle(title: String) {
        binding.priceText.text = title
    }

    /**
     * padding is in dp and is converted to pixels; the same value goes to both sides.
     */
    override fun setMainButtonPadding(padding: Int) {
        binding.titleText.setLeftPadding(ResourceUtils.dpToPixels(requireContext(), padding))
        binding.titleText.setRightPadding(ResourceUtils.dpToPixels(requireContext(), padding))
    }

    override fun setBadges(badges: List<Badge>) {
        binding.offerSheetView.setBadges(badges)
    }

    override fun setSecurityRulesVisible(isVisible: Boolean, hideWithAnimation: Boolean) {
        // In the animated branch isVisible is ignored and the row is always faded out over 300 ms.
        if (hideWithAnimation) {
            binding.rightRow.animate()
                .setDuration(300)
                .alpha(0.0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Once the fragment is no longer resumed the end callback leaves the views
                        // untouched.
                        if (!isResumed) return
                        binding.rightRow.setVisible(false)
                        // Alpha goes back to 1 after hiding, so a later non-animated show makes
                        // the row fully opaque.
                        binding.rightRow.alpha = 1.0F
                    }
                })
                .start()
        } else {
            binding.rightRow.setVisible(isVisible)
        }
    }

    override fun setSecondButtonVisible(isVisible: Boolean) {
        binding.timeText.setVisible(isVisible)
    }

    override fun setPinnedContainerVisible(isVisible: Boolean, hideWithAnimation: Boolean) {
        // As with the security row, the animated branch always hides and ignores isVisible.
        if (hideWithAnimation) {
            binding.headerRow.animate()
                .setDuration(300)
                .alpha(0.0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!isResumed) return
                        binding.headerRow.setVisible(false)
                        binding.headerRow.alpha = 1.0F
                        binding.animationView.cancelAnimation()
                        // Rewinding to frame 0 makes the next show play the check animation from
                        // the start.
                        binding.animationView.setProgress(0F)
                    }
                })
                .start()
        } else {
            binding.headerRow.setVisible(isVisible)
            // Skips reloading while a play is running, so repeated show calls don't restart it.
            if (isVisible && !binding.animationView.isAnimating) {
                // Loads the composition synchronously on the calling thread; if loading yields no
                // value, the composition already on the view is played.
                LottieCompositionFactory.fromAssetSync(requireContext(), "lottie/successCheckGreenAnimation.json")
                    .value?.let { binding.animationView.setComposition(it) }

                // Its end triggers controller.onAddOfferAnimationEnd through the listener set in
                // onViewCreated.
                binding.animationView.playAnimation()
            }
        }
    }

    override fun setBottomSheetVisible(isVisible: Boolean, showWithAnimation: Boolean) {
        // The animated branch always shows the sheet, whatever isVisible is: it starts transparent
        // and 20 dp lower, then fades and slides up over 300 ms.
        if (showWithAnimation) {
            binding.offerSheetView.alpha = 0f
            binding.offerSheetView.setVisible(true)
            binding.offerSheetView.translationY = ResourceUtils.dpToPixels(requireContext(), 20).toFloat()
            binding.offerSheetView.animate()
                .setDuration(300)
                .alpha(1.0f)
                .translationY(0.0f)
                .start()
        } else {
            binding.offerSheetView.setVisible(isVisible)
        }
    }

    override fun setPinnedGroupVisible(isVisible: Boolean) {
        binding.pinnedGroup.setVisible(isVisible)
    }

    override fun setStatusVisible(isVisible: Boolean) {
        binding.offerSheetView.setValidationGroupVisibility(isVisible)
    }

    override fun setPinnedSubtitle(title: String) {
        binding.statusText.text = title
    }

    override fun setDescriptionVisible(isVisible: Boolean) {
        binding.offerSheetView.setEditOfferVisibility(isVisible)
    }

    override fun setPinnedSubtitleVisible(isVisible: Boolean) {
        binding.statusText.setVisible(isVisible)
    }

    override fun setPaymentFeatureTitle(title: String?) {
        binding.offerSheetView.setBonusTitle(title)
    }

    override fun setMainButtonDrawableRight(resInt: Int) {
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resInt, 0)
    }

    override fun setSbrVisible(isVisible: Boolean) {
        binding.offerSheetView.setPaymentFeatureHelpVisibility(isVisible)
    }

    override fun setDate(date: String?) {
        binding.offerSheetView.setOfferDate(date)
    }

    override fun setMainButtonBackground(resInt: Int) {
        binding.titleText.setBackgroundResource(resInt)
    }

    override fun setAvatar(avatarUrl: String?) {
        binding.offerSheetView.setAvatarUrl(avatarUrl)
    }

    override fun setButtonsPinned(isPinned: Boolean) {
        // Goes through HeightTracker so the peek height and the current offset are recomputed.
        heightTracker.isPinned = isPinned
    }

    override fun setBadgeStatus(status: String?) {
        binding.offerSheetView.setValidationStatus(status)
    }

    override fun setSecondButtonBackground(resInt: Int) {
        binding.timeText.setBackgroundResource(resInt)
    }

    /**
     * Takes a resolved color value, unlike the background setters, which take resource ids.
     */
    override fun setSecondButtonTextColor(color: Int) {
        binding.timeText.setTextColor(color)
    }

    override fun setReviewsCount(count: Int) {
        binding.offerSheetView.setNegativeReviewCount(count)
    }

    override fun setPaymentFeatureText(text: String) {
        binding.offerSheetView.setPaymentFeatureText(text)
    }

    override fun setHelpText(text: String) {
        // Links in the HTML call controller.onUrlClick and are drawn in the link color resolved
        // from the context.
        binding.deadlineText.setHtmlText(
            text,
            { controller.onUrlClick(it) },
            LinkStyle(LinkStyle.LinkType.NORMAL, ContextCompat.getColor(requireContext(), ColorRes.linkColor)),
        )
    }

    override fun setTasksCount(count: Int) {
        binding.offerSheetView.setPositiveReviewCount(count)
    }

    override fun setPaymentFeatureVisible(isVisible: Boolean) {
        binding.offerSheetView.setPaymentFeatureVisibility(isVisible)
    }

    override fun setUserName(name: String) {
        binding.offerSheetView.setUserName(name)
    }

    override fun setPinnedTitleVisible(isVisible: Boolean) {
        binding.priceText.setVisible(isVisible)
    }

    override fun setExpandedSubtitleVisible(isVisible: Boolean) {
        binding.countText.setVisible(isVisible)
    }
}
