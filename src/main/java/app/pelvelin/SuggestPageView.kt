/*
 * Shows one page of suggestion items in a vertical RecyclerView, with two overlay layouts toggled
 * for the error and no-history states. Clicks from SuggestsAdapter come back through
 * onSuggestionClick and are forwarded to onSuggestClickListener, and the start of a user drag is
 * forwarded to onScrollListener.
 */
package app.pelvelin

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoView.SuggestItem
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import app.bootstrap.LayoutRes
import suggests.ui.SuggestsAdapter
import ui.viewbinding2.RecyclerDualCardBinding

class SuggestPageView
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr),
    SuggestsAdapter.ItemClickListener
{

    // Bound lazily, on first use in init after inflate2 has added the layout the binding looks up.
    private val binding: RecyclerDualCardBinding by lazy { RecyclerDualCardBinding.bind(this) }

    var onScrollListener: (() -> Unit)? = null

    var onSuggestClickListener: ((String, Int, Long, String?) -> Unit)? = null

    private val adapter = SuggestsAdapter(listener = this)

    init
    {
        inflate2(resId = LayoutRes.suggestPage, attachToRoot = true)

        binding.listView.layoutManager = LinearLayoutManager(context)

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
            {
                // Only the switch into dragging fires, so flings and settling do not repeat the
                // callback.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    onScrollListener?.invoke()
            }
        })
    }

    fun setErrorVisibility(isVisible: Boolean)
    {
        binding.secondLayout.setVisible(isVisible)
    }

    fun setItems(items: List<SuggestItem>)
    {
        // The adapter is attached on the first setItems call and reused afterwards.
        if (binding.listView.adapter == null)
            binding.listView.adapter = adapter

        adapter.items = items
    }

    fun setNoHistoryVisibility(isVisible: Boolean)
    {
        binding.firstLayout.setVisible(isVisible)
    }

    override fun onSuggestionClick(suggestionText: String, suggestionType: Int, suggestionId: Long, suggestionLocation: String?)
    {
        onSuggestClickListener?.invoke(suggestionText, suggestionType, suggestionId, suggestionLocation)
    }
}
