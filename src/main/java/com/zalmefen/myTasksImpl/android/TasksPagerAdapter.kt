/*
 * Supplies the tasks pager's pages: two pages, executor then creator, when isExecutor is set,
 * otherwise a single creator page. getTabType maps a position to its tab. Position 0 gives
 * EXECUTOR for executors and CREATOR otherwise, and position 1 always gives CREATOR.
 */
package com.zalmefen.myTasksImpl.android

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalmefen.myTasksImpl.pages.customer.android.GardeTiaFragment
import com.zalmefen.myTasksImpl.pages.executor.android.ExecutorTasksFragment
import com.zalmefen.myTasksImpl.types.TabType

internal class TasksPagerAdapter(
    fragment: Fragment,
    val isExecutor: Boolean
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return if (isExecutor) 2 else 1
    }

    fun getTabType(page: Int): TabType =
        when (page) {
            1 -> TabType.CREATOR
            else -> if (isExecutor) TabType.EXECUTOR else TabType.CREATOR
        }

    override fun createFragment(position: Int): Fragment = when {
        // Position 1 falls through to the creator page below, so only position 0 reaches the inner
        // branch.
        isExecutor && position != 1 -> when (position) {
            0 -> ExecutorTasksFragment.create()
            else -> throw IllegalStateException("No Fragment for position $position")
        }
        else -> GardeTiaFragment.create()
    }
}
