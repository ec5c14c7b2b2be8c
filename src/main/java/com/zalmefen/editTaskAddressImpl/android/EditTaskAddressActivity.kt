/*
 * Hosts the address-editing fragment beneath a toolbar. createIntent stores the request in the
 * intent. onCreate sets the layout, white status bar and toolbar, and on a fresh start adds a
 * fragment built from that request.
 */
package com.zalmefen.editTaskAddressImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.resources.ids2.ToolbarIds
import binding.EditTaskAddressBinding
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.utils.hideKeyboard
import kotlin.LazyThreadSafetyMode
import res.EditTaskAddressAnimations
import res.EditTaskAddressDrawables
import res.EditTaskAddressIds
import res.EditTaskAddressLayouts
import res.EditTaskAddressStrings

class EditTaskAddressActivity : BaseActivity() {

    /**
     * Paired with putActivityRequest in createIntent, so the activity must be started through that
     * intent for this to resolve.
     */
    private val request: EditTaskAddressRequest by lazyActivityRequest()

    // Binds the content root, or the first child of its wrapping container when one is present
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // This must not be read before setContentView, because the content view has no child until
        // then. NONE skips locking, since it is read only from onCreate and the toolbar click
        // listener on the main thread.
        EditTaskAddressBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0).run {
            findViewById<ViewGroup?>(ToolbarIds.CONTAINER)?.getChildAt(0) ?: this
        })
    }

    override fun provideEnterAnimation(): Int = EditTaskAddressAnimations.enter

    override fun provideExitAnimation(): Int = EditTaskAddressAnimations.exit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskAddressLayouts.editTaskAddress)
        setWhiteStatusBar()
        setupToolbar()
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            addRequestFragment()
        }
    }

    private fun addRequestFragment() {
        val fragment = EditTaskAddressFragment.newInstance(request)
        supportFragmentManager.beginTransaction()
            .add(EditTaskAddressIds.fragmentContainer, fragment, "TAG_FRAGMENT")
            .commit()
    }

    private fun setupToolbar() {
        val activity = this
        binding.toolbar.setNavigationIcon(EditTaskAddressDrawables.navigationIcon)
        setSupportActionBar(binding.toolbar)
        // The !! holds because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(EditTaskAddressStrings.title))
        }
        binding.toolbar.setNavigationOnClickListener {
            // The keyboard is hidden first so it does not stay open after the screen is left.
            activity.hideKeyboard()
            activity.onBackPressed()
        }
    }

    companion object {

        /**
         * This is the only place shown that writes the request into the intent the request
         * delegate reads from.
         */
        fun createIntent(context: Context, request: EditTaskAddressRequest): Intent {
            return Intent(context, EditTaskAddressActivity::class.java).also {
                it.putActivityRequest(request)
            }
        }
    }
}
