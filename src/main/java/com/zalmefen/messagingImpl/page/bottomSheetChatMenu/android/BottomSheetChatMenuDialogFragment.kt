/*
 * Shows a bottom-sheet dialog with a horizontal pager of task cards plus profile and call buttons,
 * and sends every click to the injected controller. In onCreate it builds a chat menu component
 * from the parent ConversationFragment's component and the request argument, injects itself and
 * creates the presenter. So it must be hosted as a child of ConversationFragment and built through
 * newInstance before onCreate runs. The presenter pushes cards through showItems, which rebuilds
 * the pager decoration and restores selectedPosition. When shown, the sheet is forced expanded
 * with zero peek height, and DismissOnStateCallback closes it once it leaves that state.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseBottomSheetDialog
import app.messaging.chatmenu.ChatMenuComponent
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.messagingImpl.R
import com.zalmefen.messagingImpl.conversation.android.ConversationFragment
import com.zalmefen.messagingImpl.databinding.ConversationFragmentMenuChatBottomSheetDialogBinding
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.BottomSheetChatMenuController
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuBottomSheetPresenter
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuView
import app.ui.field.ChevronDrawable
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import javax.inject.Inject

internal class BottomSheetChatMenuDialogFragment : BaseBottomSheetDialog(), ChatMenuView {

  @Inject
  lateinit var bottomSheetController: BottomSheetChatMenuController

  /**
   * Set in injectDependencies, not by injection, so reading it or lifecycleDelegate before
   * onCreate throws.
   */
  lateinit var presenter: ChatMenuBottomSheetPresenter

  private val binding: ConversationFragmentMenuChatBottomSheetDialogBinding by viewBindingDelegate(
    ConversationFragmentMenuChatBottomSheetDialogBinding::bind)
  private lateinit var chatMenuComponent: ChatMenuComponent
  /**
   * These overrides give the base dialog the injected controller and the presenter created in
   * injectDependencies.
   */
  override val controller: BottomSheetChatMenuController get() = bottomSheetController
  override val lifecycleDelegate: ChatMenuBottomSheetPresenter get() = presenter

  private val chevronDrawable: ChevronDrawable by lazyNone { ChevronDrawable(requireContext()) }
  /**
   * Moves each page left by half plus quarter margin times its offset, so neighbouring cards are
   * pulled toward the current one: a page at position 1 shifts by -space and one at -1 by +space.
   */
  private val pageTransformer = ViewPager2.PageTransformer { page, position ->
    val space = resources.getDimension(R.dimen.base_half_margin) + resources.getDimension(R.dimen.base_quarter_margin)
    page.translationX = -space * position
  }

  private var request: ChatMenuBottomSheetDialogRequest by argumentDelegate()
  /**
   * Kept so showItems can remove the previous decoration before adding a new one; without that,
   * offsets from each call would stack.
   */
  private var itemSpacing: ItemSpacingDecoration? = null
  /**
   * Page to restore in showItems, updated on a card click and in onPause.
   */
  private var selectedPosition: Int = 0
  /**
   * Start review and the DraneZa action pass hideMenu as the callback, so the dialog is dismissed
   * when the controller invokes it.
   */
  private val adapter = ChatMenuAdapter(object : ChatMenuAdapter.ChatMenuClickListener {

    override fun onStartReview(taskInfo: ChatMenuView.TaskItem) {
      controller.startReview(taskInfo) { hideMenu() }
    }

    override fun onTaskClick(taskId: Int, position: Int) {
      selectedPosition = position
      controller.onTaskCardClicked(taskId)
    }

    override fun onDraneZa(taskInfo: ChatMenuView.TaskItem) {
      controller.onDraneZaClick(taskInfo) { hideMenu() }
    }
  })

  override fun getTheme() = R.style.BaseBottomSheetDialog

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the controller and presenter are set before the base class's
    // onCreate.
    injectDependencies()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.conversation_fragment_menu_chat_bottom_sheet_dialog, container, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
    // The sheet container is looked up on show, once the dialog's views exist.
    setOnShowListener { onDialogShow(this, this@BottomSheetChatMenuDialogFragment, it) }
  }

  override fun onPause() {
    super.onPause()
    // Saves the visible page so the next showItems returns to it instead of page 0.
    selectedPosition = binding.viewPager.currentItem
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Pads the root by the bottom system bar inset so the buttons sit above the navigation bar.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetView, insets -> applyBottomInset(insetView, insets) }
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // The pager reports a page on its teardown too, once the view and its binding are gone.
        if (this@BottomSheetChatMenuDialogFragment.view != null) binding.indicator.selectedPageIndex = position
      }
    })
    binding.indicator.dotColor = ContextCompat.getColor(requireContext(), R.color.con_picture_bg_color)
    binding.chevronView.setImageDrawable(chevronDrawable)
    binding.viewPager.adapter = adapter
    // One page on each side stays laid out, so neighbouring cards are visible while the
    // transformer shifts them.
    binding.viewPager.offscreenPageLimit = 1

    // The call button shows only when the request has a phone and calling is enabled.
    binding.callButton.setVisible(request.phone != null && request.isCallEnabled)

    binding.profileButton.setOnClickListener(::onProfileClick)
    binding.callButton.setOnClickListener(::onCallClick)
  }

  override fun showItems(items: List<ChatMenuView.TaskItem>) {
    binding.viewPager.adapter = adapter
    binding.indicator.pageCount = items.size

    itemSpacing?.let { binding.viewPager.removeItemDecoration(it) }
    // With a single card no transformer is set, and that card is not offset toward a neighbour.
    if (items.size > 1) binding.viewPager.setPageTransformer(pageTransformer)
    // The true flag widens the right offset so the next card peeks in; with one card both sides
    // are equal.
    itemSpacing = ItemSpacingDecoration(R.dimen.base_margin, items.size > 1)
    binding.viewPager.addItemDecoration(itemSpacing!!)

    binding.indicator.setVisible(items.size > 1)
    adapter.setItems(items)

    // Runs after setItems so the pager already knows the new item count; false skips the scroll
    // animation.
    binding.viewPager.setCurrentItem(selectedPosition, false)
  }

  override fun hideMenu() {
    dismiss()
  }

  companion object Factory {

    fun newInstance(request: ChatMenuBottomSheetDialogRequest) =
        BottomSheetChatMenuDialogFragment().apply { this.request = request }
  }

  // Builds the chat menu component from the parent conversation's component and injects this fragment.
  private fun injectDependencies() {
    // The cast fails unless the parent is a ConversationFragment, and reading request requires the
    // argument set by newInstance.
    chatMenuComponent = ChatMenuViewModel.FACTORY
        .createFactory((parentFragment as ConversationFragment).component, request)
        .create(ChatMenuViewModel::class.java)
        .chatMenuComponent
    chatMenuComponent.injectFragment(this)
    presenter = chatMenuComponent.presentation.create(this)
  }

  private fun onDialogShow(dialog: Dialog, dialogFragment: BottomSheetChatMenuDialogFragment, it: DialogInterface) {
    // The !! relies on the Material bottom sheet container existing in the shown dialog.
    dialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)!!.apply {
      val behavior = BottomSheetBehavior.from(this)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      // Zero peek height, together with DismissOnStateCallback, means any drag out of the expanded
      // state closes the menu.
      behavior.peekHeight = 0
      behavior.addBottomSheetCallback(DismissOnStateCallback(dialogFragment))
    }
  }

  /**
   * The insets are returned unchanged, so the root's children still receive them.
   */
  private fun applyBottomInset(view: View, insets: WindowInsetsCompat) = insets.also {
    view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
  }

  private fun onProfileClick(view: View) {
    controller.onProfileClicked(request.executorId)
  }

  private fun onCallClick(view: View) {
    controller.onCallPhoneClicked()
  }
}
