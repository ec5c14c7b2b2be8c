/*
 * Listens to fragment lifecycle callbacks and, in the override i, logs through DataStoreLogger the
 * class of any fragment of type k_2, ignoring all other fragments.
 */
package com.zalmefen.android.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k_2

import com.zalmefen.utils.DataStoreLogger

class FragmentLogger : FragmentManager.FragmentLifecycleCallbacks() {
    override fun i(fm: FragmentManager, fragment: Fragment) {
        if (fragment is k_2) DataStoreLogger.log(this, "Fragment resumed: ${fragment::class.w()}")
    }
}
