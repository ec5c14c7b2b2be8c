/*
 * Shows the task creator the list of offers and related rows, and turns view events into
 * controller calls. In onCreate, initViewModel gets a component from a ViewModel built with the
 * request argument and the parent's offersBlock. It injects the controller and creates the
 * presenter, which also serves as lifecycleDelegate. The presenter sends rows through showItems,
 * scroll requests through scrollTo and navigation actions through handleNavigationRequest. Each
 * list scroll reports visible offers back to the controller and the parent. The parent fragment
 * must be a MainScreenView, since several paths cast it and any other parent throws
 * ClassCastException.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android

import android.graphics.Rect
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseFragment
import app.offercard.OffersAdapter
import app.offercard.OfferBackgroundHolder

import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.ItemSelectionBottomSheetDialog
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.FragmentTaskOffersForCreatorBinding
import com.zalmefen.taskCardImpl.pages.main.android.MainScreenView
import com.zalmefen.taskCardImpl.pages.main.presentation.MainView
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding.FirstPriceOnboardingDialog
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding.SecondPriceOnboardingDialog
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorController
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorPresenter
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction.NotifyAboutCurrentScreenSelection
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction.OnAppbarOffsetChanged
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction.OnTabSelected
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction.RequestTaskUpdate
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction.ShowChangeSortingOrderDialog
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction.ShowCloudMessage
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.ViewAction.UpdateMainUi
import com.zalmefen.utils.addLoadMoreListener
import com.zalmefen.utils.doOnPreDraw
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible

import javax.inject.Inject


class OffersForCreatorFragment : BaseFragment(), OffersView, ItemSelectionBottomSheetDialog.OnItemSelectedListener,
  FirstPriceOnboardingDialog.Host, SecondPriceOnboardingDialog.Host {

  /**
   * Read in onCreate by initViewModel, so newInstance must set it before the fragment is created.
   */
  private var request: TaskCardRequest by argumentDelegate()

  @Inject
  override lateinit var controller: OffersForCreatorController

  private val binding by viewBindingDelegate(FragmentTaskOffersForCreatorBinding::bind)

  /**
   * The ViewModel is kept across configuration changes, so its component is reused. The presenter,
   * by contrast, is created anew for each fragment instance.
   */
  private fun initViewModel() {
    val component = ViewModelProvider(
      this,
      TaskCardViewModel.Factory(request, (parentFragment as MainScreenView).offersBlock)
    )[TaskCardViewModel::class.java].getPresenter()
    component.inject(this)
    presenter = component.getPresenter().create(this)
  }

  /**
   * lateinit: reading it, or lifecycleDelegate, before initViewModel has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: OffersForCreatorPresenter

  override val lifecycleDelegate: OffersForCreatorPresenter get() = presenter

  override fun showInsurance(hasInsurance: Boolean, isSbr: Boolean) {
    binding.cloudMessage.stopAnimation()
    controller.showExecutorIsChosenPopup(hasInsurance, isSbr)
  }

  override fun setVisible(isVisible: Boolean) {
    binding.frame.setVisible(isVisible)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // initViewModel runs before super.onCreate so presenter and controller are already set if the
    // base class reads lifecycleDelegate during onCreate.
    initViewModel()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_task_offers_for_creator, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter is built here but attached to the list only on the first showItems call.
    adapter = OffersAdapter(
      object : OffersAdapter.OffersClickListener {
        // The rows' listeners name their taps by the row's views; each tap goes to the controller
        // action the row stands for.
        // An unselected offer's row and a selected offer's card open the expanded offer.
        override fun onOfferClick(userId: Long, offerId: Long) {
          // Only this tap and the profile tap go through throttleClick; every other listener calls
          // the controller directly.
          throttleClick { controller.onExpandOfferClick(userId, offerId, isOfferSelected = false) }
        }

        override fun onProfileClick(userId: Long, offerId: Long) {
          throttleClick { controller.onExpandOfferClick(userId, offerId, isOfferSelected = true) }
        }

        override fun onUserOfferClick(userId: Long, offerId: Long) {
          controller.onWriteClick(userId, offerId)
        }

        override fun onCancelOffer(offerId: Long) {
          controller.onCallClick(offerId)
        }

        override fun onExecutorClicked(executorId: Long) {
          controller.onSendJobOfferClick(executorId)
        }

        // The no-offers row's second field leads to the recommended executors' tab.
        override fun onSecondaryAction() {
          (parentFragment as MainView).hideLoading()
        }

        override fun onInviteClick(
          userId: Long,
          availableToInviteRecommendedExecutors: Int,
          jobOffered: Boolean,
        ) {
          controller.onCompactRecommendedExecutorClick(
            userId,
            availableToInviteRecommendedExecutors,
            jobOffered
          )
        }

        override fun onOfferBound(userId: Long) {
          controller.onRecommendedExecutorShown(userId)
        }

        // The badges of a recommended executor and of the offer cards all open the badges list.
        override fun onMoreClicked() {
          controller.onAllBadgesClick()
        }

        override fun onQuaternaryAction(ref: String, url: String) {
          controller.onAllBadgesClick()
        }

        override fun onPrimaryAction1(anchor: View, ref: String, url: String) {
          controller.onAllBadgesClick()
        }

        // Same controller action as onSecondAction below.
        override fun onAction() {
          controller.onUnselectedOffersChangeSortClick()
        }

        override fun onUserClicked(userId: Long) {
          controller.onUserProfileClick(userId)
        }

        override fun onFirstAction() {
          controller.onUnselectedOffersVisibilitySwitchClick()
        }

        override fun onSecondAction() {
          controller.onUnselectedOffersChangeSortClick()
        }

        override fun onFooterClick() {
          controller.onNoRelevantOffersClick()
        }

        override fun onCloseClick() {
          controller.onInsufficientExecutorsClick()
        }

        override fun onBodyClicked() {
          controller.onReceiptHelpClick()
        }

        override fun onCloseClicked() {
          controller.onReceiptAttentionCloseClick()
        }

        override fun onPrimaryAction2() {
          controller.onInsuranceHelpClick()
        }

        override fun onPrimaryAction() {
          controller.onNotificationsDisabledTextClick()
        }

        override fun onSecondActionClick() {
          controller.onBannerCloseClick()
        }

        override fun onFirstActionClick() {
          controller.onSbrHelpClick()
        }

        // The offer cards' links open in the browser.
        override fun onPrimaryAction3(ref: String, url: String) {
          controller.openExternalBrowser(url)
        }

        override fun onTertiaryAction(ref: String, url: String) {
          controller.openExternalBrowser(url)
        }

        override fun onQuinaryAction(view: View, ref: String, url: String) {
          controller.openExternalBrowser(url)
        }

        override fun onSecondaryAction3() {
          controller.onSbrHelpClick()
        }

        override fun onSecondaryAction2() {
          controller.onInsuranceHelpClick()
        }
      },
      requireContext(),
      { controller.openExternalBrowser(it) },
      object : ClickableSpan() {
        // onClick does nothing; the span only styles text, giving it the link color and no
        // underline in updateDrawState.
        override fun onClick(widget: View) = Unit

        override fun updateDrawState(textPaint: TextPaint) {
          textPaint.color = resources.getColor(R.color.link_text)
          textPaint.isUnderlineText = false
        }
      })
    with(binding.listView) {
      itemAnimator = OffersItemAnimator()
      layoutManager = LinearLayoutManager(requireContext())
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Every scroll event, however small, reruns reportVisibleOffers, so the controller can
        // receive the same offer many times.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          reportVisibleOffers()
        }
      })
      addLoadMoreListener(1) { controller.onLoadMoreRequested() }
    }
  }

  override fun scrollTo(index: Int) {
    controller.onItemFocused()
    // The scroll waits for the next pre-draw so it runs after the list has laid out. An offset of
    // 0 places the row at the list's top.
    binding.listView.doOnPreDraw {
      (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
      (parentFragment as MainScreenView).showLoading()

      reportVisibleOffers()
    }
    // Asks for a layout pass so the pre-draw block gets a chance to run even when nothing else
    // changed the list.
    binding.listView.requestLayout()
  }

  /**
   * Tells the parent the scroll offset and reports each visible offer row whose full height fits
   * inside the list. It then gives the controller the item count and the first fully visible
   * position for the no-relevant-offers row.
   */
  private fun reportVisibleOffers() {
    (parentFragment as MainScreenView).scrollToOffers(binding.listView.computeVerticalScrollOffset())

    val manager = binding.listView.layoutManager as LinearLayoutManager
    val startIndex = manager.findFirstVisibleItemPosition()
    val endIndex = manager.findLastVisibleItemPosition()

    // With no rows both positions are -1, so the loop runs once with -1; no holder is found and
    // the check below skips it.
    for (index in startIndex..endIndex) {
      val holder = binding.listView.findViewHolderForAdapterPosition(index)
      // Rows of other holder types are skipped, and so are positions without a holder, because
      // `!is` is true for null.
      if (holder !is OfferBackgroundHolder) continue

      val itemRect = Rect().also { rect ->
        holder.itemView.getGlobalVisibleRect(rect)
        if (holder.itemView.measuredHeight > 0) {
          // getGlobalVisibleRect clips to the on-screen part, so the bottom is rebuilt from the
          // top plus the measured height. Example: a visible top of 900 and a height of 300 give a
          // bottom of 1200. If the list's bottom is at 1100 the offer is not reported; at 1300 it
          // is.
          rect.bottom = rect.top + holder.itemView.measuredHeight
        }
      }
      val listRect = Rect().also { rect -> binding.listView.getGlobalVisibleRect(rect) }

      // An offer counts as shown only when its whole height fits above the list's bottom edge
      if (listRect.bottom > itemRect.bottom && (parentFragment as MainScreenView).isOffersVisible) {
        // An offer row with a null id throws here.
        controller.onCompactOfferShown(holder.boundItem.id!!)
      }
    }

    val firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
    // The first fully visible position is -1 when no row fits completely.
    controller.handleNoRelevantOffersShow(manager.itemCount, firstCompletelyVisibleItemPosition)
  }

  /**
   * Null until onViewCreated; the lookups below return early while it is null.
   */
  private var adapter: OffersAdapter? = null

  override fun showItems(items: List<OffersView.OffersItem>) {
    // The list has no adapter until the first call attaches it; later calls only submit new lists.
    if (binding.listView.adapter == null) {
      binding.listView.adapter = adapter
    }
    adapter?.submitList(items)
  }

  /**
   * Returns null in any of these cases: there is no adapter yet, no row has the offer id, the
   * row's holder is not laid out, or the row lacks an anchor view.
   */
  override fun findAnchorView(offerId: Long): View? {
    val items = adapter?.items ?: return null
    val index = items.indexOfFirst { it.id == offerId }
    if (index == -1) return null

    val view = binding.listView.findViewHolderForAdapterPosition(index)?.itemView ?: return null
    return view.findViewById(R.id.anchor)
  }

  /**
   * Same lookup as findAnchorView, but it returns the secondaryAnchor view.
   */
  fun findSecondaryAnchorView(offerId: Long): View? {
    val items = adapter?.items ?: return null
    val index = items.indexOfFirst { it.id == offerId }
    if (index == -1) return null

    val view = binding.listView.findViewHolderForAdapterPosition(index)?.itemView ?: return null
    return view.findViewById(R.id.secondaryAnchor)
  }

  override fun onConfirm() {
    controller.onSecondPriceOnboardingClick()
  }

  /**
   * If the offer's row is not laid out, it returns early: no scroll, no shown call and no dialog.
   */
  override fun onConfirmed(offerId: Long) {
    val items = adapter?.items ?: return
    val index = items.indexOfFirst { it.id == offerId }
    if (index == -1) return

    // Offset example: with a list 1600 high and a row 400 high the offset is 1200. The row's top
    // then sits 1200 below the list's top, so its bottom meets the list's bottom.
    val view = binding.listView.findViewHolderForAdapterPosition(index)?.itemView ?: return
    // Align the offer's bottom edge with the bottom of the list
    (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
      index,
      binding.listView.height - view.height
    )
    controller.onSecondPriceOnboardingShown()
    SecondPriceOnboardingDialog.newInstance(offerId).show(childFragmentManager, "SECOND_PRICE_ONBOARDING_DIALOG_TAG")
  }

  override fun handleNavigationRequest(request: actions.ViewAction) {
    // Actions of any other ViewAction type are ignored; only this screen's ViewAction is handled.
    if (request !is ViewAction) return
    // The sorting dialog is shown without a tag, and the chosen item comes back through
    // onItemSelected.
    when (request) {
      is NotifyAboutCurrentScreenSelection -> controller.notifyAboutCurrentScreenSelection(
        (parentFragment as MainScreenView).isOffersVisible
      )
      is ShowChangeSortingOrderDialog -> ItemSelectionBottomSheetDialog.createFromItems(
        request.items.map { ItemSelectionBottomSheetDialog.Item(it.id, it.text, it.isSelected) },
      ).show(childFragmentManager, null)
      is ShowCloudMessage -> {
        binding.cloudMessage.setMessage(request.text)
        binding.cloudMessage.show()
        controller.markPaymentFlowFinished()
      }
      is UpdateMainUi -> (parentFragment as MainScreenView).collapseSheet()
      is OnAppbarOffsetChanged, is OnTabSelected -> reportVisibleOffers()
      is RequestTaskUpdate -> (parentFragment as MainScreenView).showError()
    }.exhaustive
  }

  /**
   * The tag is ignored; only the chosen item id reaches the controller.
   */
  override fun onItemSelected(itemId: Int, tag: String) {
    controller.onUnselectedOffersSortingSelected(itemId)
  }

  companion object {

    fun newInstance(
      request: TaskCardRequest
    ): OffersForCreatorFragment {
      // The request is stored through argumentDelegate and read back by initViewModel in onCreate.
      return OffersForCreatorFragment().apply { this.request = request }
    }
  }
}
