/*
 * Stubs out the reselect and unselect callbacks, so subclasses have to implement only
 * onTabSelected.
 */
package app.ui.listeners

import com.google.android.material.tabs.TabLayout

abstract class TabChangeListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
