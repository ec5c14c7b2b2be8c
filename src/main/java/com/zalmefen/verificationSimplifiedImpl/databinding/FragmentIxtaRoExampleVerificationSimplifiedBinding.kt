/*
 * Holds the examples layout's root and its toolbar, which bind finds by R.id.toolbar under that
 * root; getRoot hands back the same root.
 */
package com.zalmefen.verificationSimplifiedImpl.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.zalmefen.verificationSimplifiedImpl.R

/**
 * Binding of layout fragment_ixta_ro_example_verification_simplified: the examples sheet's top bar.
 */
class FragmentIxtaRoExampleVerificationSimplifiedBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic exposes bind as a static method of the class to Java callers.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentIxtaRoExampleVerificationSimplifiedBinding(
            rootView, rootView.findViewById(R.id.toolbar)
        )
    }
}
