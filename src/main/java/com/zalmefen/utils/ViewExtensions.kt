/*
 * Adds RecyclerView and View helpers: a load-more trigger, one-shot layout and pre-draw callbacks,
 * screen position, padding setters, inflation and visibility flags. The one-shot helpers register
 * a listener that runs the action once and then removes itself. Visibility setters differ:
 * setVisible(false) uses GONE, while setInvisible(true) uses INVISIBLE.
 */
package com.zalmefen.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addLoadMoreListener(
    threshold: Int,
    onLoadMore: () -> Unit
) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = recyclerView.childCount
                // The cast throws if the RecyclerView has any other kind of layout manager.
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

                // Fires when the items past those attached come within threshold of the first
                // visible position; e.g. 50 items, 10 children, first visible 38 and threshold 2
                // give 40 <= 40, so onLoadMore runs, and it runs again on each further scroll in
                // range.
                if (totalItemCount != 0 && totalItemCount - visibleItemCount <= firstVisibleItemPosition + threshold) {
                    onLoadMore()
                }
            }
        })
}

fun View.doOnLayout(action: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            action()
            // Removing itself after the action means only the first layout change after
            // registration runs it.
            this@doOnLayout.removeOnLayoutChangeListener(this)
        }
    })
}

fun View.doOnPreDraw(action: () -> Unit) {
    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action()
            viewTreeObserver.removeOnPreDrawListener(this)
            // Returning false cancels this drawing pass, so the frame is drawn on a later pass.
            return false
        }
    }
    viewTreeObserver.addOnPreDrawListener(preDrawListener)
}

fun View.getScreenY(): Int {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[1]
}

fun RecyclerView.ViewHolder.hasAdapterPosition(): Boolean =
    adapterPosition != RecyclerView.NO_POSITION

val View.leftPadding: Int get() = paddingLeft

fun ViewGroup.inflate2(@LayoutRes resId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(resId, this, attachToRoot)

val View.isInvisible: Boolean get() = visibility == View.INVISIBLE

/**
 * The setter is exposed to Java as setIsVisible, and false maps to GONE.
 */
@set:JvmName("setIsVisible")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

fun View.setBottomPadding(value: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, value)
}

fun View.setInvisible(value: Boolean) {
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

fun View.setLeftPadding(value: Int) {
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun View.setRightPadding(value: Int) {
    setPadding(paddingLeft, paddingTop, value, paddingBottom)
}

fun View.setTopPadding(value: Int) {
    setPadding(paddingLeft, value, paddingRight, paddingBottom)
}

fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun SwitchCompat.setCheckedSilently(newValue: Boolean) {
    if (isChecked != newValue) {
        isChecked = newValue
        // Snaps the switch's drawables to the new state without animating; the isChecked setter
        // still notifies any checked-change listener.
        jumpDrawablesToCurrentState()
    }
}

fun ViewGroup.getChildViews(): List<View> {
    val children = mutableListOf<View>()
    (0 until childCount).mapTo(children) { getChildAt(it) }
    return children
}
