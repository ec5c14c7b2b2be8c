/*
 * Wraps a tabbed ViewPager2 whose pages show a start date, an end date and an error line, and
 * forwards field clicks and clears to an optional DateRangeCallback. Dates and error text go into
 * the adapter, which redraws every page. currentPosition moves the tab and the pager together. The
 * error-coordinate methods look up the current page's holder to give the error label's screen Y,
 * and return 0 when no page is laid out.
 */
package daterange.tabs.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.inflate2
import app.ui.viewbinding.PagerTabsBinding
import app.wizard.options.ErrorTextProvider
import resourceids.dimens.LayoutIds

class DateRangeWithPeriodView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ErrorTextProvider {

    /**
     * Binds the first child, which exists only after inflate2 runs in init, so this must not be
     * read before that call.
     */
    val binding: PagerTabsBinding by lazy { PagerTabsBinding.bind(getChildAt(0)) }

    /**
     * Each event is forwarded to whatever callback holds when it happens, and events are dropped
     * while callback is null.
     */
    private val adapter = DateRangeTabsAdapter(object : DateRangeTabsAdapter.OnTabClickListener {
        override fun onStartClick(position: Int) {
            callback?.onStartClick(position)
        }

        override fun onEndClick() {
            callback?.onEndClick()
        }

        override fun onStartCleared() {
            callback?.onStartCleared()
        }

        override fun onEndCleared() {
            callback?.onEndCleared()
        }
    })

    var callback: DateRangeCallback? = null

    /**
     * Null counts as page 0 for both tab and pager. Going from null to 0 selects tab 0, and going
     * from 0 back to null changes the field and selects tab 0 again.
     */
    var currentPosition: Int? = null
        set(value) {
            if (field != value) {
                field = value
                binding.tabs.selectTab(binding.tabs.getTabAt(value ?: 0))
                binding.pager.currentItem = value ?: 0
            }
        }

    var viewReadyToWork: Boolean = false
    private fun updateErrorText() {
        adapter.setError(errorText)
    }

    /**
     * Every assignment reaches the adapter, which redraws only if the text differs from what it
     * already holds.
     */
    override var errorText: String? = null
        set(value) {
            field = value
            updateErrorText()
        }

    init {
        this.inflate2(LayoutIds.dateRangeWithPeriod, true)
        binding.pager.adapter = adapter
        // Keeps up to two pages on each side of the current one laid out.
        binding.pager.offscreenPageLimit = 2
        binding.pager.minimumHeight = dpToPixels(152)
    }

    fun setStartDate(startDate: String?) {
        adapter.setStartDate(startDate)
    }

    fun setEndDate(endDate: String?) {
        adapter.setEndDate(endDate)
    }

    // ViewPager2 keeps its pages in an inner RecyclerView
    private fun getErrorMessageView(): TextView? {
        // Yields null when the pager's first child is not a RecyclerView or the current page has
        // no laid-out holder, and callers then report 0.
        val recyclerView = binding.pager.getChildAt(0) as? RecyclerView
        val viewHolder = recyclerView?.findViewHolderForLayoutPosition(binding.pager.currentItem)
        val tab = viewHolder as? DateRangeTabViewHolder
        return tab?.binding?.labelText
    }

    fun getErrorYBottomCoordinate(): Int {
        val errorMessageView = getErrorMessageView()
        return if (errorMessageView == null) {
            0
        } else {
            val y = errorMessageView.getScreenY()
            // A label that has not been measured has height 0, so minHeight stands in. For
            // example, y 400, height 0 and minHeight 48 give 448.
            val height =
                if (errorMessageView.height == 0) errorMessageView.minHeight else errorMessageView.height
            y + height
        }
    }

    fun getErrorYTopCoordinate(): Int {
        val errorMessageView = getErrorMessageView()
        return if (errorMessageView == null) {
            0
        } else {
            errorMessageView.getScreenY()
        }
    }

    interface DateRangeCallback {

        fun onStartClick(position: Int)

        fun onEndClick()

        fun onStartCleared()

        fun onEndCleared()
    }
}
