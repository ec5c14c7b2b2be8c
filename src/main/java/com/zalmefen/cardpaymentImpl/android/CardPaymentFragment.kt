/*
 * Drives the card payment screen. It takes its presenter component from a retained view model,
 * injects itself and swaps child screens in its container. A navigation action carrying the card
 * list picks the screen: with no cards it shows RaltaNoFragment, built from the request's amount
 * and insurance fields, and otherwise it shows CardListFragment with the cards. Back presses pop
 * the child back stack first and close the activity once that stack is empty.
 */
package com.zalmefen.cardpaymentImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import cardpayment.di.CardPaymentComponent
import cardpayment.di.CardPaymentHostModule
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.RaltaNoRequest
import com.zalmefen.cardpaymentImpl.pages.cardList.android.CardListFragment
import com.zalmefen.cardpaymentImpl.pages.newCard.android.RaltaNoFragment
import com.zalmefen.cardpaymentImpl.presentation.CardPaymentController
import com.zalmefen.cardpaymentImpl.presentation.CardPaymentPresenter
import com.zalmefen.cardpaymentImpl.presentation.CardPaymentViewState
import com.zalmefen.utils.applyReverseAnimations
import javax.inject.Inject
import actions.ViewAction
import resource.ids.R

class CardPaymentFragment : BaseFragment() {

    private var request: CardPaymentRequest by argumentDelegate()

    @Inject
    override lateinit var controller: CardPaymentController
    override lateinit var lifecycleDelegate: CardPaymentPresenter
    @Inject
    lateinit var coordinator: CardPaymentHostModule
    lateinit var presenter: CardPaymentComponent

    /**
     * This has to run before any injected field is used. inject fills controller and coordinator,
     * and the coordinator then supplies the lifecycle delegate bound to this fragment.
     */
    private fun initPresenter() {
        val factory = CardPaymentViewModel.createFactory(request)
        // The view model is keyed on this fragment, so the same view model and presenter survive
        // configuration changes. The factory is only used when no view model exists yet.
        val viewModel = ViewModelProvider(this, factory)[CardPaymentViewModel::class.java]
        presenter = viewModel.presenter
        presenter.inject(this)
        lifecycleDelegate = coordinator.provideCardPaymentPresenter(host = this)
    }

    fun replaceFragment(fragment: Fragment, withBackStack: Boolean) {
        childFragmentManager
            .beginTransaction()
            .apply {
                // Animations are set before replace so that this transaction uses them. When
                // withBackStack is true, the back callback can pop the new screen.
                applyReverseAnimations()

                if (withBackStack) {
                    addToBackStack(null)
                }
            }
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that the injected fields and lifecycleDelegate are set
        // before the base class runs its own creation code.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_card_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each back press pops one child screen. When the child back stack is empty, the press
        // closes the host activity instead.
        requireActivity()
            .onBackPressedDispatcher.addCallback {
                if ((childFragmentManager.backStackEntryCount) > 0) {
                    childFragmentManager.popBackStack()
                } else {
                    requireActivity().finish()
                }
            }
    }

    override fun handleNavigationRequest(action: ViewAction) {
        if (action is CardPaymentViewState) {
            if (action.cards.isEmpty()) {
                val fragment = RaltaNoFragment.newInstance(
                    RaltaNoRequest(
                        paymentAmount = request.paymentAmount,
                        rechargeAccountRequest = request.rechargeAccountRequest,
                        insuranceId = request.insuranceId,
                        insuranceType = request.insuranceType,
                        insurancePrice = request.insurancePrice
                    )
                )

                // No back stack entry is added, so a back press on this first screen closes the
                // activity rather than leaving an empty container.
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit()

            } else {
                val fragment = CardListFragment
                    .newInstance(
                        request = request,
                        cards = action.cards
                    )

                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit()
            }
        }
    }

    companion object {
        /**
         * The request is assigned through the argument delegate before the fragment is attached,
         * so the fragment should be built with create.
         */
        fun create(cardPaymentRequest: CardPaymentRequest) =
            CardPaymentFragment().apply {
                request = cardPaymentRequest
            }
    }
}
