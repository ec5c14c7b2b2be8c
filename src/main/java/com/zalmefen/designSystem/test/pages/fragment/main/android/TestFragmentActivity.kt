/*
 * Sets the layout and a white status bar, then places a new TestFragment into
 * ContainerIds.container.
 */
package com.zalmefen.designSystem.test.pages.fragment.main.android

import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import res.ContainerIds
import res.LayoutResources

class TestFragmentActivity : BaseActivity() {

    private fun showInitialFragment() {
        supportFragmentManager
            .r()
            .r(ContainerIds.container, TestFragment.createFragment())
            .k()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_test_fragment)
        setWhiteStatusBar()
        // On recreation the fragment manager restores the existing TestFragment, so adding one
        // only on a fresh start avoids duplicates.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

}
