/*
 * Hosts the close-task flow in a single screen. onCreate sets the layout, titles the toolbar with
 * the request's task id, and adds CloseTaskFragment built from the same request. The request is
 * read lazily from the launching intent, which createIntent fills through putActivityRequest. The
 * toolbar's navigation click goes through the back-press dispatcher, so callbacks registered
 * there, such as the fragment's, decide what back does.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import app.binding4.CentringToolbarBinding
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import commonres.ResourceIds
import app.features2.LayoutIds
import app.features2.StringResources
import app.features2.ViewIds
import kotlin.LazyThreadSafetyMode

class CloseTaskActivity : BaseActivity() {

    private val request: CloseTaskRequest by lazyActivityRequest()

    // Binds to the first child of the content frame if there is one, otherwise to the root view.
    private val binding: CentringToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The root is read as a platform type, so reading binding before setContentView fails.
        // That is why setupToolbar runs only after the layout is set.
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { root ->
            val contentFrame = root.findViewById<ViewGroup>(ResourceIds.contentContainer)
            CentringToolbarBinding.bind(contentFrame?.getChildAt(0) ?: root)
        }
    }

    private fun showFragmentIfNeeded(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment it already holds, so replacing
        // it again would discard the restored page state.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, CloseTaskFragment.newInstance(request))
            .commit()
    }

    private fun setupToolbar() {
        binding.toolbar.title = resources.getString(StringResources.closeTaskTitle, request.taskId)
        // The method reference fits View.OnClickListener. Its view argument is not used.
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.closeTaskActivity)
        setupToolbar()
        showFragmentIfNeeded(savedInstanceState)
        setWhiteStatusBar()
    }

    companion object IntentBuilder {

        fun createIntent(context: Context, request: CloseTaskRequest): Intent {
            // The request travels inside the intent so the lazy request delegate can read it when
            // the activity starts.
            return Intent(context, CloseTaskActivity::class.java).apply { putActivityRequest(request) }
        }
    }
}
