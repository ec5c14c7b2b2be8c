/*
 * Hosts one of three child screens in its container and swaps them when the countries controller
 * sends navigation events. In onCreate it builds its screen component through a ViewModel scoped
 * to itself, fed by the parent DalbeDexFragment's component, before calling super.onCreate. Only
 * the country list is put on the child back stack, so it is the only screen a back press can pop
 * here. When there is nothing to pop, the back press goes to the controller instead.
 */
package app.citizenship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.countries2.CountriesController
import app.countries2.CountriesEvent
import app.countries2.CountriesStateHolder
import app.di6.ScreenComponent
import com.zalmefen.dalbeDexImpl.android.BackPressHandler
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android.CountryListFragment
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryNotAvailable.CountryNotAllowedFragment
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android.MainFragment
import com.zalmefen.utils.applyReverseAnimations
import javax.inject.Inject
import actions.ViewAction
import resources.AnimationResources
import resources.LayoutResources
import resources.ViewIds

/**
 * Root fragment. Do nothing, just display corresponding child fragments
 */
internal class CitizenshipFragment : BaseFragment(), BackPressHandler {
    companion object {
        fun create() = CitizenshipFragment()
    }

    /**
     * Assigned in initComponent, which onCreate runs before super.onCreate, so it is set before
     * the base class's onCreate runs.
     */
    override lateinit var lifecycleDelegate: CountriesStateHolder

    /**
     * Filled by component.bindFragment(this) in initComponent, not by a Fragment factory or
     * constructor.
     */
    @Inject
    override lateinit var controller: CountriesController

    lateinit var component: ScreenComponent

    private fun initComponent() {
        // Requires the parent fragment to be a DalbeDexFragment, or the cast throws. The
        // ViewModel outlives configuration changes, so a recreated fragment gets the same
        // component.
        val viewModel = ViewModelProvider(
            this, CitizenshipViewModel.createFactory(
                (parentFragment as DalbeDexFragment).viewModel
            )
        )[CitizenshipViewModel::class.java]

        component = viewModel.getComponent()
        // Injects the controller into this fragment
        component.bindFragment(this)
        // Built from the component's own controller, not from the injected field.
        lifecycleDelegate = component.controller.create(this)
    }

    /**
     * Not added to the back stack, so a back press on this screen finds nothing to pop and reaches
     * controller.onBackPressed.
     */
    private fun showCountryNotAllowed() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(AnimationResources.enter, AnimationResources.exit)
            .replace(ViewIds.container, CountryNotAllowedFragment.newInstance())
            .commit()
    }

    /**
     * Added to the back stack, so a back press returns to whichever child screen was shown before
     * the list.
     */
    private fun showCountryList() {
        childFragmentManager.beginTransaction().applyReverseAnimations()
            .replace(ViewIds.container, CountryListFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Replaces the container without animations or a back stack entry, so the main screen cannot
     * be popped.
     */
    private fun showMainScreen() {
        val mainFragment = MainFragment.newInstance()

        childFragmentManager.beginTransaction()
            .replace(ViewIds.container, mainFragment)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.citizenshipScreen, container, false)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is CountriesEvent.ShowMain -> showMainScreen()
            is CountriesEvent.ShowCountriesList -> showCountryList()
            // Matched by equality rather than by a type check like the other two events.
            CountriesEvent.ShowCountryNotAvailable -> showCountryNotAllowed()
        }
    }

    override fun handleBackPress(): Boolean {
        // Example: after main then list, the first back press pops the list and main shows again,
        // while the second finds an empty stack and calls the controller.
        if (!childFragmentManager.popBackStackImmediate()) {
            controller.onBackPressed()
        }
        // Always reports the press as handled, even when it was passed to the controller.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the injected controller and lifecycleDelegate exist before the base
        // class's onCreate.
        initComponent()
        super.onCreate(savedInstanceState)
    }
}
