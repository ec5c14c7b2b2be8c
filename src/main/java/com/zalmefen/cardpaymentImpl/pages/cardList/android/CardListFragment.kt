/*
 * Lists saved bank cards inside a parent CardPaymentFragment, taking the payment request and card
 * list as arguments. In onCreate it gets a CardListViewModel built from the parent's presenter and
 * the cards, and binds that view model's component to this fragment. It then creates
 * lifecycleDelegate through presenterFactory. The presenter drives the screen through the
 * CardListView methods, and taps in the adapter go to the controller. The controller's events come
 * back through handleNavigationRequest. There the parent swaps in a failure, new-card, 3-D Secure
 * or bound-card screen, or the activity is told about success or an invalid card.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.cardpayment.cardlist.CardListPresenterFactory
import actions.ViewAction
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.cardpayment.BoundCardPaymentRequest
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.RaltaNoRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentActivity
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import com.zalmefen.cardpaymentImpl.databinding.FragmentCardListBinding
import cardpayment.listener.CardPaymentListener
import com.zalmefen.cardpaymentImpl.pages.boundCard.android.BoundCardPaymentFragment
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListController
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListEvent
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListPresenter
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListView
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListView.CardItem
import com.zalmefen.cardpaymentImpl.pages.failure.android.PaymentFailureFragment
import com.zalmefen.cardpaymentImpl.pages.newCard.android.RaltaNoFragment
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.cardpaymentImpl.types.BankCard
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import resource.ids.Layouts
import resource.ids.Strings

class CardListFragment : BaseFragment(), CardListView {

    /**
     * Set only in newInstance. The request feeds the requests built for the new-card and
     * bound-card screens, and the cards seed the view model.
     */
    private var request: CardPaymentRequest by argumentDelegate()
    private var cards: List<BankCard> by argumentDelegate()

    private val binding: FragmentCardListBinding by viewBindingDelegate(FragmentCardListBinding::bind)

    @Inject
    override lateinit var controller: CardListController
    /**
     * Assigned in initPresenter from presenterFactory, not injected.
     */
    override lateinit var lifecycleDelegate: CardListPresenter

    @Inject
    lateinit var presenterFactory: CardListPresenterFactory

    /**
     * Built at construction, but its callbacks only touch controller and requireContext when a row
     * is tapped, after the view exists.
     */
    private val adapter: CardListAdapter = CardListAdapter(
            object : CardListAdapter.ClickListener {
                override fun onItemClick(item: CardItem) {
                    // Action rows carry a null cardUuid, so the controller receives null for them.
                    controller.onCardClick(cardUuid = item.cardUuid)
                }

                override fun onMoreClick(item: CardItem, view: View) {
                    // Opens a single-action popup anchored at the row's right icon; picking the
                    // action asks the controller to remove that card.
                    ItemPopupMenu<CardItem>(
                            context = requireContext(),
                            anchor = view,
                            item = item,
                            title = getString(Strings.card_list_remove_card),
                            listener = object : ItemPopupMenu.Listener<CardItem> {
                                override fun onSelected(item: CardItem) {
                                    // The !! holds because onMoreClick only comes from card rows,
                                    // whose cardUuid is non-null.
                                    controller.onCardRemove(cardUuid = item.cardUuid!!)
                                }
                            }
                    ).show()
                }
            }
    )

    private fun initPresenter() {
        // This cast throws if the fragment is not hosted in a CardPaymentFragment;
        // handleNavigationRequest relies on the same parent.
        val parentPresenter = (parentFragment as CardPaymentFragment).presenter

        // ViewModelProvider returns the existing CardListViewModel after recreation, so only the
        // first instance is seeded with cards. Its same component is then rebound to the new
        // fragment.
        ViewModelProvider(
                this,
                CardListViewModel.createFactory(
                        parentPresenter = parentPresenter,
                        initialCardList = cards
                )
        )[CardListViewModel::class.java]
                .component
                .bindFragment(this)

        // Uses presenterFactory, so it must be set by the time bindFragment returns.
        lifecycleDelegate = presenterFactory.createPresentation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the component is bound and lifecycleDelegate exists
        // before BaseFragment's own onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding property binds lazily to this inflated layout through
        // FragmentCardListBinding::bind.
        return inflater.inflate(Layouts.fragment_card_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            // Toolbar navigation behaves like a system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2142 is the request code set on the new-card, 3-D Secure and bound-card screens below. A
        // cancelled result from any of them is reported as a failure, and all other results are
        // ignored.
        if (requestCode == 2142 && resultCode == Activity.RESULT_CANCELED) {
            controller.onFailure()
        }
    }

    override fun showEmptyMessage() {
        binding.messageView.show()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Progress is shown by toggling the bottom container's visibility.
        binding.bottomContainer.setVisible(isVisible)
    }

    override fun setTitle(title: String) {
        binding.toolbar.setTitle(title)
    }

    override fun setItems(items: List<CardItem>) {
        // Goes through the adapter's observable setter, so the whole list redraws.
        adapter.items = items
    }

    override fun handleNavigationRequest(action: ViewAction) {
        // Actions that are not CardListEvent are handled only by the base class.
        super.handleNavigationRequest(action)
        if (action is CardListEvent) {
            when (action) {
                is CardListEvent.Failure -> {
                    val fragment = (parentFragment as CardPaymentFragment)
                    val failureFragment = PaymentFailureFragment.newInstance()
                    // Request code 9175 is not checked in onActivityResult, so results from the
                    // failure screen trigger nothing here.
                    failureFragment.setTargetFragment(this, 9175)
                    fragment.replaceFragment(failureFragment, true)
                }
                is CardListEvent.Success -> {
                    (activity as CardPaymentListener).onOrderCreated(action.orderId)
                }
                is CardListEvent.InvalidCard -> (activity as CardPaymentActivity).finishWithFailure()
                is CardListEvent.NewCard -> {
                    val fragment = (parentFragment as CardPaymentFragment)
                    // The amount comes from the event, while the recharge and insurance fields are
                    // copied from this screen's request.
                    val newCardFragment = RaltaNoFragment.newInstance(
                            RaltaNoRequest(
                                    action.amount,
                                    request.rechargeAccountRequest,
                                    request.insuranceId,
                                    request.insuranceType,
                                    request.insurancePrice
                            )
                    )
                    newCardFragment.setTargetFragment(this, 2142)
                    fragment.replaceFragment(newCardFragment, true)
                }
                is CardListEvent.NeedThreeDs -> {
                    val fragment = (parentFragment as CardPaymentFragment)
                    // The event's order id, URL, body and success/fail URLs pass through
                    // unchanged.
                    val threeDsFragment = ThreeDsFragment.newInstance(
                            ThreeDsFragment.ThreeDsRequest(
                                    action.orderId,
                                    action.url,
                                    action.body,
                                    action.successUrl,
                                    action.failUrl
                            )
                    )
                    threeDsFragment.setTargetFragment(this, 2142)
                    fragment.replaceFragment(threeDsFragment, true)
                }
                is CardListEvent.BoundCard -> {
                    val fragment = (parentFragment as CardPaymentFragment)
                    // Card details and amount come from the event, and the recharge and insurance
                    // fields come from this screen's request.
                    val boundFragment = BoundCardPaymentFragment.newInstance(
                            BoundCardPaymentRequest(
                                    action.paymentAmount,
                                    action.cardSystem,
                                    action.cardNumberTail,
                                    action.cardUuid,
                                    request.rechargeAccountRequest,
                                    request.insuranceId,
                                    request.insuranceType,
                                    request.insurancePrice
                            )
                    )
                    boundFragment.setTargetFragment(this, 2142)
                    fragment.replaceFragment(boundFragment, true)
                }
            }
        }
    }

    companion object {
        /**
         * Sets request and cards on a fresh instance before it is attached; use this rather than
         * the bare constructor so both are present when onCreate reads cards.
         */
        fun newInstance(request: CardPaymentRequest, cards: List<BankCard>): CardListFragment =
                CardListFragment().also {
                    it.request = request
                    it.cards = cards
                }
    }
}
