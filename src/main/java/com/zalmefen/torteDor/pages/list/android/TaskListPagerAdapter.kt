/*
 * Supplies the recommended and all-tasks pages, mapping each pager position through TaskVariant.
 */
package com.zalmefen.torteDor.pages.list.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zalmefen.torteDor.pages.list.pages.list.android.TaskListFragment
import com.zalmefen.torteDor.pages.list.pages.recommended.android.QuariRaFragment
import com.zalmefen.torteDor.types.TaskVariant

/**
 * Behaviour flag 1 lets only the visible page reach resumed; the other page stops at started.
 */
internal class TaskListPagerAdapter(fm: FragmentManager)
    : FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment {
        return when (TaskVariant.fromPosition(position)) {
            TaskVariant.RECOMMENDED -> QuariRaFragment.newInstance()
            TaskVariant.ALL -> TaskListFragment.create()
        }
    }

    override fun getCount(): Int {
        // Must stay in step with the two pages getItem builds.
        return 2
    }
}
