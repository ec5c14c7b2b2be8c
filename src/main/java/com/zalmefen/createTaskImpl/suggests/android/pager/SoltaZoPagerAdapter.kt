/*
 * Supplies a two-page ViewPager of SoltaZoPagerView pages, with suggestions at position 0 and
 * history at position 1. The adapter caches items, the error and no-history flags, and the
 * listeners. Each setter updates the cache and any attached page found by tag, and instantiateItem
 * replays the cached state onto a page created later. Click and scroll events from pages go
 * through the adapter's current listeners, so a listener can be replaced without recreating pages.
 */
package com.zalmefen.createTaskImpl.suggests.android.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoState
import createtask.R
import resources.ResourcesManager

class SoltaZoPagerAdapter(
    private val resourcesManager: ResourcesManager,
    private val viewPager: ViewPager
) : PagerAdapter() {

    /**
     * Receives the text, type, id and location of a clicked suggestion. It is read at click time,
     * so setting it later still applies to pages already created.
     */
    private var suggestClickListener: ((String, Int, Long, String?) -> Unit)? = null
    private var scrollListener: (() -> Unit)? = null
    private var errorVisible = false
    private var noHistoryVisible = false

    private var suggestItems: List<SoltaZoState.Item> = emptyList()
    private var historyItems: List<SoltaZoState.Item> = emptyList()

    fun getScrollListener(): (() -> Unit)? = scrollListener

    fun getSuggestClickListener(): ((String, Int, Long, String?) -> Unit)? = suggestClickListener

    // Pages are looked up by the tag set in instantiateItem; a page that is not attached is skipped.
    fun setErrorVisibility(isVisible: Boolean) {
        errorVisible = isVisible
        viewPager.findViewWithTag<SoltaZoPagerView?>(R.id.suggests_page)?.setErrorVisibility(isVisible)
        viewPager.findViewWithTag<SoltaZoPagerView?>(R.id.history_page)?.setErrorVisibility(isVisible)
    }

    fun setHistoryItems(items: List<SoltaZoState.Item>) {
        historyItems = items
        viewPager.findViewWithTag<SoltaZoPagerView?>(R.id.history_page)?.setItems(items)
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        container.removeView(obj as View)
    }

    fun setNoHistoryVisibility(isVisible: Boolean) {
        noHistoryVisible = isVisible
        viewPager.findViewWithTag<SoltaZoPagerView?>(R.id.history_page)?.setNoHistoryVisibility(isVisible)
    }

    fun setScrollListener(listener: (() -> Unit)?) {
        scrollListener = listener
    }

    fun setSuggestClickListener(listener: ((String, Int, Long, String?) -> Unit)?) {
        suggestClickListener = listener
    }

    /**
     * Fixed at two pages; any position other than 0 or 1 throws in getPageTitle and
     * instantiateItem.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> resourcesManager.getString(R.string.suggests_tab_title)
        1 -> resourcesManager.getString(R.string.history_tab_title)
        else -> throw IllegalStateException()
    }

    fun setSuggestItems(items: List<SoltaZoState.Item>) {
        suggestItems = items
        viewPager.findViewWithTag<SoltaZoPagerView?>(R.id.suggests_page)?.setItems(items)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return SoltaZoPagerView(container.context).apply {
            // The tag is the key that the set methods pass to findViewWithTag to reach an attached
            // page.
            tag = when (position) {
                0 -> R.id.suggests_page
                1 -> R.id.history_page
                else -> throw IllegalStateException()
            }
            // These lambdas read the adapter's fields when invoked rather than capturing the
            // listener now, so setters called after the page is created still take effect.
            setOnScrollListener {
                scrollListener?.invoke()
            }
            setOnSuggestClickListener { text, type, id, location ->
                suggestClickListener?.invoke(text, type, id, location)
            }
            setErrorVisibility(errorVisible)
            if (position == 0) {
                setItems(suggestItems)
            } else {
                setItems(historyItems)
                // Only the history page shows the no-history view.
                setNoHistoryVisibility(noHistoryVisible)
            }
            container.addView(this)
        }
    }

    /**
     * instantiateItem returns the page view itself as the key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
