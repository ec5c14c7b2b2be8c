/*
 * Hosts the verification flow. It reads the DalbeDexRequest from its intent extras and sets the
 * status bar and navigation bar colours. On first creation it puts a DalbeDexFragment built from
 * that request into fragmentContainer. Every step after that is swapped inside the fragment, not
 * in this activity.
 */
package com.zalmefen.dalbeDexImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.dalbeDexImpl.R

/**
 * Экран верификации
 * Каждый шаг верификации выносим в отдельную фрагмент
 */
internal class DalbeDexActivity : BaseActivity() {

    /**
     * Read lazily from the intent extras written by createIntent; first used in onCreate.
     */
    private val request by lazyActivityRequest<DalbeDexRequest>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc_validation)
        changeStatusBarColor(getColor(R.color.mainWhite), isIconsBlack = true)
        changeNavigationBarColor(getColor(R.color.navigationBar), isIconsBlack = false)
        // After recreation the fragment manager restores the existing DalbeDexFragment, so adding
        // a new one here would restart the flow.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, DalbeDexFragment.newInstance(request))
                .commit()
        }
    }

    /**
     * Enter and exit animations used by BaseActivity when the screen opens and closes.
     */
    override fun provideEnterAnimation(): Int = R.anim.enter

    override fun provideExitAnimation(): Int = R.anim.exit

    companion object {
        /**
         * Every DalbeDexRequest subtype opens this same activity, and the chosen request
         * travels in the intent extras.
         */
        fun createIntent(context: Context, request: DalbeDexRequest): Intent {
            return Intent(context, DalbeDexActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
