/*
 * Hosts the cash-executor choice screen. createIntent packs a ChooseCashExecutorRequest into the
 * launch intent, and onCreate sets the layout and configures the toolbar. On first creation only,
 * it also places a ChooseCashExecutorFragment built from that request into the fragment container.
 * The binding and the request are both resolved lazily, so they are first read inside onCreate
 * after setContentView.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import chooseexecutorres.DrawableResources
import app.draneZa.IdResources
import app.draneZa.LayoutResources
import app.draneZa.StringResources
import com.zalmefen.resource.ids.AppIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import app.viewbinding.secondary.ToolbarFrameBinding

public class ChooseCashExecutorActivity : BaseActivity() {
	private val request: ChooseCashExecutorRequest by lazyActivityRequest()

	// Binds the layout nested in the content container when present, otherwise the content root itself
	private val binding: ToolbarFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
		// Child 0 of the content view exists only after setContentView, so binding must not be
		// touched before onCreate sets the layout.
		val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
		val nestedView = rootView.findViewById<ViewGroup>(AppIds.contentContainer)?.getChildAt(0)
		ToolbarFrameBinding.bind(nestedView ?: rootView)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.activityLayout)
		setWhiteStatusBar()
		setupToolbar()
		initFragment(savedInstanceState)
	}

	private fun initFragment(savedInstanceState: Bundle?) {
		// On recreation the fragment manager restores the earlier fragment itself, and replacing
		// it again would discard that restored state.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(
					IdResources.fragmentContainer,
					ChooseCashExecutorFragment.newInstance(request),
				)
				.commit()
		}
	}

	private fun setupToolbar() {
		// supportActionBar is non-null only after setSupportActionBar, which is why the !! calls
		// follow this line.
		setSupportActionBar(binding.toolbar)
		supportActionBar!!.setTitle(StringResources.title)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		binding.toolbar.setNavigationIcon(DrawableResources.backIcon)
		binding.toolbar.setNavigationOnClickListener { onBackPressed() }
	}

	public companion object {
		public fun createIntent(context: Context, request: ChooseCashExecutorRequest): Intent =
			Intent(context, ChooseCashExecutorActivity::class.java)
				.apply { putActivityRequest(request) }
	}
}
