/*
 * Shows one tariff's recurrent-payment screen inside a parent TariffsFragment and wires it to a
 * presenter and controller obtained through dependency injection. In onCreate, initViewModel gets
 * or creates a GarvaZaViewModel whose component comes from the parent's presenter and this
 * fragment's tariffId. That component injects the controller and builds the lifecycleDelegate
 * presenter for this view. The presenter then drives the screen through the GarvaZaView setters.
 * Back clicks, switch toggles and card clicks go to the controller. The parent must be a
 * TariffsFragment, and create must set tariffId before the fragment reaches onCreate.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.android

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
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaController
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaPresenter
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaView
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible

internal class GarvaZaFragment : BaseFragment(), GarvaZaView {

    /**
     * Assigned only in create; the view model factory reads it, so it must hold a value before
     * onCreate runs.
     */
    private var tariffId: Long by argumentDelegate()
    private val binding: FragmentTariffBinding by viewBindingDelegate(FragmentTariffBinding::bind)

    /**
     * Filled by component.inject in initViewModel; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: GarvaZaController
    override lateinit var lifecycleDelegate: GarvaZaPresenter


    private fun initViewModel() {
        val factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Runs only when the store holds no GarvaZaViewModel for this fragment, so the
                // parent component and tariffId are captured once and kept across recreation.
                val parentComponent = (parentFragment as TariffsFragment).presenter
                return GarvaZaViewModel(
                    parentComponent, tariffId
                ) as T
            }
        }
        // With this fragment as the store, this returns the view model already held there, or
        // calls the factory above to build one.
        val viewModel = ViewModelProvider(this, factory).get(GarvaZaViewModel::class.java)
        viewModel.component.inject(this)
        // The component outlives a fragment instance, but a new presenter is created for each
        // instance and bound to this view.
        lifecycleDelegate = viewModel.component.presenterFactory.createPresenter(this)
    }

    override fun setSubtitle(subtitleText: String) {
       binding.switchLabelView.setTextIfChanged(subtitleText)
    }

    override fun setTariffName(tariffName: String) {
        binding.actionView.setTextIfChanged(tariffName)
    }

    override fun setCardVisible(isVisible: Boolean) {
        binding.titleView.setVisible(isVisible)
    }

    override fun setPriceVisible(isVisible: Boolean) {
        binding.valueView.setVisible(isVisible)
    }

    override fun setPriceText(text: String) {
        binding.switchValueView.setTextIfChanged(text)
    }

    /**
     * Exactly one of the two layouts is visible: true shows contentLayout and hides detailsLayout,
     * false does the reverse.
     */
    override fun showProgress(isProgress: Boolean) {
        binding.detailsLayout.setVisible(isProgress.not())
        binding.contentLayout.setVisible(isProgress)
    }

    override fun setSubtitleVisible(isVisible: Boolean) {
        binding.switchLabelView.setVisible(isVisible)
    }

    /**
     * The subtitleView (next payment text) and commentView (card) are shown only while the switch
     * is on.
     */
    override fun setSwitchState(isEnabled: Boolean, animate: Boolean) {
        binding.switchCommentView.updateSwitch(isEnabled, animate)
        binding.subtitleView.setVisible(isEnabled)
        binding.commentView.setVisible(isEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the listeners set there call the injected
        // controller.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate binds FragmentTariffBinding to this inflated layout.
        return inflater.inflate(R.layout.fragment_tariff, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as TariffsView).setTitle(getString(R.string.unlim_tariff_title))

        binding.titleView.setOnClickListener { controller.onBackClick() }

        // Each toggle passes the new checked state to the controller.
        binding.switchCommentView.switchToggledListener =
            toSwitchListener { checked ->
                controller.onChangeRecurrentState(checked)
            }

        binding.commentView.setOnClickListener { controller.onCardClick() }
    }

    override fun showCard(card: GarvaZaView.Card) {
        binding.commentView.setText(card.text)
        // The icon comes from the card's card system, so each card system maps to its own
        // drawable.
        binding.commentView.setIconRes(card.cardSystem.iconId)
    }

    override fun setNextPaymentText(text: String) {
        binding.subtitleView.setText(text)
    }

    override fun setDataText(text: String) {
        binding.valueView.setTextIfChanged(text)
    }

    override fun setLoading(isVisible: Boolean) {
        binding.footerLayout.setVisible(isVisible)
    }


    companion object {
        fun create(
            request: TariffsAction.GarvaZaAction
        ): GarvaZaFragment {
            val fragment = GarvaZaFragment()
            // Stored through the argument delegate before the fragment is attached.
            fragment.tariffId = request.tariffId
            return fragment
        }
    }
}
