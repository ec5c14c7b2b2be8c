/*
 * Saves and restores the state of each direct child's view hierarchy, plus which child held focus,
 * packing them with the superclass state into one Bundle. onSaveInstanceState writes that Bundle
 * and onRestoreInstanceState reads it back under the same three keys, so the two must change
 * together.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible

/**
 * The [FrameLayout] with restoring the UI states like focus, when the layout is rebuilt or otherwise
 * changed
 */
abstract class StateSavingFrameLayout(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        private const val KEY_FOCUS_ID = "KEY_FOCUS_ID"
        private const val KEY_CHILDREN_STATE = "KEY_CHILDREN_STATE"
    }

    override fun onRestoreInstanceState(savedInstanceState: Parcelable?) {
        // Casts without checking, so a state that is not a Bundle throws ClassCastException.
        savedInstanceState as Bundle // must be Bundle type as from onSaveInstanceState()
        super.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_SUPER_STATE))
        val childrenStates = savedInstanceState.getSparseParcelableArray<Parcelable>(
                KEY_CHILDREN_STATE
        )
        for (index in 0 until childCount) {
            getChildAt(index).restoreHierarchyState(childrenStates)
        }
        // Zero is the default when no focused child was saved, meaning there is nothing to
        // refocus; the found view is made visible first so that it can take focus.
        val focusId = savedInstanceState.getInt(KEY_FOCUS_ID, 0)
        if (focusId != 0) {
            findViewById<View>(focusId)?.let {
                it.isVisible = true
                it.requestFocus()
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val childrenStates = SparseArray<Parcelable>()
        val bundle = Bundle()
        // All children write into one SparseArray keyed by view id, so children whose descendants
        // share ids can overwrite each other's entries.
        for (index in 0 until childCount) {
            getChildAt(index).run {
                saveHierarchyState(childrenStates)
                if (hasFocus()) {
                    bundle.putInt(KEY_FOCUS_ID, id)
                }
            }
        }
        bundle.putSparseParcelableArray(KEY_CHILDREN_STATE, childrenStates)
        bundle.putParcelable(KEY_SUPER_STATE, superState)
        return bundle
    }
}
