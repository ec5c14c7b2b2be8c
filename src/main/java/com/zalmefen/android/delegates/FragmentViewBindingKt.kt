package com.zalmefen.android.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * This delegate takes care of the binding life cycle in the Fragment
 * and passes to the [T] view type of the corresponding View.
 */
fun <T : ViewBinding> Fragment.viewBindingDelegate(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)
