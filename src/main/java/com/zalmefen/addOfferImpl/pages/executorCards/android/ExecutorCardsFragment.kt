/*
 * Shows the executor cards of the add-offer flow and passes user actions to a controller. In
 * onCreate it gets a dependency component from a retained ViewModel, injects itself and builds its
 * presenter before the base class runs. onViewCreated then wires the back control and the list,
 * and card data comes in through showCards from the ExecutorCardsView interface.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.addoffer.executorcards.ExecutorCardsAdapter
import com.zalmefen.addOfferImpl.R
import com.zalmefen.addOfferImpl.databinding.FragmentExecutorCardsBinding
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsController
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenter
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsView
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import app.addOffer.factory.ExecutorCardsComponent
import app.addoffer.ui.AddOfferFragment

class ExecutorCardsFragment : BaseFragment(), ExecutorCardsView {
    private val binding by viewBindingDelegate(FragmentExecutorCardsBinding::bind)
    /**
     * Held through argumentDelegate; create sets it on a fresh instance, and initViewModel reads
     * it when building the component.
     */
    private var selectedCardId: Long? by argumentDelegate()
    /**
     * Built lazily on first use in onViewCreated, after onCreate has run; each row callback only
     * forwards to the controller, with onFirstAction asking for delete confirmation and
     * onSecondAction selecting the card.
     */
    private val adapter: ExecutorCardsAdapter by lazy {
        ExecutorCardsAdapter(object : ExecutorCardsAdapter.ExecutorCardListeners {
            override fun onClick() = controller.openNextStep()
            override fun onFirstAction(cardId: Long) = controller.showDeleteConfirmation(cardId)
            override fun onSecondAction(cardId: Long) = controller.onCardSelected(cardId)
        })
    }

    override lateinit var controller: ExecutorCardsController
    override lateinit var lifecycleDelegate: ExecutorCardsPresenter

    companion object {
        fun create(cardId: Long?): ExecutorCardsFragment = ExecutorCardsFragment().apply {
            selectedCardId = cardId
        }
    }

    private fun initViewModel() {
        // The factory runs only when this fragment has no stored ExecutorCardsViewModel yet, so
        // after recreation the existing component, built with the first selectedCardId, is reused.
        // The parent fragment must be an AddOfferFragment or the cast throws.
        val component: ExecutorCardsComponent = ViewModelProvider(
            this,
            ExecutorCardsViewModel.create(
                parentComponent = (parentFragment as AddOfferFragment).diComponent,
                selectedCardId = selectedCardId
            )
        )[ExecutorCardsViewModel::class.java].getComponent()
        component.inject(this)
        lifecycleDelegate = component.presentationModule.create(this)
    }


    override fun showCards(cards: List<ExecutorCardsView.CardItem>) {
        adapter.setItems(cards)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so controller and lifecycleDelegate are set before the base
        // class's onCreate runs; reading an unset lateinit property throws.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_executor_cards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // frameOne serves as the back control.
        binding.frameOne.setOnClickListener { controller.goBack() }
        binding.itemList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ExecutorCardsFragment.adapter
        }
    }
}
