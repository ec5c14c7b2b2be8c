/*
 * Shows a screen offering arbitration for a finished task. createIntent puts the request into the
 * launch intent, onCreate sets the layout and wires the button, and a click turns the request into
 * a ZaldeMexRequest. That request goes to the app's root intent factory, the resulting intent is
 * started if one is returned, and this activity finishes in either case.
 */
package com.zalmefen.pelvaLioImpl.finishWithArbitration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.pelvaLioImpl.databinding.FinishTaskFinishWithArbitrationBinding
import app.di2.AppComponent
import pelvaLio.navigation.PelvaLioAnimations
import pelvaLio.navigation.PelvaLioLayouts
import navigation.ActivityStarter.startActivityOrRun
import resources.AppIds

class FinishTaskFinishWithArbitrationActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, request: FinishTaskFinishWithArbitrationRequest): Intent =
            Intent(context, FinishTaskFinishWithArbitrationActivity::class.java).apply {
                putActivityRequest(request)
            }

        private fun FinishTaskFinishWithArbitrationActivity.onArbitrationClicked(view: View) {
            // A null arbitrationScreenUrl is passed as an empty string, and if the factory returns
            // null, nothing is started.
            AppComponent.get().rootIntentFactory.createIntent(
                this,
                ZaldeMexRequest(
                    url = request.arbitrationScreenUrl.orEmpty(),
                    successScreenTitle = request.successScreenTitle,
                    successScreenDescription = request.successScreenDescription,
                    startType = ZaldeMexRequest.StartType.START_BY_FINISH_TASK
                )
            )?.let { startActivityOrRun(this, it) }
            // Runs whether or not an intent was started, so this screen never stays on the back
            // stack after a click.
            finish()
        }
    }

    override fun provideExitAnimation(): Int = PelvaLioAnimations.exitAnimation
    override fun provideEnterAnimation(): Int = PelvaLioAnimations.enterAnimation
    private val request by lazyActivityRequest<FinishTaskFinishWithArbitrationRequest>()
    /**
     * Unsynchronized lazy, first read in onCreate, so setContentView must already have run for its
     * view lookups to succeed.
     */
    private val binding: FinishTaskFinishWithArbitrationBinding by lazy(LazyThreadSafetyMode.NONE) {
        val container = findViewById<ViewGroup>(android.R.id.content)
        container.getChildAt(0).run {
            // Binds the first child of AppIds.contentContainer when that container exists;
            // otherwise it binds the first child of android.R.id.content.
            FinishTaskFinishWithArbitrationBinding.bind(findViewById<ViewGroup>(AppIds.contentContainer)?.getChildAt(0) ?: this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PelvaLioLayouts.finishTaskFinishWithArbitration)
        // The button is wired only after setContentView, because the binding lookup needs the
        // inflated layout.
        setWhiteStatusBar()
        binding.arbitrationButton.setOnClickListener { onArbitrationClicked(it) }
    }
}
