/*
 * Activity hosting the executor card-change flow. It reads its request from the launching intent
 * and shows the info page first. Acting as router, it swaps in the webview page when
 * openChangeCard is called. The toolbar's navigation button goes through the back dispatcher, so a
 * press first unwinds the webview's back stack entry before leaving the screen. Titles set by the
 * pages are shown on the toolbar.
 */
package com.zalmefen.changeCardImpl.forExecutor.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.changecard.webview.BelleVikRouter
import app.changecard.webview.WebviewView
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.changeCard.ChangeCardForExecutorRequest
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragment
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android.ChangeCardForExecutorWebviewFragment
import com.zalmefen.changeCardImpl.forExecutor.presentation.ChangeCardForExecutorWebviewRequest
import com.zalmefen.utils.applyReverseAnimations
import changecardres.Ids
import changecardres.Layouts

class ChangeCardForExecutorActivity :
    BaseActivity(),
    BelleVikRouter,
    WebviewView {

    private val toolbar: Toolbar by lazy { findViewById(Ids.toolbar) }
    /**
     * Resolved lazily on first use in onCreate. It expects the extra that createIntent stores with
     * putActivityRequest.
     */
    private val request: ChangeCardForExecutorRequest by lazyActivityRequest()

    companion object {
        fun createIntent(
            context: Context,
            request: ChangeCardForExecutorRequest
        ): Intent {
            return Intent(context, ChangeCardForExecutorActivity::class.java)
                .apply { putActivityRequest(request) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activityChangeCardForExecutor)
        toolbar.setNavigationOnClickListener {
            // Routing through the dispatcher makes the toolbar button behave like system back, so
            // registered callbacks and the fragment back stack are honoured.
            onBackPressedDispatcher.onBackPressed()
        }
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragments, and adding again would stack a second info page.
        if (savedInstanceState == null) showInfoFragment(request)
    }

    private fun showInfoFragment(request: ChangeCardForExecutorRequest) {
        val fragment = ChangeCardForExecutorInfoFragment.newInstance(request)
        supportFragmentManager.beginTransaction()
            .add(Ids.fragmentContainer, fragment)
            .commit()
    }

    override fun openChangeCard(request: ChangeCardForExecutorWebviewRequest) {
        // The webview page is already shown
        if (supportFragmentManager.findFragmentByTag("WEB_FRAGMENT_TAG") is ChangeCardForExecutorWebviewFragment) {
            return
        }
        val fragment = ChangeCardForExecutorWebviewFragment.create(request)
        // Replace plus addToBackStack means back returns to the info page instead of closing the
        // activity.
        supportFragmentManager.beginTransaction()
            .applyReverseAnimations()
            .replace(Ids.fragmentContainer, fragment, "WEB_FRAGMENT_TAG")
            .addToBackStack(null)
            .commit()
    }

    override fun setTitle(title: String) {
        toolbar.setTitle(title)
    }
}
