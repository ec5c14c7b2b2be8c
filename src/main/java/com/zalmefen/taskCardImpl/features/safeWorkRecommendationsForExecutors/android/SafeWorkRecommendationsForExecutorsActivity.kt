/*
 * Hosts the safe-work recommendations fragment in a plain container layout, with edge-to-edge
 * drawing and its own enter and exit animations; other screens start it through createIntent.
 */
package com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import androidx.activity.enableEdgeToEdge
import res.Anim
import res.Id
import res.Layout

class SafeWorkRecommendationsForExecutorsActivity : BaseActivity() {

    override fun provideEnterAnimation(): Int = Anim.enter

    override fun provideExitAnimation(): Int = Anim.exit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(Layout.activity_fragment_container)

        enableEdgeToEdge()

        // The fragment is added only on a fresh start; after recreation savedInstanceState is
        // non-null and the fragment manager restores the existing fragment, so skipping here
        // avoids building it again.
        savedInstanceState ?: supportFragmentManager.beginTransaction()
            .replace(Id.fragmentContainer, SafeWorkRecommendationsForExecutorsFragment.newInstance())
            .commit()
    }

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, SafeWorkRecommendationsForExecutorsActivity::class.java)
    }
}
