/*
 * Builds a NordeTecBinder from a GarleVelArbitrationFragment and a request passed on each call, so
 * the request is not fixed when the module is made.
 */
package obralia.di

import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android.GarleVelArbitrationFragment
import taskfinish.NordeTecBinder

interface ArbitrationPresenterFactory {

    fun createPresenter(
        fragment: GarleVelArbitrationFragment,
        request: TaskFinishedForExecutorArbitrationRequest
    ): NordeTecBinder
}
