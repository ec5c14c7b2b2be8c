/*
 * A vertical RecyclerView that shows an ItemsSupplier's labels as a wheel, using
 * PickerLayoutManager for layout and attaching PickerSnapHelper. The supplier lives in the
 * adapter, whose observable delegate rebinds the whole list whenever it is replaced.
 * focusedPosition and focusedValue read the selection back from the layout manager's centered
 * item. setPosition asks the layout manager to center a given index on its next layout pass.
 */
package com.zalmefen.designSystem.picker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.inflate2
import java.io.Serializable
import kotlin.properties.Delegates
import res.LayoutRes
import app.picker.PickerSnapHelper

class DrumPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {

    /**
     * setUp hands this same instance to RecyclerView, so selectedPosition read through it reflects
     * the laid-out wheel.
     */
    private var layoutManager: PickerLayoutManager = PickerLayoutManager(context)

    private val adapter = SupplierAdapter()

    var itemsSupplier: ItemsSupplier
        get() {
            return adapter.itemsSupplier
        }
        set(value) {
            adapter.itemsSupplier = value
        }

    init {
        setUp()
    }

    private fun setUp() {
        setLayoutManager(layoutManager)
        val snapHelper = PickerSnapHelper()
        snapHelper.attachToRecyclerView(this)
        setAdapter(adapter)
    }

    val focusedPosition: Int
        get() {
            val selectedPosition = layoutManager.selectedPosition
            // After a layout with an empty list the manager reports NO_POSITION, so index 0 is
            // returned, and focusedValue then passes index 0 to the supplier.
            return if (selectedPosition != RecyclerView.NO_POSITION) {
                selectedPosition
            } else 0
        }

    val focusedValue: Long
        get() {
            return itemsSupplier.getValue(focusedPosition)
        }

    fun setPosition(position: Int) {
        getLayoutManager()?.scrollToPosition(position)
    }

    internal class SupplierAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            setHasStableIds(true)
        }

        /**
         * Any assignment, even of the same supplier again, triggers notifyDataSetChanged.
         */
        private val supplierProperty = Delegates.observable<ItemsSupplier>(DefaultItemsSupplier()) {
            _, _, _ -> notifyDataSetChanged()
        }

        var itemsSupplier by supplierProperty

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return itemsSupplier.size
        }

        /**
         * Item ids are the supplier's values, so stable ids stay distinct only if every position
         * has a different value.
         */
        override fun getItemId(position: Int): Long {
            return itemsSupplier.getValue(position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = itemsSupplier.getLabel(position)
        }

        internal class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.inflate2(LayoutRes.drumPickerItem)
        )
    }

    /**
     * Empty fallback, so the adapter reports zero items until a real supplier is assigned.
     */
    internal class DefaultItemsSupplier : ItemsSupplier {
        override val size: Int
            get() = 0

        override fun getLabel(positionIndex: Int): String {
            return ""
        }

        override fun getValue(positionIndex: Int): Long {
            return 0L
        }

    }

    interface ItemsSupplier : Serializable {
        fun getLabel(positionIndex: Int): String
        fun getValue(positionIndex: Int): Long
        val size: Int
    }
}
