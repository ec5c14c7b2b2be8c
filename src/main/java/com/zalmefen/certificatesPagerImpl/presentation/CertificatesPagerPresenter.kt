/*
 * Watches CertificatesPagerReducer and, when a Success state arrives, writes the formatted page
 * title and the current description to the view. States of any other type are ignored.
 */
package com.zalmefen.certificatesPagerImpl.presentation

import androidx.lifecycle.LifecycleOwner
import certificatesres.CertificatesStrings
import com.zalmefen.certificatesPagerImpl.interactors.CertificatesPagerReducer
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

internal class CertificatesPagerPresenter(
    reducer: CertificatesPagerReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CertificatesPagerView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<CertificatesPagerReducer.PagerState>(reducer, lifecycleOwner) {

    override fun onFirstResult(result: CertificatesPagerReducer.PagerState, isFirstUpdate: Boolean) {
        if (result is CertificatesPagerReducer.PagerState.Success) {
            showLoaded(result)
        }
    }

    private fun showLoaded(result: CertificatesPagerReducer.PagerState.Success) {
        // currentIndex counts from zero, so index 0 out of 5 certificates is shown as page 1 of 5.
        val normalIndex = result.currentIndex + 1
        view.showTitle(resourcesManager.getString(CertificatesStrings.pageTitle, normalIndex, result.totalCertificates))
        view.showText(result.currentDescription)
    }
}
