/*
 * Full-screen host for the photo pager: the caller builds an intent with the request attached, and
 * this activity reads it back lazily and hands it to a single pager fragment placed in the
 * container view.
 */
package com.zalmefen.photoPagerImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.photoPagerImpl.R

class PhotoPagerActivity : BaseActivity() {

    private val request: PhotoPagerRequest by lazyActivityRequest()

    private fun setupFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a duplicate on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    PhotoPagerFragment.createFragment(
                        request
                    )
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_pager)
        setWhiteStatusBar()
        setupFragment(savedInstanceState)
    }

    companion object {

        /**
         * Stores the request in the intent so that the lazy delegate can read it back on the other
         * side.
         */
        fun createIntent(context: Context, request: PhotoPagerRequest): Intent {
            return Intent(context, PhotoPagerActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
