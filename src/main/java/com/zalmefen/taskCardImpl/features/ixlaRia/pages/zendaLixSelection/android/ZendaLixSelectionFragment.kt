/*
 * Shows the pack selection page as a child of IxlaRiaFragment, with a tab layout and a ViewPager2
 * kept in step. The pager's pages come from showItems. onCreate builds the page's graph from the
 * parent's component before super.onCreate runs. That step injects controller and creates the
 * presenter. Picking a package in a page, changing page and tapping the title text are all
 * forwarded to the controller. The overridden view methods update the tabs, progress, content and
 * button text.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.databinding.FragmentZendaLixSelectionBinding
import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaFragment
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionController
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionPresenter
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView
import com.zalmefen.types.PackageType
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.ui.listeners.TabChangeListener
import app.zendalix.holders.ItemsAdapter

class ZendaLixSelectionFragment : BaseFragment(), ZendaLixSelectionView {

    private val binding by viewBindingDelegate(FragmentZendaLixSelectionBinding::bind)

    private var request by argumentDelegate<IxlaRiaRequest>()

    override lateinit var lifecycleDelegate: ZendaLixSelectionPresenter

    @Inject
    override lateinit var controller: ZendaLixSelectionController

    /**
     * The adapter exists from construction, but its callback reads controller only when fired,
     * after onCreate has injected it.
     */
    private val pagerAdapter = ItemsAdapter(object : ItemsAdapter.OfferCallback {
        override fun onPackageSelected(tempId: String, packageType: PackageType) {
            controller.onVariantSelected(tempId, packageType)
        }
    })

    override fun setSwitcherVisible(isVisible: Boolean) {
        binding.tabLayout.setVisible(isVisible)
    }

    override fun setDiscount(discount: String?) {
        // Only the first tab's custom view is touched. A missing tab, custom view or discount_text
        // view makes this do nothing. A null or empty discount hides the text.
        binding.tabLayout.getTabAt(0)?.customView
            ?.findViewById<TextView>(com.zalmefen.R.id.discount_text)
            ?.apply {
                text = discount
                setVisible(discount != null && discount.isNotEmpty())
            }
    }

    override fun setButtonText(text: String) {
        binding.titleText.text = text
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.containerFrame.setVisible(isVisible)
    }

    override fun setLoading(isVisible: Boolean) {
        binding.contentLayout.setVisible(isVisible)
    }

    /**
     * The cast requires this fragment to live in IxlaRiaFragment's childFragmentManager. That
     * parent sets component in its own onCreate, before its super.onCreate, so component is ready
     * even when children are restored.
     */
    private fun initComponent() {
        // The view model is built by its factory and kept by a ViewModelProvider
        val factory = ZendaLixSelectionViewModel.createFactory(
            request = request,
            parentComponent = (parentFragment as IxlaRiaFragment).component,
        )
        // On recreation the provider returns the stored model and does not call the factory. The
        // request and parent component from the first creation are therefore kept.
        val model = ViewModelProvider(this, factory).get(ZendaLixSelectionViewModel::class.java)
        val component = model.getComponent()
        component.inject(this)
        // A new presenter is created for each fragment instance and bound to it.
        lifecycleDelegate = component.presenterFactory().createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initComponent must run first so that controller and lifecycleDelegate are set before
        // super.onCreate.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            com.zalmefen.R.layout.fragment_offers_pack_selection,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.tabLayout) {

            addOnTabSelectedListener(object : TabChangeListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting a tab moves the pager to the same index.
                    binding.pager.currentItem = tab.position
                }
            })
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The guard stops a page change that was triggered by a tab from selecting that
                // tab again.
                if (binding.tabLayout.selectedTabPosition != position) {
                    binding.tabLayout.getTabAt(position)?.select()
                }
                // The position indexes the adapter's items. For example, moving to page 1 reports
                // items[1].packageType.
                controller.onPackageTypeSelected(pagerAdapter.items[position].packageType)
            }
        })

        binding.titleText.setOnClickListener {
            controller.onPayButtonClick()
        }

        // Tab titles are set by index, and any tab that is missing is skipped.
        binding.tabLayout.getTabAt(0)?.customView
            ?.findViewById<TextView>(com.zalmefen.R.id.tab_title)
            ?.setText(resources.getString(com.zalmefen.R.string.first_tab_title))

        binding.tabLayout.getTabAt(1)?.customView
            ?.findViewById<TextView>(com.zalmefen.R.id.tab_title)
            ?.setText(resources.getString(com.zalmefen.R.string.second_tab_title))
    }

    override fun showItems(items: List<ZendaLixSelectionView.PageItem>) {
        pagerAdapter.items = items
        // The adapter is attached only on the first call after each view creation. Later calls
        // only assign pagerAdapter.items.
        if (binding.pager.adapter == null) {
            binding.pager.adapter = pagerAdapter
        }
    }

    companion object ZendaLixSelectionFragmentFactory {
        /**
         * The request is set before the fragment is added, because initComponent reads it in
         * onCreate.
         */
        fun createFragment(request: IxlaRiaRequest): ZendaLixSelectionFragment {
            return ZendaLixSelectionFragment().apply {
                this.request = request
            }
        }
    }
}
