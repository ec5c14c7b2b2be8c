/*
 * Hosts a SoltaZoFragment. createIntent stores a SoltaZoRequest in the intent, onCreate reads it
 * back lazily and passes it to a new fragment placed in the layout's container. Hosted code can
 * call setupToolbar to make a toolbar the action bar with an up button that goes back.
 */
package com.zalmefen.createTaskImpl.suggests.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import createtask.R

class SoltaZoActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, request: SoltaZoRequest): Intent {
            val intent = Intent(context, SoltaZoActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }

    /**
     * Read lazily from the extra written by createIntent, so it is first touched in onCreate, once
     * the activity has its intent.
     */
    private val request: SoltaZoRequest by lazyActivityRequest()

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // Non-null holds because the toolbar was installed as the support action bar on the line
        // before.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_suggest)
        setWhiteStatusBar()
        // Runs on every onCreate, with or without saved state, so each creation places a new
        // fragment built from the current request in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SoltaZoFragment.newInstance(request))
            .commit()
    }
}
