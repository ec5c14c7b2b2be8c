/*
 * Shows one chat conversation and forwards user actions to a controller, while a presenter drives
 * the screen back through the ConversationView methods this fragment implements. A
 * ConversationComponent is built lazily from a ConversationViewModel, seeded with an InitInfo made
 * from the request argument; both the controller (viewModel) and the presenter (lifecycleHandler)
 * come from that component. onViewCreated creates the messages adapter and the lateinit menu
 * items, so view callbacks that touch them need the view to exist first. A scroll listener keeps
 * the scroll-down button's constraints in step with the list's position and reports the visible
 * messages to the controller.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.RequestHandlingFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.messagingImpl.conversation.presentation.ConversationController
import com.zalmefen.messagingImpl.conversation.presentation.ConversationPresenter
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import app.ui.binding.FullScreenBinding
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.hideKeyboardFromView
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisible
import conversation.ConversationComponent
import app.imageLoading.ImageLoaderHolder
import resourceids.mixed.ConversationColors
import resourceids.mixed.ConversationTagKeys
import resourceids.mixed.DrawableIds
import resourceids.mixed.ItemViewTypes
import resourceids.mixed.StringIds
import telsaRia.InitInfo
import androidx.transition.Slide as SlideTransition
import androidx.transition.TransitionManager as TransitionHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import java.io.Serializable

internal class ConversationFragment : RequestHandlingFragment(), ConversationView,
    MediaPickerFragment.SingleMediaCallback,
    MediaPickerFragment.MultipleMediaCallback,
    MediaPickerFragment.PhotoCallback, NetworkChangeCallback.NetworkChangeListener {

    /**
     * Set through applyRequest by newInstance; buildViewState reads contactId, userName and
     * openedFromOfferInTaskCardInfo from it.
     */
    private var request: ConversationRequest by argumentDelegate()
    private val binding: FullScreenBinding by viewBindingDelegate(FullScreenBinding::bind)
    /**
     * Null means no caption state has been applied since the view was created; showCaption
     * animates only when a known value changes. onViewCreated resets it to null.
     */
    private var headerVisible: Boolean? = null
    private lateinit var infoMenuItem: MenuItem
    private lateinit var muteMenuItem: MenuItem
    private lateinit var callMenuItem: MenuItem
    /**
     * True only when onCreate received no saved state; passed on as InitInfo.isFirstCreation.
     */
    private var isFreshStart = false
    /**
     * Three states: null means not yet measured for this view, true means shown, false means
     * hidden. updateScrollButton reads it to decide when a transition is needed.
     */
    private var lastScrollButtonVisible: Boolean? = null
    /**
     * Created in onViewCreated and attached to the list on the first showMessages call.
     */
    private var adapter: MessagesAdapter? = null
    /**
     * Takes this fragment as its listener; it is registered in onStart and unregistered in onStop,
     * and reports onNetworkAvailable back here.
     */
    private val lifecycleHelper = NetworkChangeCallback(this)

    /**
     * ViewModelProvider calls the factory, and so buildViewState, only when no
     * ConversationViewModel exists yet in this fragment's store; otherwise the existing component
     * is returned.
     */
    val component: ConversationComponent by lazyNone {
        createViewModel()
    }

    override val viewModel: ConversationController by lazyNone {
        createController()
    }

    /**
     * createView gets this fragment for both of its arguments.
     */
    override val lifecycleHandler: ConversationPresenter by lazyNone {
        createPresenter()
    }

    private val transition: SlideTransition by lazyNone(this::buildTransition)

    /**
     * Slides linearSection in from the top over 300 ms; setBottomPanelVisible uses it only when
     * asked to animate.
     */
    private fun buildTransition() : SlideTransition {
        val transition = SlideTransition(Gravity.TOP)
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        transition.setDuration(300L)
        transition.addTarget(binding.linearSection)
        return transition
    }

    // Shows the scroll-down button once the list is far enough from the newest message
    // and hides it again when the user comes back close to it.
    private fun updateScrollButton() {
        // A negative offset is handled by putting the button back in its hidden constraints,
        // without touching lastScrollButtonVisible.
        if (binding.listView.computeVerticalScrollOffset() < 0) {
            resetConstraints()
        } else {
            // Distance in pixels from the bottom of the visible window to the end of the scroll
            // range. For example, range 3000, offset 1000 and extent 800 give 1200.
            val verticalOffset = binding.listView.computeVerticalScrollRange() -
                binding.listView.computeVerticalScrollOffset() -
                binding.listView.computeVerticalScrollExtent()

            // Showing needs more than 200 dp, while hiding needs less than 180 dp. Between the two
            // the button keeps its current state, so small scrolls near the threshold do not make
            // it flicker.
            val isScrolled = verticalOffset > requireContext().dpToPixels(
                DISPLAY_SCROLL_BUTTON_OFFSET
            )
            val lastIsScrolled = lastScrollButtonVisible
            when {
                // The first measurement for this view applies its state without a transition.
                lastIsScrolled == null -> {
                    if (isScrolled) {
                        showScrollToBottomButton()
                    } else {
                        resetConstraints()
                    }
                    lastScrollButtonVisible = isScrolled
                }
                // While the button is shown, only the lower threshold is checked, so isScrolled
                // does not matter here.
                lastIsScrolled -> {
                    if (verticalOffset < requireContext().dpToPixels(
                            HIDE_SCROLL_BUTTON_OFFSET
                        )
                    ) {
                        TransitionHelper.beginDelayedTransition(binding.constraintMain)
                        lastScrollButtonVisible = false
                        resetConstraints()
                    }
                }
                // Reached only while the button is hidden; it appears with a transition once the
                // distance exceeds the display threshold.
                isScrolled -> {
                    TransitionHelper.beginDelayedTransition(binding.constraintMain)
                    lastScrollButtonVisible = true
                    showScrollToBottomButton()
                }
            }
        }
    }

    private fun updateSendEnabled() {
        // Whitespace-only text such as "   " keeps the send button disabled.
        binding.imageRight.isEnabled = binding.inputField.text.isNullOrBlank().not()
    }

    /**
     * The factory receives the InitInfo built from the request and isFreshStart.
     */
    private fun createViewModel(): ConversationComponent {
        return ViewModelProvider(
            this,
            ConversationViewModelFactory(buildViewState())
        )[ConversationViewModel::class.java].getComponent()
    }

    private fun createController() = component.controller

    private fun createPresenter() = component.viewComponent.createView(this, this).presenter

    /**
     * Uses the plain MessagesBehavior with constraintMain visible; showBlockedLayout and
     * showMessagesLayout differ only in which of constraintMain and frameMiddle is shown and in
     * the list behavior.
     */
    override fun hideKeyboard() {
        (binding.listView.layoutParams as CoordinatorLayout.LayoutParams).behavior = MessagesBehavior()
        binding.constraintMain.visibility = View.VISIBLE
        binding.frameMiddle.visibility = View.INVISIBLE
        binding.scrollContent.setVisible(false)
    }

    /**
     * The only layout that gives the list BlockedChatMessagesBehavior. It shows frameMiddle, which
     * onViewCreated gives ChatBlockedGroupBehavior.
     */
    private fun showBlockedLayout() {
        (binding.listView.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            BlockedChatMessagesBehavior()
        binding.constraintMain.visibility = View.INVISIBLE
        binding.frameMiddle.visibility = View.VISIBLE
        binding.scrollContent.setVisible(false)
    }

    private fun showMessagesLayout() {
        (binding.listView.layoutParams as CoordinatorLayout.LayoutParams).behavior = MessagesBehavior()
        binding.constraintMain.visibility = View.INVISIBLE
        binding.frameMiddle.visibility = View.INVISIBLE
        binding.scrollContent.setVisible(false)
    }

    override fun showLoading() {
        // Progress and footer are exclusive here; clearInput shows content and footer, and
        // showRetryButton hides both.
        binding.supportBlock.showBlankAndProgress()
        binding.linearFooter.setVisible(false)
    }

    override fun scrollToLastMessage() {
        // Waits LIST_ANIMATION_DELAY (100 ms) before scrolling. Position 0 is the item drawn at
        // the bottom because the layout manager is reversed.
        launch {
            delay(LIST_ANIMATION_DELAY)
            binding.listView.smoothScrollToPosition(0)
        }
    }

    override fun scrollToBottom() {
        // Same pattern as showEmptyState, hideEmptyState, clearMessages and showMessagesState:
        // switch to the blocked layout, hide all optional views, then show exactly one of them.
        showBlockedLayout()
        hideOptionalViews()
        binding.bottomText.setVisible(true)
    }

    private fun buildViewState(): InitInfo {
        // avatarId is always null here; the offer info is mapped only when the request carries it,
        // otherwise it stays null.
        return InitInfo(
            userId = request.contactId,
            userName = request.userName,
            avatarId = null,
            isFirstCreation = isFreshStart,
            openedFromOfferInTaskCardInfo = request.openedFromOfferInTaskCardInfo?.let {
                InitInfo.OpenedFromOfferInTaskCardInfo(
                    isCanRequestExecutorContact = it.isCanRequestExecutorContact,
                    offerId = it.offerId
                )
            }
        )
    }

    /**
     * requestCode and payload are ignored by all three picker callbacks; every picked URI goes to
     * onImagePicked.
     */
    override fun onSingleMediaSelected(uri: Uri, requestCode: Int, payload: Serializable?) {
        viewModel.onImagePicked(uri)
    }

    override fun onMultipleMediaSelected(uriList: List<Uri>, requestCode: Int, payload: Serializable?) {
        // Each URI is passed on separately in list order; an empty list makes no calls.
        uriList.forEach { item -> viewModel.onImagePicked(item) }
    }

    override fun clearInput() {
        binding.supportBlock.showBlankAndContent()
        // linearFooter is also the view whose click triggers onRetryConnectionButtonClicked.
        binding.linearFooter.setVisible(true)
    }

    override fun showRetryButton() {
        binding.supportBlock.hideAll()
        binding.linearFooter.setVisible(false)
    }

    private fun openUrl(url: String) = viewModel.handleUrl(url)

    override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
        viewModel.onImagePicked(uri)
    }

    override fun setTitleVisible(isVisible: Boolean) {
        // Controls the mute menu item's visibility; it needs onViewCreated to have assigned
        // muteMenuItem.
        muteMenuItem.isVisible = isVisible
    }

    override fun showEmptyState() {
        showBlockedLayout()
        hideOptionalViews()
        binding.linearBottom.setVisible(true)
    }

    override fun hideEmptyState() {
        showBlockedLayout()
        hideOptionalViews()
        binding.titleText.setVisible(true)
    }

    override fun showContactStatus(contactStatusDescription: String) {
        binding.captionText.text = contactStatusDescription
    }

    override fun showCaption(isVisible: Boolean) {
        val previousVisible = headerVisible
        // The first call after view creation only records the value, and a repeat of the same
        // value does not animate.
        if (previousVisible != null && previousVisible != isVisible) {
            TransitionHelper.beginDelayedTransition(binding.toolbar)
        }
        headerVisible = isVisible
        binding.captionText.setVisible(isVisible)
    }

    override fun showMessage(message: String) {
        showMessagesLayout()
        binding.scrollContent.setVisible(true)
        // Every link in the hint calls onTaskInfoClicked, whatever its target.
        binding.hintText.setHtmlText(
            html = message,
            onLinkClickedListener = { viewModel.onTaskInfoClicked() },
            linkStyle = LinkStyle(
                LinkStyle.LinkType.NORMAL,
                ContextCompat.getColor(requireContext(), ConversationColors.linkColor)
            ),
        )
    }

    override fun showMessages(
        messages: List<ConversationView.MessageItem>,
        loadMoreType: ConversationView.LoadMoreType,
    ) {
        // Relies on the adapter created in onViewCreated; the list gets the adapter only once, on
        // the first call.
        adapter!!.updateMessages(messages, loadMoreType)
        if (binding.listView.adapter == null) {
            binding.listView.setAdapter(adapter)
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // The progress animation takes the send button's place; they are never shown together.
        binding.imageRight.setVisible(isVisible.not())
        binding.loadingAnimation.setVisible(isVisible)
    }

    override fun setBottomPanelVisible(isVisible: Boolean, animate: Boolean) {
        if (animate) {
            // The transition must start before the visibility change so that the change is
            // animated.
            TransitionHelper.beginDelayedTransition(binding.coordinatorLayout, transition)
        }
        binding.linearSection.setVisible(isVisible)
    }

    private fun hideOptionalViews() {
        binding.sideText.setVisible(false)
        binding.bottomText.setVisible(false)
        binding.titleText.setVisible(false)
        binding.linearTop.setVisible(false)
        binding.linearBottom.setVisible(false)
    }

    override fun clearMessages() {
        showBlockedLayout()
        hideOptionalViews()
        binding.sideText.setVisible(true)
    }

    override fun setTitle(title: String) {
        binding.roleText.text = title
    }

    override fun setInputText(messageText: String) {
        binding.inputField.setText(messageText)
        // Puts the cursor at the end of the new text.
        binding.inputField.setSelection(messageText.length)
    }

    override fun onNetworkAvailable() {
        viewModel.onNetworkAvailable()
    }

    private fun showScrollToBottomButton() {
        // Cloning the current constraints keeps every other constraint in constraintMain intact.
        // Clearing TOP first stops the button being pinned at both edges, and it then sits 24 dp
        // above the top of bottomAnchor.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintMain)
        constraintSet.clear(ConversationTagKeys.scrollDownButton, ConstraintSet.TOP)
        constraintSet.connect(
            ConversationTagKeys.scrollDownButton,
            ConstraintSet.BOTTOM,
            ConversationTagKeys.bottomAnchor,
            ConstraintSet.TOP,
            requireContext().dpToPixels(SCROLL_BUTTON_BOTTOM_MARGIN)
        )
        constraintSet.applyTo(binding.constraintMain)
    }

    private fun resetConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintMain)
        // The opposite of showScrollToBottomButton: BOTTOM is cleared and the button's top is
        // aligned with the anchor's top. This is the position used whenever the button is not
        // meant to be shown.
        constraintSet.clear(ConversationTagKeys.scrollDownButton, ConstraintSet.BOTTOM)
        constraintSet.connect(
            ConversationTagKeys.scrollDownButton,
            ConstraintSet.TOP,
            ConversationTagKeys.bottomAnchor,
            ConstraintSet.TOP
        )
        constraintSet.applyTo(binding.constraintMain)
    }

    override fun showMessagesState() {
        showBlockedLayout()
        hideOptionalViews()
        binding.linearTop.setVisible(true)
    }

    override fun setCheckedState(isChecked: Boolean) {
        // The mute item's icon mirrors the checked state.
        if (isChecked) {
            muteMenuItem.setIcon(DrawableIds.iconChecked)
        } else {
            muteMenuItem.setIcon(DrawableIds.iconUnchecked)
        }
    }

    private fun applyRequest(request: ConversationRequest) {
        this.request = request
    }

    companion object {

        /**
         * The two offsets and the margin are in dp, converted through dpToPixels; the delay is in
         * milliseconds.
         */
        private const val DISPLAY_SCROLL_BUTTON_OFFSET = 200
        private const val HIDE_SCROLL_BUTTON_OFFSET = 180
        private const val LIST_ANIMATION_DELAY = 100L
        private const val SCROLL_BUTTON_BOTTOM_MARGIN = 24

        /**
         * applyRequest runs on the new instance before anything else can read request.
         */
        fun newInstance(request: ConversationRequest): Fragment = ConversationFragment().apply {
            applyRequest(request)
        }
    }

    override fun dismissDialog() {
        // Falls back to -1 when there is no adapter or no new-messages label, and then nothing
        // scrolls.
        val position = adapter?.indexOfNewMessagesLabel() ?: -1
        if (position > -1) {
            // In a reversed LinearLayoutManager the offset counts from the bottom edge. For
            // example, with a 1600 px list, 64 dp at 160 px and a 40 px top padding, the offset is
            // 1400, placing the label about 64 dp below the top.
            val offset = requireContext().dpToPixels(64)
            val myOffset = binding.listView.measuredHeight - offset - binding.listView.paddingTop
            (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                myOffset
            )
        }
    }

    override fun setHeader(header: String) {
        binding.nameText.text = header
    }

    override fun setUserName(userName: String) {
        binding.subtitleText.text = userName
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        // Controls the call menu item, which onViewCreated hides until this is called with true.
        callMenuItem.isVisible = isVisible
    }

    override fun setLoadMoreVisible(isVisible: Boolean) {
        // the list's own rows show loading more (showMessages); the Profile item stays, the executor's chat opens the profile from it
    }

    override fun setInfoMenuVisible(isVisible: Boolean) {
        // Needs infoMenuItem, which is assigned in onViewCreated.
        infoMenuItem.isVisible = isVisible
    }

    override fun showAvatar(url: String?) {
        // A null url goes to the loader as is, to show its placeholder.
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatarView, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFreshStart = savedInstanceState == null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ItemViewTypes.conversationFragmentMessages, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The controller is told the screen is shown before network callbacks start.
        viewModel.onScreenShown()
        lifecycleHelper.register(requireContext())
    }

    override fun onStop() {
        // The controller is told the screen is hidden before super.onStop, and the network
        // callback is removed after it.
        viewModel.onScreenHidden()
        super.onStop()
        lifecycleHelper.unregister(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adapter events reach the controller here: URL clicks go through openUrl, and an info
        // message click is ignored when it carries no button.
        adapter = MessagesAdapter(
            callback = MessageActionListener(),
            context = requireContext(),
            whereOpenUrl = { openUrl(it) },
            openInfoMessage = { taskInfo, button ->
                button?.let { viewModel.handleInfoMessageButtonClick(taskInfo, it.action) }
            }
        )

        // A recreated view must get first-state handling again for both the caption and the scroll
        // button.
        headerVisible = null
        lastScrollButtonVisible = null

        // Starts the scroll button in its hidden constraints, and sets the plain list behavior and
        // the blocked-group behavior before any state arrives.
        resetConstraints()
        (binding.listView.layoutParams as CoordinatorLayout.LayoutParams).behavior = MessagesBehavior()
        (binding.frameMiddle.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            ChatBlockedGroupBehavior()

        // The reversed layout places position 0 at the bottom, which the scroll-to-0 calls and the
        // scroll button logic depend on.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.listView.setLayoutManager(layoutManager)
        binding.listView.setItemAnimator(null)
        binding.listView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewDetachedFromWindow(view: View) = Unit

            override fun onChildViewAttachedToWindow(view: View) {
                // A row tagged true under loadMoreTag asks the controller for more items every
                // time it attaches to the window.
                if (view.getTag(ConversationTagKeys.loadMoreTag) == true) viewModel.onLackOfMessageItems()
            }
        })
        binding.listView.addOnScrollListener(ScrollListener())

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(StringIds.conversationMenu)

        infoMenuItem = binding.toolbar.menu.findItem(ConversationTagKeys.actionInfo).apply {
            setOnMenuItemClickListener {
                viewModel.onContactInfoClicked()
                return@setOnMenuItemClickListener true
            }
        }

        callMenuItem = binding.toolbar.menu.findItem(ConversationTagKeys.actionCall).apply {
            setOnMenuItemClickListener {
                binding.inputField.hideKeyboardFromView()
                viewModel.onPhoneIconClicked()
                return@setOnMenuItemClickListener true
            }
        }
        // The call item stays hidden until setToolbarVisible(true).
        callMenuItem.isVisible = false

        muteMenuItem = binding.toolbar.menu.findItem(ConversationTagKeys.actionMute).apply {
            setOnMenuItemClickListener {
                viewModel.onTaskInfoIconClicked()
                return@setOnMenuItemClickListener true
            }
        }

        binding.linearSection.setOnClickListener {
            viewModel.onTaskInfoClicked()
        }

        binding.constraintBottom.setOnClickListener {
            binding.inputField.hideKeyboardFromView()
            viewModel.onPhoneIconClicked()
        }

        binding.imageRight.setOnClickListener {
            viewModel.onSendMessage()
        }

        binding.imageLeft.setOnClickListener {
            // Multiple selection is allowed, and results come back through the SingleMedia,
            // MultipleMedia and Photo callbacks.
            MediaPickerFragment.show(
                fragment = this,
                requestCode = 0,
                isMultipleAllowed = true
            )
        }

        // The controller gets the debounced text, and the send button state is then re-checked
        // from the field's current text.
        binding.inputField.addDebouncedTextWatcher { query ->
            viewModel.onMessageTextChanged(query)
            updateSendEnabled()
        }

        binding.inputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onHideTaskDetailsClicked()
            }
        }

        // Bound to viewLifecycleOwner, so keyboard events stop with the view.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    viewModel.onKeyboardVisibilityChanged(isOpen)
                }
            }
        )

        binding.frameAvatar.setOnClickListener {
            // Tapping the avatar frame scrolls to position 0, the bottom of the reversed list.
            binding.listView.smoothScrollToPosition(0)
        }

        binding.linearFooter.setOnClickListener {
            viewModel.onRetryConnectionButtonClicked()
        }

        binding.statusText.setOnClickListener {
            viewModel.onNewTaskClicked()
        }

        binding.dateText.setOnClickListener {
            viewModel.onTaskListClicked()
        }

        binding.emptyText.setOnClickListener {
            viewModel.onTaskInfoClicked()
        }
    }

    /**
     * Clicking a message asks the controller to retry that message's image upload by id.
     */
    private inner class MessageActionListener : MessagesAdapter.MessageActionListener {
        override fun onMessageClicked(id: String) {
            viewModel.onImageUploadRetryClick(id)
        }

        override fun onUrlClicked(url: String) {
            viewModel.onImageViewerOpen(url)
        }

        override fun onVideoClicked(url: String) {
            viewModel.onVideoClicked(url)
        }

        override fun onRetryClicked() {
            viewModel.onRepeatLoadPageClicked()
        }
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Runs on every scroll step: the button state is updated first, then the first visible
         * position goes to handleChatScroll, then the fully seen messages are reported.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateScrollButton()

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            viewModel.handleChatScroll(first)

            // Without an adapter, only the button and position updates happen.
            val messAdapter = adapter ?: return
            // Only messages whose bottom edge is fully on screen count as seen.
            val visibleMessages = (first..last).mapNotNull { position ->
                layoutManager.findViewByPosition(position)?.let { view ->
                    val visibleRect = Rect()
                    view.getLocalVisibleRect(visibleRect)
                    // A 300 px row with its bottom 40 px clipped yields a rect bottom of 260 and
                    // is skipped; positions without a view, or without a message item, are also
                    // dropped.
                    if (visibleRect.bottom == view.height) {
                        messAdapter.getMessageItem(position)
                    } else {
                        null
                    }
                }
            }
            // The list may be empty, for example when every visible row is clipped at its bottom.
            viewModel.handleVisibleMessages(visibleMessages)
        }
    }
}
