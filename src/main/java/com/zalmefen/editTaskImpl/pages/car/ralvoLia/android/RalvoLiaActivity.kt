/*
 * Hosts the RalvoLia screen. It inflates a toolbar layout and sets up the toolbar with an up arrow
 * and a title. On first creation it places a RalvoLiaFragment built from the request carried in
 * the launching intent. createIntent packs the request into the intent, lazyActivityRequest reads
 * it back, and the fragment receives it as its argument. The toolbar binding is found lazily in
 * the view hierarchy, so it must only be read after setContentView.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.resources.ids2.ToolbarIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.utils.KeyboardUtils
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds

@Suppress("ReturnCount", "SafeCast")
class RalvoLiaActivity : BaseActivity() {

    private val request by lazyActivityRequest<RalvoLiaRequest>()

    /**
     * No locking is used. The binding is only read in setupToolbar, which runs after
     * setContentView has built the views it searches.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, BindingProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.edit_task_auto_year_activity)
        setupToolbar()
        addFragmentIfNeeded(savedInstanceState)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        // The !! relies on setSupportActionBar, on the line above, having just installed the
        // toolbar as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(StringResources.auto_year_title)
        // Hides the soft keyboard before going back, so it does not stay open over the previous
        // screen.
        binding.centringToolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            onBackPressed()
        }
    }

    private fun addFragmentIfNeeded(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so replacing again
        // would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(ViewIds.fragment_container, RalvoLiaFragment.newInstance(request))
                .commit()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            request: RalvoLiaRequest
        ): Intent {
            return Intent(context, RalvoLiaActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }

    /**
     * Takes the first child of the root content view. If that child holds a ToolbarIds.CONTAINER
     * view, the binding is built on the container's first child. Otherwise it is built on the root
     * child itself.
     */
    private class BindingProvider(private val activity: AppCompatActivity) : () -> CentringToolbarScreenBinding {
        override fun invoke(): CentringToolbarScreenBinding {
            val contentView = activity
                .findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            val contentContainer = contentView.findViewById<ViewGroup?>(ToolbarIds.CONTAINER)
            val contentParent = contentContainer?.getChildAt(0) ?: contentView
            return CentringToolbarScreenBinding.bind(contentParent)
        }
    }
}
