/*
 * Hosts TrialFailureFragment inside an activity and parent fragment built in code with fixed view
 * ids, and the fragment sits on top of a blank first child. The test clicks the subtitle and
 * flushes the child manager's pending transactions. It then checks that the back stack is empty,
 * that the failure page is no longer in the container, and that the host is not finishing.
 */
package com.zalmefen.trialImpl

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import com.zalmefen.R
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.trialImpl.pages.failure.TrialFailureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The trial's failure page, as the trial screen shows its pages (a child of the screen's fragment,
 * on its back stack): a tap on the subtitle returns to the previous page and leaves the screen open.
 */
@RunWith(RobolectricTestRunner::class)
class TrialFailurePageTest {

    /**
     * Host needs no layout resource: its whole content is one FrameLayout carrying the CONTAINER
     * id.
     */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * Parent's view is the CHILD container that holds its child fragments.
     */
    class Parent : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: Bundle?) =
            FrameLayout(requireContext()).apply { id = CHILD }
    }

    private fun show(page: Fragment): Pair<Host, Parent> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = Parent()
        // commitNow creates the parent's view before any child transaction targets CHILD.
        host.supportFragmentManager.commitNow { add(CONTAINER, parent) }
        // This blank fragment, added without a back stack entry, is the previous page that a pop
        // returns to.
        parent.childFragmentManager.commitNow { add(CHILD, Fragment()) }
        // Replacing with addToBackStack leaves exactly one entry, which a pop from the page brings
        // back to zero.
        parent.childFragmentManager.beginTransaction().replace(CHILD, page).addToBackStack(null).commit()
        parent.childFragmentManager.executePendingTransactions()
        return host to parent
    }

    @Test
    fun failureSubtitleReturnsToThePreviousPage() {
        val (host, parent) = show(TrialFailureFragment.newInstance())
        host.findViewById<android.view.View>(R.id.subtitleText).performClick()
        // A pop may be queued, so flushing pending transactions makes the count and the container
        // reflect it.
        parent.childFragmentManager.executePendingTransactions()
        assertEquals(0, parent.childFragmentManager.backStackEntryCount)
        assertFalse(parent.childFragmentManager.findFragmentById(CHILD) is TrialFailureFragment)
        assertFalse(host.isFinishing)
    }

    private companion object {
        /**
         * These ids are set on views created in code rather than inflated.
         */
        const val CONTAINER = 0x0f00_0001
        const val CHILD = 0x0f00_0002
    }
}
