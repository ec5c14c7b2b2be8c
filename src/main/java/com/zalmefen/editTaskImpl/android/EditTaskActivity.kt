/*
 * Hosts the task-editing screen. createIntent puts an EditTaskRequest into the launch intent.
 * onCreate sets the layout, then sets up the toolbar and places EditTaskFragment into
 * fragmentContainer. The toolbar binding is resolved on first access, so setContentView must run
 * before setupToolbar touches it.
 */
package com.zalmefen.editTaskImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.R
import app.resources.ids2.ToolbarIds
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.utils.KeyboardUtils
import kotlin.LazyThreadSafetyMode

class EditTaskActivity : BaseActivity() {

    /**
     * Delegated to lazyActivityRequest and first read in setupFragment, when the fragment is
     * created.
     */
    private val request: EditTaskRequest by lazyActivityRequest()

    // Разметка может быть вложена в контейнер; тогда привязка строится по его первому дочернему элементу
    private val binding: CentringToolbarScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Before setContentView this child is null, and the next line would then throw.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container: ViewGroup? = rootView.findViewById(ToolbarIds.CONTAINER)
        val contentView = container?.getChildAt(0)
        // If there is no container, or it has no children, the binding is made from the root view
        // itself.
        CentringToolbarScreenBinding.bind(contentView ?: rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_task_activity)
        setupToolbar()
        setupFragment(savedInstanceState)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        // The !! depends on setSupportActionBar, one line above, having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The title stays blank until the fragment calls setTitle2, which writes the activity
        // title.
        title = ""
        binding.centringToolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            onBackPressed()
        }
    }

    private fun setupFragment(savedInstanceState: Bundle?) {
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, EditTaskFragment.newInstance(request))
                .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The request placed here is what the request delegate supplies to setupFragment.
         */
        fun createIntent(context: Context, request: EditTaskRequest): Intent =
            Intent(context, EditTaskActivity::class.java).apply {
                putActivityRequest(request)
            }
    }
}
