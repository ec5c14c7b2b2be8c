/*
 * Hosts the creator card-change flow in one container, showing an info page first and a web form
 * page when asked. createIntent writes the launching request into the Intent, and onCreate reads
 * it back lazily. The info page is added only on a fresh start, so restored fragments are not
 * duplicated. Pages reach this activity through the BelleVikRouter and TitleView callbacks it
 * implements. openChangeCard replaces the info page with the web page and records the change on
 * the back stack, so Back returns to the info page.
 */
package com.zalmefen.changeCardImpl.forCreator.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.changeCard.ChangeCardForCreatorRequest
import com.zalmefen.changeCardImpl.R
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragment
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android.ChangeCardForCreatorWebviewFragment
import com.zalmefen.changeCardImpl.forCreator.presentation.ChangeCardForCreatorWebviewRequest
import com.zalmefen.utils.applyReverseAnimations
import belleVik.BelleVikRouter
import belleVik.TitleView

class ChangeCardForCreatorActivity : BaseActivity(), BelleVikRouter, TitleView {

    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    private val request: ChangeCardForCreatorRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_card_for_creator)

        // The toolbar's navigation button acts like system Back, so when the web page is on the
        // back stack it pops that page first.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // On recreation the fragment manager restores the existing page itself, and adding here
        // again would stack a second info page in the container.
        if (savedInstanceState == null) {
            showInfoPage(request)
        }

    }

    private fun showInfoPage(request: ChangeCardForCreatorRequest) {
        val fragment = ChangeCardForCreatorInfoFragment.newInstance(request)
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }

    override fun openChangeCard(request: ChangeCardForCreatorWebviewRequest) {
        // The web form is already on screen
        val currentFragment = supportFragmentManager.findFragmentByTag("WEB_FRAGMENT_TAG")
        if (currentFragment is ChangeCardForCreatorWebviewFragment) return

        val fragment = ChangeCardForCreatorWebviewFragment.newInstance(request)
        // Replace takes the info page out of the container, and addToBackStack(null) lets Back
        // undo the replacement and bring the info page back.
        supportFragmentManager.beginTransaction()
                .applyReverseAnimations()
                .replace(R.id.container, fragment, "WEB_FRAGMENT_TAG")
                .addToBackStack(null)
                .commit()
    }

    companion object {
        /**
         * Stores the request in the Intent so that lazyActivityRequest can read it back when
         * onCreate first touches request.
         */
        fun createIntent(context: Context, request: ChangeCardForCreatorRequest): Intent {
            val intent = Intent(
                    context,
                    ChangeCardForCreatorActivity::class.java
            )
            intent.putActivityRequest(request)
            return intent
        }
    }

    /**
     * The info page calls this on every resume, so the toolbar shows that page's title whenever it
     * comes back to the front.
     */
    override fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

}
