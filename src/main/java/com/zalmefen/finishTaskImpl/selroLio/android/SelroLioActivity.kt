/*
 * Hosts the task finishing screen: it reads the request stored in its intent, sets up a toolbar
 * whose up arrow acts as back, and adds the content fragment into the container. Callers start it
 * through createIntent, which puts the request where the lazy delegate reads it back.
 */
package com.zalmefen.finishTaskImpl.selroLio.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.finishTask.TaskFinishingForExecutorRequest
import com.zalmefen.finishTaskImpl.R

class SelroLioActivity : BaseActivity() {

    private val requestDelegate = lazyActivityRequest<TaskFinishingForExecutorRequest>()
    private val request by requestDelegate

    private val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finishing_by_executor)
        setupToolbar()
        initFragment()
    }

    private fun initFragment() {
        // The fixed tag lets a recreated activity find the fragment its fragment manager restored,
        // instead of stacking a second copy.
        val tag = "TAG_CONTENT"
        val fragment = supportFragmentManager
            .findFragmentByTag(tag) as SelroLioFragment?
        // Only add the content fragment when it is not restored already
        if (fragment == null) {
            // The request is read here for the first time, so a missing intent request fails at
            // this point.
            val fragment = SelroLioFragment.newInstance(request)
            supportFragmentManager.beginTransaction()
                .setPrimaryNavigationFragment(fragment)
                .add(R.id.container, fragment, tag)
                .commit()
        }
    }

    private fun setupToolbar() {
        setWhiteStatusBar()
        setSupportActionBar(toolbar)
        // The non-null assertion holds because setSupportActionBar was just given the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    companion object {
        fun createIntent(context: Context, request: TaskFinishingForExecutorRequest): Intent {
            val intent = Intent(context, SelroLioActivity::class.java)
            // Stored in the intent so the request delegate can read it once the activity starts.
            intent.putActivityRequest(request)
            return intent
        }
    }
}
