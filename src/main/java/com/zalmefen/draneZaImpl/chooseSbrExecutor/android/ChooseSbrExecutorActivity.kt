/*
 * Hosts the SBR executor choice screen: it inflates the activity layout, sets up a toolbar with a
 * capitalized title and an up arrow, and puts a ChooseSbrExecutorFragment into the fragment
 * container. Callers build the launch intent with createIntent, which stores the request with
 * putActivityRequest. The activity reads the request back through lazyActivityRequest and hands it
 * to the fragment. The order in onCreate matters, because the lazy binding can only find the
 * toolbar after setContentView has run.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.draneZa.IdResources
import app.draneZa.LayoutResources
import app.draneZa.StringResources
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.resource.ids.AppIds
import app.viewbinding.secondary.DualFrameBinding
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.utils.capitalize

/**
 * Активити-контейнер с тулбаром для одного фрагмента [ChooseSbrExecutorFragment].
 *
 * @see ChooseSbrExecutorFragment
 */
class ChooseSbrExecutorActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, request: ChooseSbrExecutorRequest): Intent {
            val intent = Intent(context, ChooseSbrExecutorActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }

    /**
     * Read on first access, which only happens when addFragmentIfAbsent creates a new fragment.
     */
    private val request by lazyActivityRequest<ChooseSbrExecutorRequest>()

    /**
     * The lazy is not synchronized because only setupToolbar uses it, from onCreate. It must not
     * be touched before setContentView, or android.R.id.content has no child to bind to.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Контент может быть вложен в контейнер-скелет: в этом случае
        // привязываемся к его первому дочернему вью.
        val decorContent = findViewById<ViewGroup>(android.R.id.content)
        val contentView = decorContent.getChildAt(0)

        val skeletonContainer = contentView
            .findViewById<ViewGroup>(AppIds.contentContainer)
        // This is null when the layout has no skeleton container or when that container is empty.
        val developmentView: View? = skeletonContainer?.getChildAt(0)

        // В случае если нет developmentView, то берем contentView
        DualFrameBinding.bind(developmentView ?: contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupToolbar, whose first binding access looks up views inside this
        // layout.
        setContentView(LayoutResources.activityChooseSbrExecutor)
        setWhiteStatusBar()
        setupToolbar()
        addFragmentIfAbsent()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar, on the line above, having installed the toolbar as
        // the action bar.
        supportActionBar!!.setTitle(getString(StringResources.chooseSbrExecutorTitle).capitalize())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The toolbar's navigation click goes to onBackPressed, so the up arrow acts like the back
        // key.
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun addFragmentIfAbsent() {
        val frameId = IdResources.fragmentContainer
        val existingFragment = supportFragmentManager.findFragmentById(frameId)

        // After recreation, for example a rotation, the fragment manager restores the earlier
        // fragment into this container, so this check stops a second copy from being added.
        if (existingFragment == null) {
            val fragment = ChooseSbrExecutorFragment.newInstance(request = request)
            supportFragmentManager.beginTransaction()
                .add(frameId, fragment)
                .commit()
        }
    }
}
