/*
 * A FrameLayout that inflates its own layout, shows suggestion items in a vertical RecyclerView
 * list and forwards item clicks and the start of user drags to callbacks the owner sets. The
 * adapter exists from construction but is attached to the list only on the first setItems call,
 * while setErrorVisibility toggles a container from the same binding.
 */
package com.zalmefen.createTaskImpl.suggests.android.content

import suggests.ui.SuggestsAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoView
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import ui.viewbinding2.RecyclerContainerBinding
import app.bootstrap.LayoutRes

class SoltaZoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SuggestsAdapter.ItemClickListener {

    private val adapter = SuggestsAdapter(this)

    /**
     * Lazy, so binding happens on first read, which must stay after inflate2 in init so the
     * inflated children exist when bind looks them up by id.
     */
    private val binding by lazy { createBinding() }

    init {
        inflate2(LayoutRes.soltaZoContent, true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the change into dragging fires the callback, so one user drag gives one
                // call, while settling or idle changes give none.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onScrollListener?.invoke()
                }
            }
        })
    }

    private fun createBinding() = RecyclerContainerBinding.bind(this)

    var onSuggestClickListener: ((String, Int, Long, String?) -> Unit)? = null

    var onScrollListener: (() -> Unit)? = null

    override fun onSuggestionClick(
        suggestionText: String,
        suggestionType: Int,
        suggestionId: Long,
        suggestionLocation: String?
    ) {
        // Arguments are passed through unchanged, and clicks are dropped while no listener is set.
        onSuggestClickListener?.invoke(suggestionText, suggestionType, suggestionId, suggestionLocation)
    }

    fun setErrorVisibility(isVisible: Boolean) {
        binding.containerLayout.setVisible(isVisible)
    }

    fun setItems(items: List<SoltaZoView.SuggestItem>) {
        // The adapter is attached once, and later calls only replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = items
    }
}
