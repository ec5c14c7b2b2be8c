/*
 * Builds a CertificatesPagerPresenter bound to a given CertificatesPagerFragment.
 */
package com.zalmefen.certificatesPagerImpl.presentation

import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerFragment

internal interface CertificatesPagerPresenterFactory {
    fun createPresenter(fragment: CertificatesPagerFragment): CertificatesPagerPresenter
}
