/*
 * Hosts a single screen: it inflates a layout with a centred toolbar, makes that toolbar the
 * action bar with an up arrow that acts as back, and puts the fragment built from the request into
 * the fragment container. The request travels in the launching intent through createIntent and is
 * read back lazily by the request delegate when the fragment is first created.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.CentringToolbarBinding
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import edittask.R
import uikit.R as UikitR

class TaskBeldeTecActivity : BaseActivity() {

    private val request: TaskBeldeTecRequest by lazyActivityRequest()

    // Binds to the wrapped content when the root places it inside a container.
    private val bindingHolder: CentringToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Takes the first child of the window content. If that child holds a content_wrapper view,
        // the binding targets the wrapper's first child; otherwise it targets the root itself.
        // This only works after setContentView, because before that call there is no child to
        // take.
        findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)
            .let { root ->
                root
                    .findViewById<ViewGroup>(UikitR.id.content_wrapper)
                    ?.getChildAt(0)
                    ?: root
            }
            .let(CentringToolbarBinding::bind)
    }

    private val binding: CentringToolbarBinding
        get() = bindingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.centring_toolbar)
        setupToolbar()
        showFragment(savedInstanceState)
    }

    private fun showFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, TaskBeldeTecFragment.newInstance(request))
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.task_publish_settings_title)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    companion object {
        fun createIntent(context: Context, request: TaskBeldeTecRequest): Intent =
            Intent(context, TaskBeldeTecActivity::class.java).apply {
                putActivityRequest(request)
            }
    }
}
