/*
 * Drives the certificates pager screen through the task helpers of BaseController2. Construction
 * starts the pager setup. Each page change stores the new index through launchTaskAndUpdate. Each
 * view connection loads the current page and image URLs and sends them as a PagerState2.InitPager
 * action.
 */
package com.zalmefen.certificatesPagerImpl.presentation

import com.zalmefen.certificatesPagerImpl.interactors.GetInitialCertificatesPagerInfo
import com.zalmefen.certificatesPagerImpl.interactors.InitCertificatesPager
import com.zalmefen.certificatesPagerImpl.interactors.UpdateCertificatesPager
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class CertificatesPagerController internal constructor(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initCertificatesPager: InitCertificatesPager,
    private val updateCertificatesPager: UpdateCertificatesPager,
    private val getInitialCertificatesPagerInfo: GetInitialCertificatesPagerInfo
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    init {
        launchTask {
            initCertificatesPager.execute()
        }
    }

    /**
     * position is stored as the raw current index; the presenter later shows it plus one. The call
     * fails if no pager state has been saved yet.
     */
    fun onPageChanged(position: Int) {
        launchTaskAndUpdate {
            updateCertificatesPager.setCurrentIndex(position)
        }
    }

    /**
     * isFirstConnection is never checked, so every connection, including a reconnect, reloads the
     * info and sends a new InitPager action.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        launchTask {
            val initialData = getInitialCertificatesPagerInfo.execute()
            sendAction(PagerState2.InitPager(initialData.currentPage, initialData.imageUrls))
        }
    }
}
