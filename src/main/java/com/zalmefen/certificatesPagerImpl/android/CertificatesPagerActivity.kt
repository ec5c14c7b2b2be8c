/*
 * Hosts the certificates pager screen: it reads an AllCertificatesRequest from its launch intent
 * and places a CertificatesPagerFragment built from that request into the container view.
 */
package com.zalmefen.certificatesPagerImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.certificatesPagerImpl.R

class CertificatesPagerActivity : BaseActivity() {

  private val request by lazyActivityRequest<AllCertificatesRequest>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_certificates_pager)
    setWhiteStatusBar()
    // Skipped on recreation, since the fragment manager restores the earlier fragment itself and
    // replacing it would throw that instance away.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(R.id.container, CertificatesPagerFragment.newInstance(request))
        .commit()
    }
  }

  companion object Launcher {

    /**
     * Puts the request into the intent so the activity can read it back through its request
     * property.
     */
    fun createIntent(context: Context, request: AllCertificatesRequest): Intent =
      Intent(context, CertificatesPagerActivity::class.java).apply { putActivityRequest(request) }
  }
}
