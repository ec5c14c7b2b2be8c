/*
 * Connects the photo pager screen to its interactors. Construction runs the init interactor
 * through launchTaskAndUpdate. Each connection loads the starting page and photo URLs and sends
 * them to the view as an InitPhotoPager action. Each page change is stored through
 * UpdatePhotoPager.
 */
package com.zalmefen.photoPagerImpl.presentation

import com.zalmefen.photoPagerImpl.interactors.GetInitialPhotoPagerInfo
import com.zalmefen.photoPagerImpl.interactors.InitPhotoPager
import com.zalmefen.photoPagerImpl.interactors.UpdatePhotoPager
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class PhotoPagerController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initPhotoPager: InitPhotoPager,
    private val getInitialPhotoPagerInfo: GetInitialPhotoPagerInfo,
    private val updatePhotoPager: UpdatePhotoPager,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        super.notifyConnected(isFirstConnection)
        // This runs on every connection, since isFirstConnection is not checked, so a view that
        // reconnects gets the starting state again.
        launchTask {
            getInitialPhotoPagerInfo.execute()
                .let {
                    PhotoPagerState.InitPhotoPager(
                        currentPage = it.currentPage,
                        photoUrls = it.photoUrls,
                    )
                }
                .let {
                    sendAction(it)
                }
        }
    }

    /**
     * This block is placed after notifyConnected but runs once, when the controller is built.
     */
    init {
        launchTaskAndUpdate {
            initPhotoPager.execute()
        }
    }

    fun onPageChanged(page: Int) {
        launchTask {
            // The page becomes the stored current index, and nothing is sent back to the view from
            // here.
            updatePhotoPager.execute(page)
        }
    }
}
