/*
 * Hosts the tariffs flow in a single child container, swapping nested screens in response to
 * navigation actions and owning the toolbar, its one menu item and back handling. In onCreate it
 * takes a component from the ViewModel-scoped TariffsViewModel, which survives configuration
 * changes, injects itself and builds the presenter that acts as lifecycle delegate. Navigation
 * requests arrive through handleNavigationRequest and become child fragment transactions. Back
 * presses go first to a current child implementing TariffsFeatureFlags, then to the child back
 * stack, and finally finish the activity.
 */
package com.zalmefen.tariffsImpl.android

import actions.ViewAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.databinding.FragmentTariffsBinding
import com.zalmefen.tariffsImpl.pages.bindCardPicker.android.BindCardPickerFragment
import com.zalmefen.tariffsImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.tariffsImpl.pages.buyLimited.android.BuyLimitedPackageFragment
import com.zalmefen.tariffsImpl.pages.garneNo.android.GarneNoPackageFragment
import com.zalmefen.tariffsImpl.pages.cardInfo.android.BoundCardInfoFragment
import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragment
import com.zalmefen.tariffsImpl.pages.limitedTariff.android.LimitedTariffFragment
import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragment
import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragment
import com.zalmefen.tariffsImpl.pages.unlimCart.android.UnlimCartFragment
import com.zalmefen.tariffsImpl.pages.garvaZa.android.GarvaZaFragment
import com.zalmefen.tariffsImpl.presentation.SuccessResult
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsController
import com.zalmefen.tariffsImpl.presentation.TariffsPresenter
import com.zalmefen.tariffsImpl.presentation.TariffsView as TariffsScreenView
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import tariffs.di.TariffsComponent
import app.tariffs.navigation.TariffsFeatureFlags

internal class TariffsFragment : BaseFragment(), TariffsScreenView, BuyPackageSuccessFragment.Listener, TariffsView {
    companion object Factory {
        /**
         * Back-stack name shared by the LimitedTariff and GarvaZa screens, so
         * BackToTariffDetailsAction can return to whichever of them was pushed under it most
         * recently.
         */
        private const val TAG_TARIFF_DETAILS = "TAG_TARIFF_DETAILS"

        /**
         * The request is set through the argument delegate rather than a constructor parameter,
         * because the system recreates fragments through the no-argument constructor.
         */
        fun newInstance(request: TariffsRequest) = TariffsFragment().apply { this.request = request }
    }

    /**
     * ViewModelProvider returns the same TariffsViewModel for this fragment after recreation, so
     * the factory's request matters only on first creation. First accessed in onCreate.
     */
    val presenter: TariffsComponent by lazyNone {
        ViewModelProvider(this, TariffsViewModel.createFactory(request))
            .get(TariffsViewModel::class.java)
            .getPresenter()
    }

    /**
     * Read by onSuccess, so it must be assigned before a success result arrives.
     */
    override lateinit var controller: TariffsController

    /**
     * Built in onCreate; lifecycleDelegate returns it, so reading that property earlier throws.
     */
    lateinit var component: TariffsPresenter

    private val binding by viewBindingDelegate(FragmentTariffsBinding::bind)
    private var request: TariffsRequest by argumentDelegate()

    /**
     * Assigned in onViewCreated; setMenuItemVisible before then throws.
     */
    private lateinit var menuItem: MenuItem
    /**
     * Defaults to a no-op. Only the toolbar menu item invokes it, not the system back button.
     */
    private var backPressedListener: () -> Unit = {}

    override fun setBackPressedListener(backPressedListener: () -> Unit) {
        this.backPressedListener = backPressedListener
    }

    override fun onSuccess(result: SuccessResult) {
        // Passes a fixed code of 0 and null data together with the result.
        controller.onNavigationResult(0, result, null)
    }

    override fun setNavigationIcon(@DrawableRes iconResId: Int) {
        binding.toolbar.setNavigationIcon(iconResId)
    }

    override fun showFragment(fragment: Fragment, tag: String) {
        val containerId = R.id.fragmentContainer

        // An empty container means the first screen. It is added without a back-stack entry, so
        // back from it finishes the activity. Later screens replace it with reverse animations and
        // are pushed under the tag.
        if (childFragmentManager.findFragmentById(containerId) != null) {
            childFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .applyReverseAnimations()
                .addToBackStack(tag)
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .add(containerId, fragment)
                .commit()
        }
    }

    override val lifecycleDelegate get() = component

    /**
     * Uses the fragment's class name as the back-stack name.
     */
    private fun navigateTo(fragment: Fragment) = showFragment(fragment, fragment.javaClass.name)

    override fun clearNavigationIcon() {
        binding.toolbar.setNavigationIcon(null)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.footerContainer.setVisible(isVisible)
    }

    override fun setMenuItemVisible(isVisible: Boolean) {
        menuItem.isVisible = isVisible
    }

    override fun hideBanner() {
        binding.dividerView.setVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the presenter factory is used, and the presenter receives this
        // fragment as its view.
        presenter.inject(this)
        component = presenter.getPresenterFactory().createPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tariffs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWhiteStatusBar()

        // Routes the toolbar arrow through the dispatcher, so it follows the same path as the
        // hardware back button, including the callback below.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.menu_tariffs)
        // Assumes menu_tariffs has at least one item. It stays hidden until the presenter shows
        // it.
        menuItem = binding.toolbar.menu.getItem(0)
        menuItem.isVisible = false
        menuItem.setOnMenuItemClickListener {
            backPressedListener()
            true
        }

        requireActivity().onBackPressedDispatcher.addCallback {
            val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
            // A child that implements TariffsFeatureFlags and reports isEnabled consumes the
            // event, and nothing is popped.
            if (currentFragment is TariffsFeatureFlags && currentFragment.isEnabled()) {
                // Фича обработала событие назад
                return@addCallback
            }
            // Example: the first screen is added, then a second replaces it, giving a count of 1.
            // Back pops to the first screen, where the count is 0, so the next back finishes the
            // activity.
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not TariffsAction are ignored.
        if (request !is TariffsAction) return

        // exhaustive makes the when an expression, so a new TariffsAction subtype needs its own
        // branch here.
        when (request) {
            is TariffsAction.MyTariffsAction -> navigateTo(MyTariffsFragment.newInstance())
            is TariffsAction.TariffChoiceAction -> navigateTo(TariffChoiceFragment.create())
            is TariffsAction.LimitedPackageAction -> navigateTo(LimitedCartFragment.newInstance())
            is TariffsAction.UnlimPackageAction -> navigateTo(UnlimCartFragment.newInstance())
            is TariffsAction.GarneNoPackageAction -> navigateTo(GarneNoPackageFragment.create())
            is TariffsAction.BuyLimitedPackageAction -> navigateTo(BuyLimitedPackageFragment.newInstance())
            is TariffsAction.BuyPackageSuccessAction -> childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BuyPackageSuccessFragment.newInstance(request.message))
                .addToBackStack(null)
                .commit()
            is TariffsAction.LimitedTariffAction -> showFragment(LimitedTariffFragment.newInstance(request), TAG_TARIFF_DETAILS)
            is TariffsAction.GarvaZaAction -> showFragment(GarvaZaFragment.create(request), TAG_TARIFF_DETAILS)
            is TariffsAction.BindNewCardAction -> navigateTo(BindNewCardFragment.create())
            is TariffsAction.BackAction -> childFragmentManager.popBackStack()
            is TariffsAction.BindCardAction -> navigateTo(BindCardPickerFragment.create())
            is TariffsAction.CardInfoAction -> navigateTo(BoundCardInfoFragment.create())
            is TariffsAction.BackToTariffDetailsAction -> {
                // Flag 0 pops the entries above the most recent entry named TAG_TARIFF_DETAILS and
                // keeps that entry. For example, with details, BuyLimited and success on the
                // stack, the last two are popped and details is shown again.
                childFragmentManager.popBackStack(TAG_TARIFF_DETAILS, 0)
            }
        }.exhaustive
    }
}
