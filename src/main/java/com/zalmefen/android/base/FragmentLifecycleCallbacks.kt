package com.zalmefen.android.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2
import com.zalmefen.utils.AppLogger

internal class FragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun i(fm: FragmentManager, fragment: Fragment) {
        // Only n_2 fragments are logged; other fragments pass without output.
        if (fragment is n_2) {
            AppLogger.debug(this, "Fragment resumed: ${fragment::class.simpleName}")
        }
    }
}
