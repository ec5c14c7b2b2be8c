/*
 * Hosts the limited tariff page inside a parent TariffsFragment and renders whatever the presenter
 * pushes through LimitedTariffView. In onCreate it resolves a retained LimitedTariffViewModel that
 * holds the DI component, then builds a fresh presenter bound to this instance. onViewCreated
 * wires the clicks and the switch to the controller. tariffId and tariffState must be set before
 * onCreate, because the ViewModel factory reads them.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentTariffBinding
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffController
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenter
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffView
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaView
import com.zalmefen.tariffsImpl.types.TariffState
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible

internal class LimitedTariffFragment : BaseFragment(), LimitedTariffView {

  /**
   * The ViewModel factory reads both properties during onCreate, so newInstance must set them
   * first.
   */
  private var tariffId by argumentDelegate<Long>()
  private var tariffState by argumentDelegate<TariffState>()
  private val binding by viewBindingDelegate(FragmentTariffBinding::bind)

  override lateinit var lifecycleDelegate: LimitedTariffPresenter
  override lateinit var controller: LimitedTariffController

  private fun setupViewModel() {
    // The factory runs only when the fragment's store has no LimitedTariffViewModel yet. The
    // component and its scope therefore outlive configuration changes, while the presenter below
    // is rebuilt for each fragment instance.
    val component = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless this page is nested in a TariffsFragment.
        val parentComponent = (parentFragment as TariffsFragment).presenter

        return LimitedTariffViewModel(
          parentComponent,
          tariffId,
          tariffState
        ) as T
      }
    })[LimitedTariffViewModel::class.java]
      .presenter
    // Binds this fragment to the component, then builds its presenter
    component.bindFragment(this)
    lifecycleDelegate = component.presenterFactory().create(this)
  }

  private fun onPrimaryClick(@Suppress("UNUSED_PARAMETER") view: View) {
    controller.onProlongClick()
  }

  private fun onSecondaryClick(@Suppress("UNUSED_PARAMETER") view: View) {
    controller.onTariffChangeClick()
  }

  private fun onSwitchToggled(checked: Boolean) {
    controller.onRecurrentSwitchChanged(checked)
  }

  /**
   * Targets switchLabelView. These setters map to binding views by layout role rather than by
   * matching names; for example, setPrice and setActionVisible both drive valueView.
   */
  override fun setTitle4(text: String) {
    binding.switchLabelView.setTextIfChanged(text)
  }

  override fun setTariffName(tariffName: String) {
    binding.actionView.setTextIfChanged(tariffName)
  }

  override fun setDescription(description: String) {
    binding.switchCommentView.setCommentText(description)
  }

  override fun setActionVisible(isVisible: Boolean) {
    binding.valueView.setVisible(isVisible)
  }

  override fun showCard(card: GarvaZaView.Card) {
    binding.commentView.setIconRes(card.cardSystem.iconId)
    binding.commentView.text = card.text
  }

  override fun setNextPaymentText(text: String) {
    binding.subtitleView.text = text
  }

  override fun setPeriodText(text: String) {
    binding.switchValueView.setTextIfChanged(text)
  }

  override fun setPrice(text: String) {
    binding.valueView.setTextIfChanged(text)
  }

  /**
   * Swaps the two layouts: isProgress=true shows contentLayout and hides detailsLayout, and false
   * does the opposite.
   */
  override fun showProgress(isProgress: Boolean) {
    binding.run {
      detailsLayout.setVisible(!isProgress)
      contentLayout.setVisible(isProgress)
    }
  }

  override fun setContentVisible(isVisible: Boolean) {
    binding.footerLayout.setVisible(isVisible)
  }

  override fun setDetailsVisible(isVisible: Boolean) {
    binding.titleView.setVisible(isVisible)
  }

  /**
   * The card row and the next payment line are shown only while the switch is on, and animate is
   * passed only to the switch itself.
   */
  override fun setSwitchState(isEnabled: Boolean, animate: Boolean) {
    binding.switchCommentView.updateSwitch(isEnabled, animate)
    binding.run {
      commentView.setVisible(isEnabled)
      subtitleView.setVisible(isEnabled)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs here, before onCreateView, so lifecycleDelegate is assigned before any view callback
    // can reach it.
    setupViewModel()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_tariff, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (parentFragment as TariffsView).setTitle(getString(R.string.limited_tariff_title))
    binding.run {
      // titleView triggers prolongation and commentView, which shows the card, triggers a tariff
      // change, while the switch reports recurrent payment toggles.
      titleView.setOnClickListener(::onPrimaryClick)
      commentView.setOnClickListener(::onSecondaryClick)
      switchCommentView.switchToggledListener = toSwitchListener(::onSwitchToggled)
    }
  }

  companion object {
    /**
     * Copies the action's tariffId and state into the delegated properties before the fragment is
     * attached.
     */
    fun newInstance(request: TariffsAction.LimitedTariffAction): LimitedTariffFragment {
      return LimitedTariffFragment().apply {
        tariffId = request.tariffId
        tariffState = request.state
      }
    }
  }
}
