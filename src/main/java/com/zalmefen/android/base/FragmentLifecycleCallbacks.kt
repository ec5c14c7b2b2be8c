/*
 * Logs the class name of each dialog fragment that resumes in the activity's fragment manager;
 * BaseActivity registers it non-recursively in onCreate and unregisters it in onDestroy.
 */
package com.zalmefen.android.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import com.zalmefen.utils.AppLogger

internal class FragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        // Only dialog fragments are logged; other fragments pass without output.
        if (fragment is DialogFragment) {
            AppLogger.debug(this, "Fragment resumed: ${fragment::class.simpleName}")
        }
    }
}
