/*
 * Shows a bottom sheet with one CellCommentView row per item from the arguments, and reports a
 * tapped item's parcel to the parent fragment along with this fragment's tag. A tap does not
 * answer at once: it posts a runnable for 300 ms later on a Handler tied to the creating thread's
 * looper. That runnable dismisses the sheet and then calls the listener. onStop removes the
 * pending runnable, so a sheet stopped within the delay delivers nothing.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.designSystem.view.CellCommentView
import java.io.Serializable

class BottomSheetSelectionDialog : BottomSheetDialogFragment() {

    /**
     * Read lazily on first use in onViewCreated; the list must have been stored under "ARG_ITEMS"
     * by newInstance.
     */
    private val argItems: ArrayList<Item> by lazy {
        @Suppress("UNCHECKED_CAST")
        (arguments!!.getSerializable("ARG_ITEMS") as ArrayList<Item>)
    }
    private var listener: OnItemSelectedListener? = null
    private val handler = Handler()
    private var pendingDismiss: Runnable? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nullable cast, so a missing parent leaves the listener null and results are dropped. A
        // parent that doesn't implement the interface makes the cast throw.
        listener = parentFragment as OnItemSelectedListener?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = LinearLayout(context)
        .apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view as ViewGroup) {
            // Rows are added in list order, so the list order sets the order on screen.
            argItems.map(::createItemView)
                .forEach { addView(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        pendingDismiss?.let { handler.removeCallbacks(it) }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun createItemView(item: Item) = CellCommentView(context!!)
        .apply {
            setText(item.text)

            item.drawableId?.let { setIconRes(it) }
            hasDisclosure = false
            // The color is a resource id and is resolved to an actual color before use.
            item.textColorId?.let { setTextColor(ContextCompat.getColor(context!!, it)) }

            setOnClickListener { onItemClicked(item, it) }
        }

    private fun onItemClicked(item: Item, v: View?) = selectItem(item)

    private fun selectItem(item: Item) {
        val runnable = Runnable { deliverResult(item) }
        // Kept so that onStop can remove it if the delay has not yet elapsed.
        pendingDismiss = runnable
        handler.postDelayed(runnable, 300L)
    }

    private fun deliverResult(item: Item) {
        // Runs from a delayed callback, so dismissal must not throw if the host's state was
        // already saved.
        dismissAllowingStateLoss()
        // The tag lets the parent tell which sheet answered; a sheet without a tag reports an
        // empty string.
        listener?.onItemSelected(tag.orEmpty(), item.parcel)
    }

    /**
     * Serializable so a list of items can travel in the arguments Bundle; parcel is returned
     * unchanged to the listener.
     */
    data class Item(val text: CharSequence, @ColorRes val textColorId: Int?,
                    @DrawableRes val drawableId: Int?, val parcel: Serializable?
    ) : Serializable

    interface OnItemSelectedListener {
        fun onItemSelected(tag: String, parcel: Serializable?)
    }

    companion object Factory {
        fun newInstance(items: List<Item>): BottomSheetSelectionDialog {
            // Copied into an ArrayList because putSerializable needs a Serializable value and List
            // itself isn't one.
            val argItems = ArrayList<Item>().apply { addAll(items) }
            return BottomSheetSelectionDialog().apply {
                if (arguments == null) arguments = Bundle()
                requireArguments().putSerializable("ARG_ITEMS", argItems)
            }
        }
    }
}
