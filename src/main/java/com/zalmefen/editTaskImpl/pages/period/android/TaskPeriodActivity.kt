/*
 * Hosts the task period screen. It reads the TaskPeriodRequest carried by its intent, sets up a
 * centred toolbar with back navigation, and on first creation puts a TaskPeriodFragment built from
 * that request into the fragment container. Callers build the launching intent with createIntent,
 * which stores the request where lazyActivityRequest later reads it. onCreate calls setContentView
 * before setupToolbar because the lazy binding looks up views in the inflated layout.
 */
package com.zalmefen.editTaskImpl.pages.period.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds
import app.resources.ids2.ToolbarIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest

/**
 * Активити выбора периода задания
 */
class TaskPeriodActivity : BaseActivity() {

    private val requestArgument: TaskPeriodRequest by lazyActivityRequest()

    /**
     * Takes the first child of the content root. If that child holds a ToolbarIds.CONTAINER view,
     * the container's first child is bound; otherwise the content view itself is bound. It must
     * not be read before setContentView.
     */
    private val binding: CentringToolbarScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        val content: View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = content.findViewById<ViewGroup>(ToolbarIds.CONTAINER)
        CentringToolbarScreenBinding.bind(container?.getChildAt(0) ?: content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.taskPeriodActivity)
        setupToolbar()
        showInitialFragment(savedInstanceState = savedInstanceState)
    }

    /**
     * Отображает фрагмент выбора периода задания
     *
     * @param savedInstanceState - данные сохраненного состояния
     */
    private fun showInitialFragment(savedInstanceState: Bundle?) {
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, so replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    ViewIds.fragmentContainer,
                    TaskPeriodFragment.newInstance(requestArgument = requestArgument)
                )
                .commit()
        }
    }

    /**
     * Настраивает Toolbar
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        // The non-null assertion relies on setSupportActionBar having been called just above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(StringResources.taskPeriodTitle))
        binding.centringToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    companion object {

        /**
         * Возвращает интент для запуска экрана
         *
         * @param context - контекст
         * @param request - параметры запроса
         */
        fun createIntent(context: Context, request: TaskPeriodRequest): Intent =
            Intent(context, TaskPeriodActivity::class.java).apply { putActivityRequest(request) }
    }
}
