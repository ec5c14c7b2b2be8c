/*
 * Supplies a two-page ViewPager, suggestions at position 0 and history at 1, each a
 * SuggestPageView. The adapter keeps the latest items, error flag and no-history flag in fields:
 * setters store the value and also push it to a page already in the pager, found by its tag, while
 * instantiateItem replays the stored values onto a newly built page. Pages report scrolls and
 * clicks to private adapter methods that read the current listener fields, so listeners set before
 * or after a page exists both take effect.
 */
package app.pelvelin

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoView.SuggestItem
import app.bootstrap.IdRes
import app.bootstrap.ResourceKey
import app.resources.ResourceProvider

class PelveLinAdapter(
        private val resourcesManager: ResourceProvider,
        private val viewPager: ViewPager
) : PagerAdapter()
{

    /**
     * Error visibility is shown on both pages; the no-history flag applies only to the history
     * page.
     */
    private var errorVisible = false
    private var noHistoryVisible = false

    private var suggestItems: List<SuggestItem> = emptyList()
    private var historyItems: List<SuggestItem> = emptyList()

    private var scrollListener: (() -> Unit)? = null
    private var suggestClickListener: ((String, Int, Long, String?) -> Unit)? = null

    override fun getCount(): Int = 2

    /**
     * instantiateItem returns the page view itself as the key, so a view matches only its own key.
     */
    override fun isViewFromObject(view: View, other: Any): Boolean = view == other

    override fun getPageTitle(position: Int): CharSequence
    {
        return when (position)
        {
            0 -> resourcesManager.getString(ResourceKey.suggestsTitle)
            1 -> resourcesManager.getString(ResourceKey.historyTitle)
            else -> throw IllegalStateException()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any
    {
        val page = SuggestPageView(container.context)

        // Each page is tagged by position so later updates can find it in the pager
        val tag: Int = when (position)
        {
            0 -> IdRes.suggestsPage
            1 -> IdRes.historyPage
            else -> throw IllegalStateException()
        }
        page.tag = tag

        // Method references rather than the listener values, so a listener replaced later still
        // reaches this page.
        page.onScrollListener = ::invokeScrollListener

        page.onSuggestClickListener = ::invokeSuggestClickListener

        page.setErrorVisibility(isVisible = errorVisible)

        when (position)
        {
            0 -> page.setItems(suggestItems)
            1 ->
            {
                page.setItems(historyItems)
                page.setNoHistoryVisibility(isVisible = noHistoryVisible)
            }
            else -> throw IllegalStateException()
        }

        container.addView(page)

        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any)
    {
        // The key is the view that instantiateItem added, so it can be removed directly.
        container.removeView(`object` as View)
    }

    fun setErrorVisibility(isVisible: Boolean)
    {
        errorVisible = isVisible

        // A page not yet built gives null and is skipped; the stored flag reaches it when it is
        // created.
        viewPager.findViewWithTag<SuggestPageView>(IdRes.suggestsPage)?.setErrorVisibility(isVisible)
        viewPager.findViewWithTag<SuggestPageView>(IdRes.historyPage)?.setErrorVisibility(
                isVisible
        )
    }

    fun setHistoryItems(items: List<SuggestItem>)
    {
        historyItems = items

        viewPager.findViewWithTag<SuggestPageView>(IdRes.historyPage)?.setItems(items)
    }

    fun setNoHistoryVisibility(isVisible: Boolean)
    {
        noHistoryVisible = isVisible

        viewPager.findViewWithTag<SuggestPageView>(IdRes.historyPage)?.setNoHistoryVisibility(
                isVisible
        )
    }

    fun setScrollListener(listener: () -> Unit)
    {
        this.scrollListener = listener
    }

    fun setSuggestClickListener(listener: (String, Int, Long, String?) -> Unit)
    {
        this.suggestClickListener = listener
    }

    fun setSuggestItems(items: List<SuggestItem>)
    {
        suggestItems = items
        viewPager.findViewWithTag<SuggestPageView>(IdRes.suggestsPage)?.setItems(
                items
        )
    }

    private fun invokeScrollListener()
    {
        scrollListener?.invoke()
    }

    private fun invokeSuggestClickListener(text: String, type: Int, suggestId: Long, entity: String?)
    {
        suggestClickListener?.invoke(text, type, suggestId, entity)
    }
}
