/*
 * Hosts the reviews screen. createIntent stores a BraleBexRequest in the launching Intent, and the
 * activity reads it back through the activityRequest delegate. onCreate inflates the layout, turns
 * the toolbar into a back button, and places a ReviewsMainFragment built from that request into
 * the fragment container.
 */
package com.zalmefen.braleBexImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.activityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBexImpl.R
import com.zalmefen.braleBexImpl.databinding.ActivityReviewsMainBinding
import kotlin.LazyThreadSafetyMode

class ReviewsMainActivity : BaseActivity() {

    companion object {
        fun createIntent(
            context: Context,
            request: BraleBexRequest
        ): Intent {
            // The request goes into the Intent through putActivityRequest, and the request
            // delegate below reads it from there.
            val intent = Intent(context, ReviewsMainActivity::class.java)
            intent.putActivityRequest(request = request)
            return intent
        }

        /**
         * The view argument is ignored; any navigation click simply runs the normal back
         * behaviour.
         */
        private fun navigateBack(activity: ReviewsMainActivity, view: View) {
            activity.onBackPressed()
        }
    }

    private val request: BraleBexRequest by activityRequest()

    // Binds to the first child of the content view set in onCreate
    private val binding: ActivityReviewsMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReviewsMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reviews_main)

        setupActionBar()
        addMainFragment(savedInstanceState)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeActionContentDescription(R.string.back_description)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { navigateBack(this, it) }
    }

    private fun addMainFragment(savedInstanceState: Bundle?) {
        // After the activity is recreated, the fragment manager restores the earlier fragment, so
        // a new one is added only on first creation to avoid stacking duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, ReviewsMainFragment.newInstance(request))
                .commit()
        }
    }
}
