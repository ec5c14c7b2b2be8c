/*
 * Hosts tabs over a pager whose pages come from DateRangeWithPeriodAdapter, and forwards each
 * adapter event to callback, dropping it while callback is null. The lazy binding binds child 0,
 * so init applies setStyle before first reading it. currentPosition keeps tab and page in step,
 * errorText and the dates are pushed into the adapter, and the coordinate getters measure the
 * error text of the page now shown.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.ErrorTextHolder
import com.zalmefen.utils.DensityUtils
import com.zalmefen.utils.absoluteTop
import com.zalmefen.utils.setStyle
import databinding.DateRangeWithPeriodBinding
import resources.LayoutRes

internal class DateRangeWithPeriodView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), ErrorTextHolder {

    interface Callback {
        fun onTabStartSelected()
        fun onTabRangeSelected()
        fun onClearRequested()
        fun onPositionSelected(position: Int)
    }

    private val pagerAdapter = DateRangeWithPeriodAdapter(object : DateRangeWithPeriodAdapter.Listener {
        override fun onTabStartSelected() {
            callback?.onTabStartSelected()
        }

        override fun onTabRangeSelected() {
            callback?.onTabRangeSelected()
        }

        override fun onClearRequested() {
            callback?.onClearRequested()
        }

        override fun onPositionSelected(position: Int) {
            callback?.onPositionSelected(position)
        }
    })

    var viewReadyToWork = false

    /**
     * Every assignment reaches the adapter, even one that leaves the text unchanged.
     */
    override var errorText: String? = null
        set(value) {
            field = value
            applyErrorText()
        }

    val binding: DateRangeWithPeriodBinding by lazy {
        DateRangeWithPeriodBinding.bind(getChildAt(0))
    }

    var callback: Callback? = null

    /**
     * Assigning the current value does nothing, and null selects position 0. Example: 1 selects
     * tab 1 and page 1, while null after 0 stores null but leaves tab 0 shown.
     */
    var currentPosition: Int? = null
        set(value) {
            if (field != value) {
                field = value

                val position = value ?: 0

                binding.tabs.selectTab(binding.tabs.getTabAt(position))
                binding.pager.setCurrentItem(position)
            }
        }

    init {
        setStyle(LayoutRes.dateRangeWithPeriod, true)
        binding.pager.adapter = pagerAdapter
        // ViewPager2 keeps up to two pages built on each side of the current one.
        binding.pager.offscreenPageLimit = 2
        binding.pager.minimumHeight = DensityUtils.dpToPx(this, 152)
    }

    private fun applyErrorText() {
        pagerAdapter.showError(errorText)
    }

    // ViewPager2 keeps its pages in an inner RecyclerView, so the current page's holder is looked up there
    private fun errorMessageView(): TextView? {
        val recyclerView = binding.pager.getChildAt(0) as? RecyclerView
        // Null when the current page has no laid-out holder or has one of another type.
        val holder = recyclerView?.findViewHolderForAdapterPosition(binding.pager.currentItem)
                as? DateRangeWithPeriodViewHolder

        return holder?.binding?.errorText
    }

    /**
     * Returns 0 when there is no error view. An unmeasured view has height 0, so minHeight stands
     * in: top 400 with minHeight 48 gives 448.
     */
    fun getErrorYBottomCoordinate(): Int {
        val view = errorMessageView() ?: return 0

        return view.absoluteTop() + if (view.height == 0) {
            view.minHeight
        } else {
            view.height
        }
    }

    fun getErrorYTopCoordinate(): Int {
        return errorMessageView()?.absoluteTop() ?: 0
    }

    fun setEndDate(endDate: String) {
        this.pagerAdapter.setEndDate(endDate)
    }

    fun setStartDate(startDate: String) {
        this.pagerAdapter.setStartDate(startDate)
    }
}
