/*
 * Hosts the task photo screen: it reads the launch request, fills the toolbar, and on first
 * creation places a photo fragment built from that request into the fragment container. The
 * binding reads views of the inflated content, so the layout is set before the toolbar is set up.
 */
package com.zalmefen.editTaskImpl.pages.photo.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import app.registration4.DrawableRes
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds
import kotlin.LazyThreadSafetyMode

class TaskPhotoActivity : BaseActivity() {

    private val request by lazyActivityRequest<TaskPhotoRequest>()
    private val binding by lazy(LazyThreadSafetyMode.NONE, TaskPhotoActivityBindingProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(EditTaskLayouts.TASK_PHOTO_ACTIVITY)

        setupToolbar()

        setupFragment(savedInstanceState)
    }

    private fun setupFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(ViewIds.FRAGMENT_CONTAINER, TaskPhotoFragment.newInstance(request))
                    .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        supportActionBar?.title = getString(StringResources.TASK_PHOTO_TITLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(DrawableRes.HOME_AS_UP_ICON)

        // The navigation icon sends a back press through the dispatcher, so it follows the same
        // back handling as the system back button.
        binding.centringToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    companion object {
        /**
         * Builds the launch intent with the request attached, which the request property of this
         * activity then reads.
         */
        fun createIntent(context: Context, request: TaskPhotoRequest): Intent {
            return Intent(context, TaskPhotoActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
