/*
 * Limited-cart screen hosted inside a TariffsFragment parent, which it uses for the title, back
 * handling, the menu item and navigation. In onCreate it takes its DI component from a
 * CartViewModel, injects itself and creates the presenter. Taps and adapter callbacks go to the
 * controller, and the presenter drives the view through the LimitedCartView overrides. City
 * selection opens SelectCityFragment, and the result returns through onCityResult.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.MainButtonAnimationHolder
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartController
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartPresenter
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartView
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartView.Category
import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragment
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.CitySelectedAction
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityResult
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.setVisible
import databinding.FragmentLimitedPackageBinding
import actions.ViewAction
import app.registrar.alt.LayoutRes
import app.registrar.alt.StringKeys

internal class LimitedCartFragment : BaseFragment(), LimitedCartView, SelectCityFragment.CityResultListener {

    override lateinit var lifecycleDelegate: LimitedCartPresenter
    override lateinit var controller: LimitedCartController

    /**
     * The adapter lives as long as the fragment, not the view, and forwards row events to the
     * controller through CartListenerAdapter.
     */
    private val adapter = CategoryAdapter(CartListenerAdapter())
    private val binding: FragmentLimitedPackageBinding by viewBindingDelegate { FragmentLimitedPackageBinding.bind(it) }
    private lateinit var buttonAnimationHolder: MainButtonAnimationHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when no CartViewModel exists yet for this fragment. It requires
        // the parent fragment to be a TariffsFragment, otherwise the cast throws.
        val component = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val presentersComponent = (parentFragment as TariffsFragment).presenter
                return CartViewModel(presentersComponent) as T
            }
        }).get(CartViewModel::class.java).getComponent()
        component.inject(this)
        lifecycleDelegate = component.getPresentationFactory().createPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.fragmentLimitedPackage, container, false)
    }

    /**
     * Resets the parent's back handler to a no-op and hides its menu item, so the parent stops
     * calling this fragment's controller once the view is gone.
     */
    override fun onDestroyView() {
        (parentFragment as TariffsView).setBackPressedListener { }
        (parentFragment as TariffsView).setMenuItemVisible(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // While this view exists, back presses in the parent are routed to onClearClick;
        // onDestroyView undoes this.
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as TariffsView).setTitle(getString(StringKeys.limitedCartTitle))
        (parentFragment as TariffsView).setBackPressedListener { controller.onClearClick() }
        binding.disclosureField.setOnClickListener { controller.onCityClick() }
        binding.summaryText.setOnClickListener { controller.onNextClick() }
        // The animation holder ties the action layout to the details scroll view, using 64 dp
        // converted to pixels.
        buttonAnimationHolder = MainButtonAnimationHolder(binding.actionLayout, binding.detailsScroll, ResourceUtils.dpToPixels(requireContext(), 64))
        binding.subtitleText.setOnClickListener { controller.onFindTaskClick() }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only CitySelectedAction is handled; any other request is ignored.
        when (request) {
            is CitySelectedAction -> {
                val fragment = SelectCityFragment.newInstance(0, request.cityId)
                // This fragment is set as the target with request code 0, and the selected city is
                // expected back through onCityResult.
                fragment.setTargetFragment(this, 0)
                (parentFragment as TariffsView).showFragment(fragment, fragment.javaClass.name)
            }
            else -> {
            }
        }
    }

    override fun showTitle(text: String) {
        binding.titleText.setText(text)
    }

    /**
     * The empty state toggles the same titleText that showTitle fills.
     */
    override fun setEmptyVisible(isVisible: Boolean) {
        binding.titleText.setVisible(isVisible)
    }

    override fun showMessage(text: String) {
        binding.summaryText.setText(text)
    }

    /**
     * Toggles listContainer; setContentVisible handles the animated action layout separately.
     */
    override fun setButtonVisible(isVisible: Boolean) {
        binding.listContainer.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean, animate: Boolean) {
        if (isVisible) buttonAnimationHolder.showButton(animate) else buttonAnimationHolder.hideButton(animate)
    }

    override fun setLoaderVisible(isVisible: Boolean) {
        binding.detailsLayout.setVisible(isVisible)
    }

    /**
     * Progress is shown through the parent's menu item rather than a view in this layout.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        (parentFragment as TariffsView).setMenuItemVisible(isVisible)
    }

    override fun showCategories(categories: List<Category>) {
        // The adapter and layout manager are attached on the first call only. With the item
        // animator removed, each full refresh redraws without change animations.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.itemAnimator = null
        }
        adapter.setItems(categories)
    }

    override fun showCityName(cityName: String) {
        binding.disclosureField.setText(cityName)
    }

    override fun onCityResult(requestCode: Int, result: SelectCityResult) {
        // The request code is passed on unchanged, with null as the third argument.
        controller.onNavigationResult(requestCode, result, null)
    }

    private inner class CartListenerAdapter : CategoryAdapter.CategoryListener {
        override fun onCategoryChecked(categoryId: Long, checked: Boolean) {
            controller.onCategoryClick(categoryId, checked)
        }

        override fun onTariffSelected(tariffId: Long) {
            controller.openTariff(tariffId)
        }
    }

    companion object {
        fun newInstance(): LimitedCartFragment = LimitedCartFragment()
    }
}
