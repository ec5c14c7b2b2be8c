/*
 * Shows reviews as ViewPager pages with a TabLayout, and two header buttons (customerTab,
 * executorTab) that switch between two adapters built over the same tab list. onCreate first
 * builds the DI component and presenter; showConfiguration then receives the configuration and
 * sets the adapters, the mediator, the header state and the listeners. tabPosition is shared
 * state: the tab listener writes it and the header click handlers read it, so a page index
 * survives an adapter swap. The primary and secondary render methods rewrite both header buttons
 * from the positive/negative parts of the configuration.
 */
package com.zalmefen.braleBexImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.fragmentArgument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBexImpl.R
import com.zalmefen.braleBexImpl.adapters.CustomerTabsAdapter
import com.zalmefen.braleBexImpl.adapters.ExecutorTabsAdapter
import com.zalmefen.braleBexImpl.databinding.FragmentMainReviewsBinding
import com.zalmefen.braleBexImpl.presentation.ReviewsMainController
import com.zalmefen.braleBexImpl.presentation.ReviewsMainPresenter
import com.zalmefen.braleBexImpl.presentation.ReviewsMainView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class ReviewsMainFragment : BaseMvpFragment(), ReviewsMainView {

    companion object {
        fun newInstance(request: BraleBexRequest): ReviewsMainFragment {

            val fragment = ReviewsMainFragment()
            fragment.request = request

            return fragment
        }
    }

    private val binding: FragmentMainReviewsBinding by viewBinding(FragmentMainReviewsBinding::bind)

    /**
     * Set by newInstance before the fragment is used; initPresenter and both adapters read it.
     */
    private var request: BraleBexRequest by fragmentArgument()

    /**
     * Not injected; assigned in initPresenter, so getPresenter throws if called before onCreate.
     */
    lateinit var reviewsMainPresenter: ReviewsMainPresenter

    @Inject
    lateinit var reviewsMainController: ReviewsMainController

    /**
     * Both adapters stay null until showConfiguration gets a non-empty tab list.
     */
    private var customerAdapter: CustomerTabsAdapter? = null
    private var executorAdapter: ExecutorTabsAdapter? = null

    /**
     * Last position selected in the TabLayout, starting at 0; reapplied when the header buttons
     * swap adapters.
     */
    private var tabPosition: Int = 0

    // Builds the component, injects the controller and creates the presenter for this view
    private fun initPresenter() {
        // The component injects reviewsMainController and supplies the factory that builds the
        // presenter for this view.
        val component = ReviewsMainComponentHolder
            .factory(request)
            .create(ReviewsMainComponentHolder::class.java)
            .component
        component.inject(this)
        reviewsMainPresenter = component.presenterFactory().create(this)
    }

    override fun showConfiguration(configuration: ReviewsMainView.Configuration) {
        hideLoading()
        // With no tabs, only the empty view is shown. The adapters, mediator and listeners are not
        // set up, and tabLayout visibility is left as it was.
        if (configuration.tabs.isEmpty()) {
            binding.emptyView.setVisible(true)
            binding.singleTabView.setVisible(false)
        } else {
            // With 2 tabs, the TabLayout is shown and singleTabView hidden; with exactly 1 tab it
            // is the other way round.
            val isFewTabs = configuration.tabs.size > 1
            binding.tabLayout.setVisible(isFewTabs)
            binding.singleTabView.setVisible(!isFewTabs)

            customerAdapter =
                CustomerTabsAdapter(this@ReviewsMainFragment, request, configuration.tabs)
            executorAdapter =
                ExecutorTabsAdapter(this@ReviewsMainFragment, request, configuration.tabs)
            // Checked in order: positive.openFirst, then negative.openFirst, then the two
            // secondary flags. For example, with positive.openFirst false and negative.openFirst
            // true, the executor adapter is used; if all four flags are false, it falls back to
            // the customer adapter.
            binding.viewPager.adapter = when {
                configuration.positive.openFirst -> customerAdapter
                configuration.negative.openFirst -> executorAdapter
                configuration.positive.secondaryOpenFirst -> customerAdapter
                configuration.negative.secondaryOpenFirst -> executorAdapter
                else -> customerAdapter
            }
            // If the first tab is not marked openFirst, the pager starts on the second page.
            if (!configuration.tabs[0].openFirst) {
                binding.viewPager.setCurrentItem(1)
            }

            // The mediator calls bindTabTitle for each position. This sets the tab tag that
            // onTabSelected later switches on.
            val tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position -> bindTabTitle(configuration, tab, position) }
            if (!tabLayoutMediator.isAttached) tabLayoutMediator.attach()

            // Both handlers capture this mediator so they can detach and reattach it around an
            // adapter swap.
            binding.customerTab.setOnClickListener { onCustomerTabClick(tabLayoutMediator) }
            binding.executorTab.setOnClickListener { onExecutorTabClick(tabLayoutMediator) }

            // The header starts in primary mode only when the first tab is CUSTOMER and marked
            // openFirst. Otherwise, for example when tabs[0] is EXECUTOR, secondary mode is used
            // and customerTab is selected exactly when positive.secondaryOpenFirst is true. In
            // both branches the two buttons start with opposite selection states.
            if (configuration.tabs[0].type == ReviewsMainView.TabType.CUSTOMER && configuration.tabs[0].openFirst) {
                binding.customerTab.isSelected = configuration.positive.openFirst
                binding.executorTab.isSelected = !configuration.positive.openFirst
                renderPrimaryTabs(configuration)
            } else {
                binding.customerTab.isSelected = configuration.positive.secondaryOpenFirst
                binding.executorTab.isSelected = !configuration.positive.secondaryOpenFirst
                renderSecondaryTabs(configuration)
            }

            // Each tab selection records its position and redraws the header from the tab's tag.
            // Tags other than the two types leave the header unchanged.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tabPosition = tab.position
                    when (tab.tag) {
                        ReviewsMainView.TabType.CUSTOMER -> renderPrimaryTabs(configuration)
                        ReviewsMainView.TabType.EXECUTOR -> renderSecondaryTabs(configuration)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Header for primary mode: customerTab follows positive and executorTab follows negative. One
     * openFirst flag sets each button's enabled state, text colour and start icon together.
     */
    private fun renderPrimaryTabs(configuration: ReviewsMainView.Configuration) {
        binding.customerTab.text = configuration.positive.title
        // A disabled button delivers no clicks, so its swap handler cannot run.
        binding.customerTab.isEnabled = configuration.positive.openFirst
        binding.customerTab.setTextColor(
            binding.customerTab.resources.getColor(
                if (configuration.positive.openFirst) R.color.text_enabled
                else R.color.text_disabled
            )
        )
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            binding.customerTab,
            if (configuration.positive.openFirst) R.drawable.ic_customer_enabled
            else R.drawable.ic_customer_disabled,
            0,
            0,
            0
        )
        binding.executorTab.text = configuration.negative.title
        binding.executorTab.isEnabled = configuration.negative.openFirst
        binding.executorTab.setTextColor(
            binding.executorTab.resources.getColor(
                if (configuration.negative.openFirst) R.color.text_enabled
                else R.color.text_disabled
            )
        )
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            binding.executorTab,
            if (configuration.negative.openFirst) R.drawable.ic_executor_enabled
            else R.drawable.ic_executor_disabled,
            0,
            0,
            0
        )
    }

    /**
     * Same as renderPrimaryTabs, but reads the secondary title and secondaryOpenFirst flag of each
     * side.
     */
    private fun renderSecondaryTabs(configuration: ReviewsMainView.Configuration) {
        binding.customerTab.text = configuration.positive.secondaryTitle
        binding.customerTab.isEnabled = configuration.positive.secondaryOpenFirst
        binding.customerTab.setTextColor(
            binding.customerTab.resources.getColor(
                if (configuration.positive.secondaryOpenFirst) R.color.text_enabled
                else R.color.text_disabled
            )
        )
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            binding.customerTab,
            if (configuration.positive.secondaryOpenFirst) R.drawable.ic_customer_enabled
            else R.drawable.ic_customer_disabled,
            0,
            0,
            0
        )
        binding.executorTab.text = configuration.negative.secondaryTitle
        binding.executorTab.isEnabled = configuration.negative.secondaryOpenFirst
        binding.executorTab.setTextColor(
            binding.executorTab.resources.getColor(
                if (configuration.negative.secondaryOpenFirst) R.color.text_enabled
                else R.color.text_disabled
            )
        )
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            binding.executorTab,
            if (configuration.negative.secondaryOpenFirst) R.drawable.ic_executor_enabled
            else R.drawable.ic_executor_disabled,
            0,
            0,
            0
        )
    }

    /**
     * Does nothing if customerTab is already selected. Otherwise it flips both selections,
     * detaches the mediator, and installs the customer adapter at the saved position without
     * animation. Reattaching then rebuilds the tabs through bindTabTitle for the new adapter.
     */
    private fun onCustomerTabClick(tabLayoutMediator: TabLayoutMediator) {
        if (!binding.customerTab.isSelected) {
            toggleTabSelection()
            tabLayoutMediator.detach()
            binding.viewPager.adapter = customerAdapter
            binding.viewPager.setCurrentItem(tabPosition, false)
            tabLayoutMediator.attach()
        }
    }

    /**
     * Mirror of onCustomerTabClick for the executor adapter.
     */
    private fun onExecutorTabClick(tabLayoutMediator: TabLayoutMediator) {
        if (!binding.executorTab.isSelected) {
            toggleTabSelection()
            tabLayoutMediator.detach()
            binding.viewPager.adapter = executorAdapter
            binding.viewPager.setCurrentItem(tabPosition, false)
            tabLayoutMediator.attach()
        }
    }

    private fun bindTabTitle(
        configuration: ReviewsMainView.Configuration,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // position indexes configuration.tabs, so the adapter must not report more pages than
        // there are tabs.
        tab.text = configuration.tabs[position].title
        tab.tag = configuration.tabs[position].type
    }

    /**
     * Flipping both flags keeps exactly one button selected, since showConfiguration starts them
     * as opposites.
     */
    private fun toggleTabSelection() {
        binding.customerTab.isSelected = !binding.customerTab.isSelected
        binding.executorTab.isSelected = !binding.executorTab.isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component, injected controller and presenter are ready before the base class's
        // onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the fragment machinery adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_main_reviews, container, false)
    }

    override fun getPresenter(): ReviewsMainPresenter {
        return reviewsMainPresenter
    }

    override fun getController(): ReviewsMainController {
        return reviewsMainController
    }
}
