/*
 * Shows a task card screen: a collapsing toolbar with photos and a description, a tabbed
 * ViewPager2 of pages, an offers bottom sheet, a main action button and a pull-to-refresh layout.
 * In onCreate, before super, a component kept by a ViewModel injects the fragment and creates the
 * presenter. The presenter then drives the screen through the MainView methods, and clicks, tab
 * changes and scrolls go back to the controller. Listeners write drag, scroll, tab and sheet state
 * into ScrollState, and any change to it recomputes whether pull-to-refresh is enabled. One-off
 * events arrive in handleNavigationRequest as MainAction values.
 */
package com.zalmefen.taskCardImpl.pages.main.android

import android.animation.ArgbEvaluator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import com.zalmefen.android.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragment
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorHost
import com.zalmefen.taskCardImpl.features.garvoNor.navigation.GarvoNorBottomSheetRequest
import com.zalmefen.taskCardImpl.pages.main.presentation.MainAction
import com.zalmefen.taskCardImpl.pages.main.presentation.MainController
import com.zalmefen.taskCardImpl.pages.main.presentation.MainPresenter
import com.zalmefen.taskCardImpl.pages.main.presentation.MainView
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorFragment
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.doOnLayout
import com.zalmefen.utils.identity
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setLeftPadding
import com.zalmefen.utils.setRightPadding
import com.zalmefen.utils.setTopPadding
import com.zalmefen.utils.setVisible
import app.binding4.MainScreenBinding
import app.taskcard.di2.MainTaskCardComponent
import app.inappreview.impl.InAppReviewManager
import javax.inject.Inject
import kotlin.properties.Delegates.observable
import navigation.ActivityStarter
import app.ui.popup.LinkTextBalloon
import app.features2.ColorRes
import res.DrawableIds
import app.features2.LayoutIds
import res.MenuIds
import app.features2.StringResources
import app.features2.ViewIds
import app.ui.listeners.TabChangeListener
import quavero.TaskCardComponent
import actions.ViewAction

/**
 * Acts as the MainView the presenter draws into and as the GarvoNorHost whose callbacks are
 * forwarded to the controller.
 */
class MainFragment : BaseFragment(),
    MainView,
    GarvoNorHost,
    MainScreenView {

    /**
     * Assigned by newInstance and read by setupPresenter during onCreate, so it has to be set
     * before the fragment is created.
     */
    private var request: TaskCardRequest by argumentDelegate()

    /**
     * Binds the view inflated in onCreateView, so it is read only from view callbacks and from
     * methods the presenter calls while the view exists.
     */
    private val binding by viewBindingDelegate(MainScreenBinding::bind)

    /**
     * Assigned in setupPresenter from the presenter factory, with this fragment passed in as the
     * view.
     */
    override lateinit var lifecycleDelegate: MainPresenter

    /**
     * Filled by component.inject in setupPresenter; every user action on the screen is forwarded
     * here.
     */
    @Inject
    override lateinit var controller: MainController

    @Inject
    lateinit var exitDialogs: InAppReviewManager

    /**
     * Taken from a ViewModel, so the same component survives configuration changes; it is also
     * exposed as offersBlock.
     */
    private lateinit var component: MainTaskCardComponent

    /**
     * Collects the scroll, drag, tab and sheet state that decides whether pull-to-refresh may
     * start.
     */
    private val scrollState = ScrollState()

    /**
     * Kept so that a later showOffers call can detach the previous mediator before it attaches a
     * new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Looked up again on every access and exists only after inflateMenu in onViewCreated; it is
     * the click target for the menu and the anchor for the popup menu.
     */
    private val toolbarNavigationButton: View
        get() = binding.collapsingToolbar.toolbar
            .findViewById(ViewIds.actionMenu)

    /**
     * BottomSheetBehavior.from is called on every access; it throws IllegalArgumentException
     * unless toolbarContainer's layout params carry a BottomSheetBehavior.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(binding.toolbarContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and presenter creation come before super.onCreate, so both already exist when
        // the base class's onCreate runs.
        setupPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragmentMain, container, false)
    }

    override fun onResume() {
        super.onResume()
        // updateRefreshEnabled does nothing while the fragment is not resumed, so changes made
        // while paused are applied here.
        scrollState.updateRefreshEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWhiteStatusBar()
        // Tied to viewLifecycleOwner, so the callback goes away with the view; every back press
        // goes to the controller.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            controller.onBackClick()
        }
        // The navigation icon goes through the back dispatcher, so it reaches the same
        // controller.onBackClick path as a system back press.
        binding.collapsingToolbar.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.collapsingToolbar.toolbar.inflateMenu(MenuIds.taskCard)
        // Set after inflateMenu because the menu item view is only present once the menu is
        // inflated.
        toolbarNavigationButton.setOnClickListener {
            controller.onMenuClick()
        }
        // Starts disabled; ScrollState turns it on only when the visible content is at rest at its
        // top.
        binding.refreshLayout.setEnabled(false)
        // The indicator is not scaled, and it moves from 64dp to 128dp from the top.
        binding.refreshLayout.setProgressViewOffset(
            false,
            ResourceUtils.dpToPixels(requireContext(), 64),
            ResourceUtils.dpToPixels(requireContext(), 128),
        )
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.refreshIndicator,
            ),
        )
        binding.refreshLayout.setOnRefreshListener {
            controller.onBalanceReplenished()
        }
        // A tab selection updates the current tab and the pager. Position 1 is reported as the
        // offers tab and any other position as details.
        binding.tabs.addOnTabSelectedListener(
            object : TabChangeListener() {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    scrollState.currentTab = tab.position
                    binding.pager.setCurrentItem(tab.position)

                    if (tab.position == 1) {
                        controller.onOffersTabSelected()
                    } else {
                        controller.onDetailsTabSelected()
                    }
                }
            }
        )
        // Records photo-pager drags, which block pull-to-refresh while they last.
        binding.collapsingToolbar.photoContainerView.photoViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    scrollState.photoViewPagerScrollState = state
                }
            }
        )
        // Content-pager drags also block refresh.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                scrollState.contentViewPagerScrollState = state
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tabs in step with swipes. Selecting a tab that is already selected
                // does not call onTabSelected again, so the two listeners do not loop.
                binding.tabs.getTabAt(position)?.select()
            }
        })
        // Keeps up to two pages on each side of the current one alive off screen.
        binding.pager.setOffscreenPageLimit(2)
        // An offset of 0 means the app bar is fully expanded, which ScrollState requires before it
        // allows a refresh.
        binding.appBar.addOnOffsetChangedListener { _, offset ->
            scrollState.appBarOffset = offset
            controller.onAppBarOffsetChanged(offset)
        }
        binding.collapsingToolbar.photoContainerView.setOnPhotoClickListener {
            controller.onPhotoClick(index = it.toInt())
        }
        binding.collapsingToolbar.descriptionView.setOnSbrClick {
            controller.onSbrHelpClick()
        }
        binding.trialTimerButton.setOnClickListener {
            controller.onMainButtonClick()
        }
        binding.collapsingToolbar.descriptionView.setDescriptionTitleEditClickListener {
            controller.onEditTaskTitleClick()
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // updateSlideState calls requireActivity and requireContext, which throw once the
                // fragment is detached.
                if (!isAdded) {
                    return
                }
                updateSlideState(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED counts as expanded; dragging, settling and collapsed states
                // all clear the flag.
                scrollState.offersBottomSheetExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
            }
        })
    }

    /**
     * Builds the ViewModel with the request, takes its component, injects this fragment and then
     * creates the presenter. The presenter is created last because the factory comes from the
     * component.
     */
    private fun setupPresenter() {
        component = ViewModelProvider(this, MainViewModel.MainViewModelFactory(request))
            .get(MainViewModel::class.java)
            .component

        component.inject(this)

        lifecycleDelegate = component.getMainPresenterFactory().createPresenter(this)
    }

    /**
     * Null until setBonusVisible has added the executor offers fragment to offersContainer and the
     * transaction has been committed.
     */
    private fun getOffersFragment(): BottomSheetForExecutorFragment? =
        childFragmentManager.findFragmentById(ViewIds.offersContainer) as BottomSheetForExecutorFragment?

    private fun updateSlideState(slideOffset: Float) {
        // slideOffset runs from 0 (sheet collapsed) to 1 (expanded). At 0.5 the divider and the
        // shadow are both at half alpha, and the status bar gets the colour halfway between the
        // collapsed and expanded colours.
        getOffersFragment()?.applyOffset(slideOffset)

        binding.toolbarDivider.alpha = 1f - slideOffset
        binding.appBarShadow.alpha = slideOffset

        ArgbEvaluator().apply {
            (requireActivity() as BaseActivity)
                .changeStatusBarColor(
                    evaluate(
                        slideOffset,
                        requireContext().getColor(ColorRes.statusBarSheetCollapsed),
                        requireContext().getColor(ColorRes.statusBarSheetExpanded)
                    ) as Int,
                    true
                )
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tab content is set up in showOffers.
    }

    override fun onAlternativeSelected() {
        controller.onAddOffer()
    }

    /**
     * The flag is passed unchanged to the controller.
     */
    override fun onOfferConfirmed(applyDiscounts: Boolean) {
        controller.onShowZendaLixSelectionClick(applyDiscounts)
    }

    override fun setBadgeVisible(isVisible: Boolean) {
        binding.title.setVisible(isVisible)
    }

    override fun setBackgroundColor(color: Int) {
        binding.collapsingToolbar.toolbar.setTitleTextColor(color)
    }

    override fun showBonusTitle(bonusTitle: String?) {
        binding.collapsingToolbar.descriptionView.setBonusTitle(bonusTitle)
    }

    override fun showCaption(text: String) {
        binding.badgeText.text = text
    }

    override fun showTitleText(title: String) {
        binding.collapsingToolbar.toolbar.title = title
    }

    override fun setImageResource(resId: Int) {
        binding.closeIcon.setImageResource(resId)
    }

    override fun showError() {
        controller.reloadTaskCard()
    }

    override fun setProgressColor(color: Int) {
        binding.contentFrame.setBackgroundColor(color)
    }

    override fun setButtonVisible(isVisible: Boolean) {
        binding.bottomBar.setVisible(isVisible)
    }

    override fun setPriceVisible(isVisible: Boolean) {
        binding.rightActions.setVisible(isVisible)
    }

    override fun setDescriptionVisible(isVisible: Boolean) {
        // The loading animation's visibility is the inverse of the flag.
        binding.loadingAnimation.setVisible(!isVisible)
    }

    override fun setIconResource(resId: Int) {
        binding.trialTimerButton.setBackgroundResource(resId)
    }

    override fun setIconColor(color: Int) {
        binding.collapsingToolbar.descriptionView.setSbrIconColor(color)
    }

    override fun showStatus(status: String?) {
        binding.collapsingToolbar.descriptionView.setSbrStatus(status)
    }

    override fun setTextColor(textColor: Int) {
        binding.collapsingToolbar.descriptionView.setStatusTextColor(textColor)
    }

    override fun showSecondaryStatus(status: String) {
        binding.collapsingToolbar.descriptionView.setStatus(status)
    }

    override fun showSubtitle(text: String) {
        binding.footerText.text = text
    }

    override fun showPrice(price: String) {
        binding.collapsingToolbar.descriptionView.setPrice(price)
    }

    override fun setToolbarTitle(title: String) {
        binding.collapsingToolbar.descriptionView.setTitle(title)
    }

    override fun showButtonText(text: String) {
        binding.trialTimerButton.text = text
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.trialTimerButton.isEnabled = isEnabled
    }

    override fun showContent() {
        controller.scrollToSimilarTasks()
    }

    override fun showLoading() {
        // setExpanded(false, true) is handed to doOnLayout and a layout is then requested.
        // hideOffers and expandSheet follow the same pattern and differ only in the expanded and
        // animate flags.
        binding.appBar.doOnLayout {
            binding.appBar.setExpanded(false, true)
        }
        binding.appBar.requestLayout()
    }

    override fun hideLoading() {
        // Selecting tab 1 goes through onTabSelected, so the pager moves and the controller is
        // told the offers tab was chosen. The SelectOffersTab action reuses this method.
        binding.tabs.getTabAt(1)?.select()
    }

    override fun showHint(text: CharSequence) {
        // Has no effect until showOffers has created the tabs.
        binding.tabs.getTabAt(1)?.setText(text)
    }

    override fun showProgress() {
        // Expands the sheet from code, clears the offers fragment's content and applies the fully
        // expanded visuals at once. The flag is set directly as well rather than waiting for the
        // sheet callbacks.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        getOffersFragment()?.dismissContent()
        updateSlideState(1f)
        scrollState.offersBottomSheetExpanded = true
    }

    override fun hideContent() {
        // The expanded flag is cleared later, by onStateChanged, when the sheet reports its new
        // state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun setShareVisible(isVisible: Boolean) {
        binding.collapsingToolbar.descriptionView.setDescriptionTitleEditVisibility(isVisible)
    }

    override fun setFooterVisible(isVisible: Boolean) {
        binding.collapsingToolbar.descriptionView.setB2bVisibility(isVisible)
    }

    override val offersBlock: TaskCardComponent
        get() = component

    override fun hideOffers() {
        binding.appBar.doOnLayout {
            binding.appBar.setExpanded(false, false)
        }
        binding.appBar.requestLayout()
    }

    override fun expandSheet() {
        binding.appBar.doOnLayout {
            binding.appBar.setExpanded(true, true)
        }
        binding.appBar.requestLayout()
    }

    override fun setCreatorVisible(isVisible: Boolean) {
        binding.collapsingToolbar.descriptionView.setTaskOfferedVisibility(isVisible)
    }

    override fun setRecommendationsVisible(isVisible: Boolean) {
        binding.collapsingToolbar.descriptionView.setSbrIconVisibility(isVisible)
    }

    override fun setOffersVisible(isVisible: Boolean) {
        // While a refresh is running, showing the content keeps the frame hidden. Hiding the
        // content also stops the refresh spinner.
        if (isVisible) {
            binding.contentFrame.setVisible(!binding.refreshLayout.isRefreshing)
        } else {
            binding.contentFrame.setVisible(false)
            binding.refreshLayout.setRefreshing(false)
        }
    }

    override fun setDetailsVisible(isVisible: Boolean) {
        binding.footerText.setVisible(isVisible)
    }

    override fun setMenuVisible(isVisible: Boolean) {
        toolbarNavigationButton.setVisible(isVisible)
    }

    override fun showOffersCount(count: String?, isCreator: Boolean) {
        // Creators see the count, with null shown as an empty string; for everyone else the
        // view-count view is hidden and the count is ignored.
        if (isCreator) {
            binding.collapsingToolbar.descriptionView.setViewCount(count.orEmpty())
        } else {
            binding.collapsingToolbar.descriptionView.setViewCountVisibility(false)
        }
    }

    override fun onDismissRequested() {
        controller.onPostPaymentBalanceReplenish()
    }

    override fun setContentPadding(contentPadding: Int) {
        // Writes the same pager padding as setPeekHeight, so whichever of the two is called last
        // decides it.
        binding.pager.setBottomPadding(contentPadding)
    }

    override fun collapseSheet() {
        controller.updateUi()
    }

    override fun setPeekHeight(peekHeight: Int) {
        val behavior = bottomSheetBehavior
        // The peek height is also used as the pager's bottom padding, so the end of the content
        // stays above the collapsed sheet.
        behavior.peekHeight = peekHeight
        binding.pager.setBottomPadding(peekHeight)
    }

    override fun scrollToDetails(detailsScroll: Int) {
        // Records the reported scroll of the details content; it does not scroll anything. A value
        // of 0 or less counts as being at the top.
        scrollState.detailsContentScroll = detailsScroll
    }

    override fun scrollToOffers(offersScroll: Int) {
        // Records the scroll of the offers content for the same refresh check.
        scrollState.offersContentScroll = offersScroll
    }

    override fun showPhotos(photoUrls: List<String>) {
        binding.collapsingToolbar.photoContainerView.setPhotos(photoUrls)
    }

    override fun showDescription(description: String?) {
        binding.collapsingToolbar.descriptionView.apply {
            // The help icon is shown only for a non-null description. The click listener is
            // replaced on each call and uses the latest description, and a null description makes
            // a click do nothing.
            setCoupounsHelpVisibility(description != null)
            setOnCouponsHelpClick {
                if (description != null) {
                    it.showPopup(
                        LinkTextBalloon(
                            context = requireContext(),
                            balloonVo = LinkTextBalloon.BalloonVO(
                                message = description
                            )
                        )
                    )
                }
            }
        }
    }

    override fun setPhotosVisible(isVisible: Boolean) {
        binding.collapsingToolbar.descriptionView.setSbrHelpVisibility(isVisible)
    }

    override fun setBonusVisible(isVisible: Boolean) {
        // Adds the offers fragment only while the container is empty, so repeated calls do not
        // stack fragments. The commit runs asynchronously.
        if (isVisible && childFragmentManager.findFragmentById(ViewIds.offersContainer) == null) {
            val fragment = BottomSheetForExecutorFragment.newInstance(request)
            childFragmentManager.beginTransaction()
                .replace(ViewIds.offersContainer, fragment)
                .commit()
        }

        binding.toolbarContainer.setVisible(isVisible)
        binding.toolbarDivider.setVisible(isVisible)
        binding.appBarShadow.setVisible(isVisible)

        // Brings the visuals in line with the current sheet state: collapsed gives 0, and any
        // other state, including dragging, gives 1.
        updateSlideState(if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) 0f else 1f)
    }

    override val isOffersVisible: Boolean get() {
        // The offers page index depends on the experiment flag, matching the tab order set up in
        // showOffers. With the flag on, currentItem 0 is offers; with it off, currentItem 1 is.
        return (binding.pager.currentItem == 1 && !request.isRecommendationsTaskPageExperimentEnabled) ||
            (binding.pager.currentItem == 0 && request.isRecommendationsTaskPageExperimentEnabled)
    }

    override fun handleNavigationRequest(viewAction: ViewAction) {
        // Actions that are not a MainAction are dropped by the early return.
        when (val mainAction = viewAction as? MainAction ?: return) {
            is MainAction.ShowSbrHelpForCreator -> {
                // The creator popup sends link clicks to the controller; the executor popup below
                // shows only the text.
                LinkTextBalloon(
                    context = requireContext(),
                    balloonVo = mainAction.popupVo,
                    onLinkClick = { controller.onOpenUrl(it) }
                ).run {
                    binding.collapsingToolbar.descriptionView.showPopup(this)
                }
            }
            is MainAction.ShowSbrHelpForExecutor -> {
                LinkTextBalloon(
                    requireContext(),
                    mainAction.text
                ).run {
                    binding.collapsingToolbar.descriptionView.showPopup(this)
                }
            }
            is MainAction.SelectOffersTab -> hideLoading()
            is MainAction.ShowGarvoNorBottomSheetDialog -> GarvoNorBottomSheetRequest(
                addOfferRequest = mainAction.addOfferRequest,
                bidPrice = mainAction.bidPrice,
                priceForContact = mainAction.priceForContact,
                balanceDeficit = mainAction.balanceDeficit,
                hasTariffOffer = mainAction.hasTariffOffer,
                taskId = mainAction.taskId,
                hasDiscountForPackage = mainAction.hasDiscountForPackage,
                userHasNoPaidUnlimitedPacks = mainAction.userHasNoPaidUnlimitedPacks,
                discountPercent = mainAction.discountPercent
            ).let {
                // Shown in the child fragment manager with no tag.
                GarvoNorBottomSheetDialogFragment.newInstance(it).show(childFragmentManager, null)
            }
            is MainAction.ShowInAppReview -> {
                // The completion callback is empty, so the result of the review request is not
                // used.
                exitDialogs.requestReview(requireActivity()) {}
            }
            is MainAction.ShowMenu -> {
                // Anchored to the toolbar menu button. The item flags come from the action, except
                // isRequestTaskDetails, which comes from the fragment's request.
                TaskCardPopupMenu(
                    context = requireContext(),
                    anchor = toolbarNavigationButton,
                    shareText = mainAction.shareText,
                    taskId = mainAction.taskId,
                    showStartOffers = mainAction.showStartOffersItem,
                    showPauseOffers = mainAction.showPauseOffersItem,
                    showComplaintItem = mainAction.showComplaintItem,
                    showCancelItem = mainAction.showCancelItem,
                    isRecommendationsTaskPageExperimentEnabled = mainAction.isRecommendationsTaskPageExperimentEnabled,
                    isRequestTaskDetails = request.isRequestTaskDetails,
                    isTaskCreator = mainAction.isCreator,
                    listener = object : TaskCardPopupMenu.TaskCardPopupListener {

                        override fun onPauseOffers() {
                            controller.onDranoFenClick()
                        }

                        override fun onCancel(taskId: Long) {
                            controller.onCloseClick(taskId)
                        }

                        override fun onStartOffers() {
                            controller.onResumeOffersClick()
                        }

                        override fun onComplaint(taskId: Long) {
                            controller.onComplaintClick(taskId)
                        }

                        override fun onShowTaskDetails(taskId: Long, isRecommendationsTaskPageExperimentEnabled: Boolean) {
                            controller.openTaskCard(taskId, mainAction.isRecommendationsTaskPageExperimentEnabled)
                        }

                        override fun onShare(shareText: String) {
                            // The controller is told about the share first; the text is then sent
                            // as a plain-text ACTION_SEND inside a chooser, with no fallback
                            // action if starting it fails.
                            controller.onShareClick()

                            val sendIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, shareText)
                            }

                            ActivityStarter.startActivityOrRunFragment(
                                fragment = this@MainFragment,
                                intent = Intent.createChooser(
                                    sendIntent,
                                    resources.getString(StringResources.shareChooserTitle)
                                ),
                                actionWhenError = null
                            )
                        }
                    }
                ).show()
            }
        }.identity
    }

    override fun showOffers(
        offersType: MainView.OffersType,
        detailsType: MainView.DetailsType,
        offersCount: String?,
        showOffersCount: Boolean,
        showAsIncrement: Boolean,
        isRecommendationsTaskPageEnabled: Boolean,
        isCreator: Boolean
    ) {
        (binding.pager.adapter as? MainPagerAdapter)?.takeIf {
            // The current adapter is kept when both types match; otherwise a new adapter replaces
            // it, and the pager's pages are built again.
            it.detailsType == detailsType && it.offersType == offersType
        } ?: run {
            binding.pager.adapter = MainPagerAdapter(
                parentFragment = this@MainFragment,
                request = request,
                offersType = offersType,
                detailsType = detailsType,
                isRecommendationsTaskPageExperimentEnabled =
                isRecommendationsTaskPageEnabled,
                isCreator = isCreator
            )
        }

        when (offersType) {
            // Only HIDDEN hides the tabs, and in that case swiping between pages is turned off as
            // well.
            MainView.OffersType.HIDDEN -> true
            MainView.OffersType.FOR_CREATOR,
            MainView.OffersType.FOR_EXECUTOR -> false
        }.let { hideTabs ->
            binding.tabsContainer.setVisible(!hideTabs)
            binding.pager.setUserInputEnabled(!hideTabs)

            if (!hideTabs) {
                // The old mediator is detached so that two mediators never drive the same tabs;
                // attaching rebuilds the tabs from the adapter, so the custom views below can only
                // be set after it.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(
                    binding.tabs,
                    binding.pager
                ) { tab, position ->
                    configureTab(tab, position)
                }.apply {
                    if (!isAttached) {
                        attach()
                    }
                }

                // With the experiment on, position 0 holds the tab titled tabOffers with the
                // counter and position 1 holds tabTask. Otherwise position 0 is tabDetails and
                // position 1 is tabOffers with the counter.
                if (isRecommendationsTaskPageEnabled) {
                    val offersTab: View = View.inflate(requireContext(), LayoutIds.tabItem, null)
                    val infoTab: View = View.inflate(requireContext(), LayoutIds.tabItem, null)

                    offersTab.findViewById<TextView>(ViewIds.tabTitle).text =
                        resources.getString(StringResources.tabTask)
                    infoTab.findViewById<TextView>(ViewIds.tabTitle).text =
                        resources.getString(StringResources.tabOffers)

                    infoTab.findViewById<TextView>(ViewIds.tabCounter).apply {
                        setVisible(showOffersCount)
                        if (showOffersCount) {
                            // With count "3" and showAsIncrement set, the counter shows "+3" on
                            // the increment background with 4dp side and 2dp top and bottom
                            // padding; otherwise it shows "3" with no padding.
                            text = if (showAsIncrement) "+$offersCount" else offersCount
                            setBackgroundResource(
                                if (showAsIncrement) DrawableIds.counterIncrementBackground else DrawableIds.counterBackground
                            )
                            setLeftPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 4) else 0)
                            setRightPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 4) else 0)
                            setTopPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 2) else 0)
                            setBottomPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 2) else 0)
                        }
                    }

                    binding.tabs.getTabAt(0)?.setCustomView(infoTab)
                    binding.tabs.getTabAt(1)?.setCustomView(offersTab)
                } else {
                    val offersTab: View = View.inflate(requireContext(), LayoutIds.tabItem, null)
                    val infoTab: View = View.inflate(requireContext(), LayoutIds.tabItem, null)

                    offersTab.findViewById<TextView>(ViewIds.tabTitle).text =
                        resources.getString(StringResources.tabDetails)
                    infoTab.findViewById<TextView>(ViewIds.tabTitle).text =
                        resources.getString(StringResources.tabOffers)

                    infoTab.findViewById<TextView>(ViewIds.tabCounter).apply {
                        setVisible(showOffersCount)
                        if (showOffersCount) {
                            // Same counter rules as the experiment branch above.
                            text = if (showAsIncrement) "+$offersCount" else offersCount
                            setBackgroundResource(
                                if (showAsIncrement) DrawableIds.counterIncrementBackground else DrawableIds.counterBackground
                            )
                            setLeftPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 4) else 0)
                            setRightPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 4) else 0)
                            setTopPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 2) else 0)
                            setBottomPadding(if (showAsIncrement) ResourceUtils.dpToPixels(requireContext(), 2) else 0)
                        }
                    }

                    binding.tabs.getTabAt(0)?.setCustomView(offersTab)
                    binding.tabs.getTabAt(1)?.setCustomView(infoTab)
                }
            }
        }
    }

    /**
     * Inner, so it can read binding and isResumed. Every property uses an observable delegate, so
     * any assignment recomputes refresh enablement, even when the value does not change.
     */
    private inner class ScrollState {

        var appBarOffset: Int by observable(0) { _, _, _ ->
            updateRefreshEnabled()
        }

        var detailsContentScroll: Int by observable(0) { _, _, _ ->
            updateRefreshEnabled()
        }

        var offersContentScroll: Int by observable(0) { _, _, _ ->
            updateRefreshEnabled()
        }

        /**
         * Null until the first scroll-state callback. Null does not equal SCROLL_STATE_DRAGGING,
         * so it counts as idle.
         */
        var photoViewPagerScrollState: Int? by observable(null) { _, _, _ ->
            updateRefreshEnabled()
        }

        var contentViewPagerScrollState: Int? by observable(null) { _, _, _ ->
            updateRefreshEnabled()
        }

        var currentTab: Int by observable(0) { _, _, _ ->
            updateRefreshEnabled()
        }

        var offersBottomSheetExpanded: Boolean by observable(false) { _, _, _ ->
            updateRefreshEnabled()
        }

        // Pull-to-refresh is allowed only while nothing is dragged and the current tab is scrolled to the top.
        fun updateRefreshEnabled() {
            // Skipped while not resumed; onResume runs it again.
            if (!isResumed) {
                return
            }
            // For example, with tab 0, detailsContentScroll 0, offset 0, no drag and the sheet
            // collapsed, refresh is enabled. An offset of -20 or an expanded sheet disables it,
            // and a currentTab other than 0 or 1 always disables it.
            binding.refreshLayout.isEnabled = (photoViewPagerScrollState != ViewPager2.SCROLL_STATE_DRAGGING &&
                contentViewPagerScrollState != ViewPager2.SCROLL_STATE_DRAGGING &&
                appBarOffset == 0 &&
                !offersBottomSheetExpanded &&
                ((currentTab == 0 && detailsContentScroll <= 0) ||
                    (currentTab == 1 && offersContentScroll <= 0)))
        }
    }

    companion object Factory {
        /**
         * The request is assigned right after construction, before the fragment manager creates
         * it, which is what onCreate depends on.
         */
        fun newInstance(request: TaskCardRequest): MainFragment {
            return MainFragment().apply {
                this.request = request
            }
        }
    }
}
