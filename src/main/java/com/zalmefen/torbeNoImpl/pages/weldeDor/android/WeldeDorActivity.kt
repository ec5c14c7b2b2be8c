/*
 * Hosts the WeldeDor Compose screen. createIntent builds a launch intent that carries a
 * WeldeDorRequest, and onCreate shows the screen with that request and the activity itself, then
 * sets a white status bar.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest

class WeldeDorActivity : BaseActivity() {

  /**
   * This is resolved through a delegate rather than at construction, and it is first read inside
   * setContent when the screen composes.
   */
  private val request by lazyActivityRequest<WeldeDorRequest>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      WeldeDorScreen(
        activity = this,
        request = request
      )
    }
    setWhiteStatusBar()
  }

  companion object {
    /**
     * Builds the intent that starts this activity, with the request attached by
     * putActivityRequest.
     */
    fun createIntent(context: Context, request: WeldeDorRequest): Intent {
      return Intent(context, WeldeDorActivity::class.java).apply {
        putActivityRequest(request)
      }
    }
  }

}
