/*
 * Hosts the circle crop screen in a fullscreen window. It places a CircleCropFragment, built from
 * the request held by the lazyActivityRequest delegate, into the layout's fragment container.
 * Callers get the launching intent from createIntent, which attaches the request with
 * putActivityRequest.
 */
package com.zalmefen.circleCropImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import circleCropResources.R

import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.circleCrop.CircleCropRequest

class CircleCropActivity : BaseActivity() {

    private val request: CircleCropRequest by lazyActivityRequest()

    private fun addFragment(savedInstanceState: Bundle?) {
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    CircleCropFragment.newInstance(request)
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_circle_crop)

        addFragment(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    companion object {
        fun createIntent(context: Context, request: CircleCropRequest) =
            Intent(context, CircleCropActivity::class.java).apply {
                putActivityRequest<CircleCropRequest>(request)
            }
    }
}
