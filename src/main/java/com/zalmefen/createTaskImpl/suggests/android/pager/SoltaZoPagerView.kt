/*
 * Renders one page of suggestion items in a RecyclerView, with error and no-history views that
 * callers toggle. Inflating the layout in init adds children to this view, and the binding
 * attaches to them lazily on first use. SuggestionAdapter reports clicks back through
 * onSuggestClick, which forwards them to the owner's listener. Dragging the list notifies the
 * scroll listener.
 */
package com.zalmefen.createTaskImpl.suggests.android.pager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoState
import com.zalmefen.utils.inflate
import com.zalmefen.utils.setVisible
import createtask.R
import databinding.ViewSoltaZoPagerBinding
import suggestsadapter.SuggestionAdapter

class SoltaZoPagerView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), SuggestionAdapter.SuggestClickListener {

    private var suggestClickListener: ((String, Int, Long, String?) -> Unit)? = null
    private var scrollListener: (() -> Unit)? = null

    private val adapter = SuggestionAdapter(this)
    /**
     * Lazy so that bind runs only after init's inflate has added the layout; an eager bind would
     * run first and find no views.
     */
    private val bindingLazy = lazy { ViewSoltaZoPagerBinding.bind(this) }
    private val binding: ViewSoltaZoPagerBinding
        get() = bindingLazy.value

    init {
        this.inflate(R.layout.view_task_suggest_pager, true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Notifies only when the user starts dragging the list.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Settling and idle states are ignored, so a fling that continues after release
                // does not report a second time.
                when (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    true -> scrollListener?.invoke()
                    else -> Unit
                }
            }
        })
    }

    override fun onSuggestClick(
        suggestionText: String,
        suggestionType: Int,
        suggestionId: Long,
        suggestionLocation: String?
    ) {
        // With no listener set, the click is dropped.
        suggestClickListener?.invoke(suggestionText, suggestionType, suggestionId, suggestionLocation)
    }

    fun getOnScrollListener(): (() -> Unit)? = scrollListener

    fun getOnSuggestClickListener(): ((String, Int, Long, String?) -> Unit)? = suggestClickListener

    fun setErrorVisibility(isVisible: Boolean) {
        binding.errorView.setVisible(isVisible)
    }

    fun setItems(items: List<SoltaZoState.Item>) {
        // The adapter is attached on the first setItems call only, so the list has no adapter
        // until items arrive.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(items)
    }

    fun setNoHistoryVisibility(isVisible: Boolean) {
        binding.noHistoryView.setVisible(isVisible)
    }

    fun setOnScrollListener(listener: (() -> Unit)?) {
        scrollListener = listener
    }

    fun setOnSuggestClickListener(listener: ((String, Int, Long, String?) -> Unit)?) {
        suggestClickListener = listener
    }
}
