/*
 * Shows the user's saved cards as a list for choosing a card to bind, plus a button for binding a
 * new card. Taps on a row, on the remove menu and on the button go to the injected controller. In
 * onCreate, setupViewModel builds a BindCardViewModel from the parent TariffsFragment's presenter,
 * injects this fragment through the component, and creates the presenter kept as
 * lifecycleDelegate. The presenter then drives the screen through showProgress and showCards.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentBindCardPickerBinding
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerController
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerPresenter
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerView
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerView.CardItem
import com.zalmefen.utils.setVisible
import javax.inject.Inject

internal class BindCardPickerFragment:
  BaseFragment(),
  BindCardPickerView {

  companion object Factory {
    fun create(): BindCardPickerFragment = BindCardPickerFragment()
  }

  private val binding by viewBindingDelegate(FragmentBindCardPickerBinding::bind)
  /**
   * Assigned in setupViewModel during onCreate; reading it earlier throws because it is lateinit.
   */
  override lateinit var lifecycleDelegate: BindCardPickerPresenter
  @Inject
  override lateinit var controller: BindCardPickerController

  private fun setupViewModel() {
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The parent must be a TariffsFragment, or this cast throws ClassCastException. The
        // factory runs only when the ViewModelProvider holds no instance yet, so a retained model
        // keeps the component it first built.
        val tariffsParentHost = parentFragment as TariffsFragment
        return BindCardViewModel(tariffsParentHost.presenter) as T
      }
    }
    val bindCardViewModel = ViewModelProvider(this, factory)[BindCardViewModel::class.java]
    val componentProvider = bindCardViewModel.getComponent()
    // внедряет зависимости, в том числе controller
    componentProvider.bind(this)

    val controllerFactory = componentProvider.controllerFactory
    // A new presenter is created on every onCreate, even when the ViewModel and its component
    // survive a configuration change.
    val presenter = controllerFactory.createPresenter(this)
    lifecycleDelegate = presenter
  }

  override fun showProgress(isProgress: Boolean) {
    binding.commentLoading.setVisible(isProgress)
  }

  /**
   * Created with the fragment rather than the view, so it keeps its last card list across view
   * recreation.
   */
  private val cardsAdapter = CardsAdapter(CardPickerListener())

  override fun showCards(cardList: List<CardItem>) {
    cardsAdapter.setCards(cardList)
    // The adapter and layout manager are attached only on the first call; later calls only replace
    // the data. Item animations are off because setCards redraws the whole list.
    if (binding.commentList.adapter == null) {
      binding.commentList.adapter = cardsAdapter
      binding.commentList.layoutManager = LinearLayoutManager(context)
      binding.commentList.itemAnimator = null
    }
  }

  private inner class CardPickerListener: CardsAdapter.CardClickListener {
    override fun onCardSelected(cardId: String) {
      controller.onExistingCardSelected(cardId)
    }

    override fun onCardMenu(cardId: String, view: View) {
      // The popup is anchored to the tapped row's menu icon, and the callback carries that row's
      // card id back to the controller.
      val removeAction = CardMenuPopup(requireContext(), view, CardActionCallback(cardId))
      removeAction.show()
    }

    inner class CardActionCallback(
      private val cardId: String,
    ): CardMenuPopup.MenuCallback<String> {
      override fun onAction() {
        controller.onRemoveCardClick(cardId)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupViewModel()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_bind_card_picker, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.commentButton.setOnClickListener { onButtonClick(it) }
    getTariffsHost().setTitle(getString(R.string.tariffs_bind_card_fragment_title))
  }

  private fun onButtonClick(view: View) {
    controller.onBindNewCardClick()
  }

  /**
   * Casts the parent fragment each time it is called; this throws if the fragment is not hosted
   * inside a TariffsView.
   */
  private fun getTariffsHost(): TariffsView = (parentFragment as TariffsView)
}
