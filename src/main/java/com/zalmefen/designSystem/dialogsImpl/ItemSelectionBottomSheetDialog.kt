/*
 * A bottom sheet lists the items passed in its arguments, checks the row the user taps, and
 * shortly afterwards closes itself and reports the chosen id to its parent fragment. The Factory
 * puts the item list into the arguments bundle, and onViewCreated hands that list to ItemAdapter.
 * A tap runs ItemViewHolder's click handler, then markSelected in the adapter, then selectLater,
 * which posts notifySelection to the main-thread handler. The listener is taken from the parent
 * fragment in onAttach and cleared in onDetach, and onStop removes the latest pending post.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import java.io.Serializable
import databinding.FragmentSelectSortByDialogBinding
import databinding.SortByItemBinding

class ItemSelectionBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Read lazily from the arguments, so it only works once the Factory has put the list under
     * ARG_ITEMS.
     */
    private val items by lazy { requireArguments().getSerializable(ARG_ITEMS) as ArrayList<Item> }
    private val binding by viewBindingDelegate { FragmentSelectSortByDialogBinding.bind(it) }
    private var listener: OnItemSelectedListener? = null
    /**
     * Each tap replaces this reference, so onStop can only remove the most recently posted
     * selection.
     */
    private var pendingRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    data class Item(
        val id: Int,
        val text: CharSequence,
        val checked: Boolean,
        val drawableId: Int? = null
    ) : Serializable

    interface OnItemSelectedListener {
        fun onItemSelected(itemId: Int, tag: String)
    }

    private fun scheduleSelection(itemId: Int) {
        pendingRunnable = Runnable { notifySelection(itemId) }
        // The listener runs SELECTION_DELAY_MS (100 ms) after the tap, after markSelected has
        // already redrawn the list with the new check mark.
        handler.postDelayed(pendingRunnable!!, SELECTION_DELAY_MS)
    }

    private fun notifySelection(itemId: Int) {
        // The sheet is dismissed before the listener runs. The fragment's tag is passed along, or
        // an empty string when the sheet was shown without one.
        dismissAllowingStateLoss()
        listener?.onItemSelected(itemId, tag.orEmpty())
    }

    private fun selectLater(itemId: Int) {
        scheduleSelection(itemId)
    }

    // Pads the list's bottom by the display cutout's bottom inset
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.displayCutout()).bottom)
        return insets
    }

    override fun getTheme() = DialogStyleIds.theme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement OnItemSelectedListener, or the cast throws. With no
        // parent fragment the listener stays null and selections are not reported.
        listener = parentFragment as OnItemSelectedListener?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also {
        val window = it.window ?: return@also
        // Asks for dark status-bar icons, which suit a light background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(DialogsLayoutIds.dialog, container, false)

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStop() {
        super.onStop()
        // Cancels a selection that has not yet fired, so a stopped sheet neither dismisses itself
        // nor reports to the listener.
        pendingRunnable?.let(handler::removeCallbacks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = ItemAdapter(items, ::selectLater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, ::applyWindowInsets)
    }

    private class ItemAdapter(
        private var items: List<Item>,
        private val itemClickListener: (Int) -> Unit
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        init {
            // Stable ids come from Item.id in getItemId, so each item needs a distinct id.
            setHasStableIds(true)
        }

        private fun markSelected(itemId: Int, itemPosition: Int) {
            // The tapped row becomes checked and every other checked row is cleared. For example,
            // if index 0 is checked and index 2 is tapped, only index 2 ends up checked.
            items = items.mapIndexed { index, item ->
                when {
                    index == itemPosition -> item.copy(checked = true)
                    item.checked -> item.copy(checked = false)
                    else -> item
                }
            }

            // Every row is rebound before the owner is told, so the new check mark is already in
            // the list when the delayed selection is scheduled.
            notifyDataSetChanged()
            itemClickListener(itemId)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Every row except the last gets a divider.
            holder.bind(items[position], position != items.size - 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(parent, ::markSelected)

        override fun getItemCount(): Int = items.size

        override fun getItemId(position: Int): Long = items[position].id.toLong()

        class ItemViewHolder(
            parent: ViewGroup,
            private val itemClickListener: (Int, Int) -> Unit
        ) : BaseViewHolder(parent, DialogsLayoutIds.item) {

            private val binding = SortByItemBinding.bind(itemView)
            // A value of -1 means nothing is bound yet, and clicks are ignored until then. An item
            // whose own id is -1 is never reported either.
            private var boundItemId: Int = -1

            fun bind(item: Item, showDivider: Boolean) {
                binding.title.text = item.text
                binding.checkIcon.setVisible(item.checked)
                if (item.checked) {
                    binding.checkIcon.setImageResource(baseResIds.ic_check_24)
                    binding.title.applyTextStyle(DialogStyleIds.selectedTitle)
                } else {
                    binding.title.applyTextStyle(DialogStyleIds.title)
                }
                item.drawableId?.let(binding.icon::setImageResource)
                binding.icon.setVisible(item.drawableId != null)
                binding.divider.setVisible(showDivider)
                boundItemId = item.id
                itemView.setOnClickListener {
                    // The adapter position is sent along so that markSelected can find the tapped
                    // row in its list.
                    if (hasAdapterPosition() && boundItemId != -1) {
                        itemClickListener(boundItemId, adapterPosition)
                    }
                }
            }
        }
    }

    companion object Factory {

        private const val ARG_ITEMS = "ARG_ITEMS"
        private const val SELECTION_DELAY_MS = 100L

        fun createFromIds(context: Context, ids: List<Int>, checkedId: Int): ItemSelectionBottomSheetDialog {
            // Each id is a string resource id that serves both as the item id and for looking up
            // the row text. Only the id equal to checkedId starts out checked.
            return createFromItems(ids.map {
                Item(
                    id = it,
                    text = context.getText(it),
                    checked = it == checkedId
                )
            })
        }

        fun createFromItems(items: List<Item>) = ItemSelectionBottomSheetDialog().apply {
            // An existing arguments bundle is reused. The items are copied into an ArrayList
            // because putSerializable needs a Serializable value, which the List type does not
            // guarantee.
            arguments = (arguments ?: Bundle()).apply {
                val list = ArrayList<Item>()
                list.addAll(items)
                putSerializable(ARG_ITEMS, list)
            }
        }
    }
}
