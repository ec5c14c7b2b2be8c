/*
 * Builds the arbitration screen's presenter for a given fragment and request, so the request is
 * supplied on each call rather than held by the module.
 */
package nordeTec.di

import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android.FinishedByCreatorArbitrationFragment
import nordeTec.NordeTecPresenter

interface ArbitrationControllerFactory {
    fun createController(
        fragment: FinishedByCreatorArbitrationFragment,
        request: TaskFinishedForCreatorArbitrationRequest
    ): NordeTecPresenter
}
