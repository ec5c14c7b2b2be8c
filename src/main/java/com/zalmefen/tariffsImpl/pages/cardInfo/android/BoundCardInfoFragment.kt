/*
 * Shows the bound card's tail and payment-system icon inside a parent TariffsFragment and routes
 * back to the tariffs screen on tap. onCreate fetches a BoundCardInfoViewModel whose component
 * yields both the presenter, which calls back into showCardDetails, and the router; this must
 * happen before onViewCreated, which uses the router.
 */
package com.zalmefen.tariffsImpl.pages.cardInfo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.tariff.ui.BoundCardInfoPresenter
import app.tariff.ui.CardInfoView
import app.tariff.ui.TariffScreenController
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.databinding.FragmentBoundCardInfoBinding
import com.zalmefen.types.BankCardSystem
import resources.Layouts
import resources.Strings

/**
 * Card info fragment
 */
internal class BoundCardInfoFragment : BaseFragment(), CardInfoView {

    private val binding by viewBindingDelegate(FragmentBoundCardInfoBinding::bind)

    /**
     * Evaluated on each access; the cast fails if this fragment is not hosted by a
     * TariffsFragment.
     */
    private val tariffsFragment: TariffsFragment get() = parentFragment as TariffsFragment

    override lateinit var lifecycleDelegate: BoundCardInfoPresenter
    override lateinit var controller: TariffScreenController

    private fun initPresenter() {

        // The factory ignores modelClass and always builds a BoundCardInfoViewModel;
        // ViewModelProvider calls it only when this fragment has no stored instance yet, so a
        // recreated fragment reuses the earlier component.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BoundCardInfoViewModel(tariffsFragment.presenter) as T
            }
        }).get(BoundCardInfoViewModel::class.java)

        val component = viewModel.component
        // A fresh presenter is made on every onCreate and bound to this fragment instance, while
        // the component itself comes from the retained view model.
        lifecycleDelegate = component.getPresenterFactory().createPresenter(this)
        controller = component.getRouter()
    }

    override fun showCardDetails(cardTail: String, bankCardSystem: BankCardSystem) {
        binding.firstComment.setIconRes(bankCardSystem.iconId)
        binding.firstComment.text = cardTail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layouts.fragmentBoundCardInfo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tariffsFragment.setTitle(getString(Strings.cardInfoTitle))
        // Tapping the second comment view returns to the tariffs screen through the router.
        binding.secondComment.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        controller.openTariffs()
    }

    companion object {

        fun create(): BoundCardInfoFragment {
            return BoundCardInfoFragment()
        }
    }
}
