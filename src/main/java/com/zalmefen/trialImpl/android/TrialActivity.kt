/*
 * Hosts the trial screen. The launcher puts a TrialRequest into the intent. onCreate reads it back
 * through the request delegate and, on first creation only, adds a TrialFragment built from it to
 * the fragment container.
 */
package com.zalmefen.trialImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.resource.constants.Ids
import app.resource.constants.Layouts
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.trial.TrialRequest

class TrialActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(Layouts.activity)

    // On recreation the fragment manager restores the fragment added before, so adding again here
    // would put a second copy on top.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        add(Ids.fragmentContainer, TrialFragment.newInstance(request))
      }
    }
  }

  private val requestDelegate = lazyActivityRequest<TrialRequest>()
  /**
   * Read only inside onCreate, after the intent that createIntent filled is available.
   */
  private val request by requestDelegate

  companion object Launcher {

    fun createIntent(
      context: Context,
      request: TrialRequest
    ): Intent {
      return Intent(context, TrialActivity::class.java).apply {
        putActivityRequest(request)
      }
    }
  }
}
