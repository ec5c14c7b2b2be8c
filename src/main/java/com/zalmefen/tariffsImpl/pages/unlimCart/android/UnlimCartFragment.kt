/*
 * Hosts the two-level cart screen inside a parent fragment: categories in recyclerView, and a
 * header plus subcategories in secondRecyclerView, switched by LeftRightAnimationHolder. onCreate
 * gets UnlimCartViewModel, whose DI component binds this fragment and creates the presenter. The
 * presenter then drives the screen through the UnlimCartView methods, and user input flows back as
 * controller calls from view clicks and the two adapter listeners. Title, back handling, the menu
 * item and child navigation all go through casts of parentFragment to TariffsView, so the fragment
 * works only under such a parent.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.android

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
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentUnlimPackagesBinding
import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragment
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.CitySelectedAction
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityResult
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartController
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenter
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setVisible
import app.tariffs.navigation.TariffsFeatureFlags
import actions.ViewAction

internal class UnlimCartFragment : BaseFragment(), UnlimCartView, SelectCityFragment.CityResultListener, TariffsFeatureFlags {
    private val binding by viewBindingDelegate(FragmentUnlimPackagesBinding::bind)

    /**
     * Computed on first use because requireContext() needs an attached fragment. The same pixel
     * height feeds the bottom-bar animation and the scroll view's bottom padding.
     */
    private val buttonHeight by lazyNone {
        requireContext().dpToPixels(64)
    }

    private var leftRightHolder: LeftRightAnimationHolder? = null
    private var mainButtonHolder: MainButtonAnimationHolder? = null

    /**
     * The adapters are created with the fragment, before controller is assigned; their listeners
     * are inner classes that read controller only when an event arrives.
     */
    private val categoryAdapter = CategoryAdapter(CategoryListener())
    private val subcategoryAdapter = SubcategoryAdapter(SubcategoryListener())

    /**
     * Both properties are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: UnlimCartController
    override lateinit var lifecycleDelegate: UnlimCartPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider runs this factory only when it holds no UnlimCartViewModel for this
        // fragment, so after a configuration change the existing model and its component are
        // reused. parentFragment must be a TariffsFragment, or the cast throws ClassCastException.
        val diFeatureFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val diComponent = (parentFragment as TariffsFragment).presenter
                @Suppress("UNCHECKED_CAST")
                return UnlimCartViewModel(diComponent) as T
            }
        }
        val viewModel: UnlimCartViewModel = ViewModelProvider(this, diFeatureFactory)[UnlimCartViewModel::class.java]
        with(viewModel.component) {
            // A new presenter is created on every onCreate, even when the component comes from a
            // retained ViewModel.
            bindFragment(this@UnlimCartFragment)
            lifecycleDelegate = getPresenterFactory().create(this@UnlimCartFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_unlim_packages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as TariffsView).setTitle(getString(R.string.unlim_cart_title))
        (parentFragment as TariffsView).setBackPressedListener {
            controller.onClearClick()
        }
        binding.iconFieldView.setOnClickListener {
            controller.onCityClick()
        }
        binding.emptyTextView.setOnClickListener {
            controller.onNextClick()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(context)
        // The holders take the views they animate, so they can only be built here. showPage and
        // showBottomBar dereference them with !!, so those calls must come after this point.
        mainButtonHolder = MainButtonAnimationHolder(binding.actionLayout, binding.secondRecyclerView, buttonHeight)
        leftRightHolder = LeftRightAnimationHolder(binding.scrollView, binding.secondRecyclerView)
        binding.subtitleView.setOnClickListener {
            controller.onFindTaskClick()
        }
    }

    override fun onDestroyView() {
        (parentFragment as TariffsView).setBackPressedListener {}
        (parentFragment as TariffsView).setMenuItemVisible(false)
        super.onDestroyView()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is CitySelectedAction -> {
                // Opens the city picker with request code 0 and the current cityId, with this
                // fragment set as its target; the choice comes back through onCityResult.
                val fragment = SelectCityFragment.newInstance(0, request.cityId)
                fragment.setTargetFragment(this, 0)
                (parentFragment as TariffsView).showFragment(fragment, fragment.javaClass.name)
            }
        }
    }

    override fun onCityResult(requestCode: Int, result: SelectCityResult) {
        // Forwards requestCode unchanged, with null as the third argument.
        controller.onNavigationResult(requestCode, result, null)
    }

    override fun isEnabled(): Boolean {
        // Every call first forwards a back press to the controller, then answers with the
        // visibility of secondRecyclerView.
        controller.onBackPressed()
        return binding.secondRecyclerView.isVisible
    }

    override fun showPage(mode: UnlimCartView.Page, animate: Boolean) {
        // CATEGORIES shows the holder's page and SUBCATEGORIES hides it; animate is passed through
        // unchanged.
        when (mode) {
            UnlimCartView.Page.CATEGORIES -> leftRightHolder!!.show(animate)
            UnlimCartView.Page.SUBCATEGORIES -> leftRightHolder!!.hide(animate)
        }.exhaustive
    }

    override fun setTitle(title: String) {
        (parentFragment as TariffsView).setTitle(title)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.headerLayout.setVisible(isVisible)
    }

    override fun showProgress(isVisible: Boolean) {
        binding.contentContainer.setVisible(isVisible)
    }

    override fun showCity(cityName: String) {
        binding.iconFieldView.setSubtitle(cityName)
    }

    override fun showCategories(categories: List<UnlimCartView.CategoryItem>) {
        categoryAdapter.setItems(categories)
        // The adapter is attached only on the first call, with item animations turned off; later
        // calls only replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.adapter = categoryAdapter
        }
    }

    override fun showSubcategories(headItem: UnlimCartView.SubcategoryHead, subcategories: List<UnlimCartView.SubcategoryItem>) {
        subcategoryAdapter.setItems(headItem, subcategories)
        // Same one-time attachment as showCategories, applied to the subcategory list.
        if (binding.secondRecyclerView.adapter == null) {
            binding.secondRecyclerView.itemAnimator = null
            binding.secondRecyclerView.adapter = subcategoryAdapter
        }
    }

    override fun showErrorState(isVisible: Boolean) {
        binding.titleView.setVisible(isVisible)
    }

    override fun showErrorMessage(text: String) {
        binding.titleView.text = text
    }

    override fun showRetryButton(isVisible: Boolean) {
        binding.emptyLayout.setVisible(isVisible)
    }

    override fun setTotalText(text: String) {
        binding.emptyTextView.text = text
    }

    /**
     * Maps button enabling onto the parent's menu item visibility; onDestroyView hides the item
     * again.
     */
    override fun setButtonEnabled(isVisible: Boolean) {
        (parentFragment as TariffsView).setMenuItemVisible(isVisible)
    }

    override fun showBottomBar(isVisible: Boolean, animate: Boolean) {
        // The bottom padding follows the bar: buttonHeight (64 dp in pixels) while the bar is
        // shown and 0 while it is hidden.
        if (isVisible) {
            mainButtonHolder!!.showButton(animate)
            binding.scrollView.setBottomPadding(buttonHeight)
        } else {
            mainButtonHolder!!.hideButton(animate)
            binding.scrollView.setBottomPadding(0)
        }
    }

    /**
     * Selectable category rows end in onCategoryClick and Active rows end in openTariff.
     */
    private inner class CategoryListener : CategoryAdapter.Listener {
        override fun onCategoryClick(categoryId: Long) {
            controller.onCategoryClick(categoryId)
        }

        override fun onTariffClick(tariffId: Long) {
            controller.openTariff(tariffId)
        }
    }

    /**
     * Passes subcategory events on unchanged; tariff clicks from both adapters end in the same
     * controller.openTariff.
     */
    private inner class SubcategoryListener : SubcategoryAdapter.Listener {
        override fun onAllCategorySelected(categoryId: Long) {
            controller.onAllCategorySelected(categoryId)
        }

        override fun onTariffClick(tariffId: Long) {
            controller.openTariff(tariffId)
        }

        override fun onSubcategoryChecked(subcategoryId: Long, isChecked: Boolean) {
            controller.onSubcategoryChecked(subcategoryId, isChecked)
        }
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments set.
         */
        fun newInstance(): UnlimCartFragment {
            return UnlimCartFragment()
        }
    }
}
