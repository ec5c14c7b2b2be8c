/*
 * A ViewModel that keeps a ChangeStatusComponent, created as a child of the given
 * SelroLioComponent from a ChangeStatusModule that wraps screenJob. The module receives the same
 * job that onCleared cancels, so clearing this ViewModel cancels that job. Instances should be
 * obtained through factory, which passes the parent component to the constructor.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import changestatus.ChangeStatusComponent
import changestatus.ChangeStatusModule
import com.zalmefen.utils.LazyUtils
import selrolio.SelroLioComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2

class ChangeStatusRetainObject(
    selroLioComponent: SelroLioComponent
) : ViewModel() {

    private val selroLioComponent: SelroLioComponent = selroLioComponent

    private val screenJob: CompletableJob by LazyUtils.createLazy {
        O0_2.b()
    }

    private val module: ChangeStatusModule by LazyUtils.createLazy {
        ChangeStatusModule(screenJob)
    }

    val component: ChangeStatusComponent by LazyUtils.createLazy {
        selroLioComponent.createChangeStatusComponent(module)
    }

    // Stops all work started for this screen once it is gone.
    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {
        fun factory(selroLioComponent: SelroLioComponent): ViewModelProvider.Factory {
            return Factory(selroLioComponent)
        }

        private class Factory(
            private val selroLioComponent: SelroLioComponent
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is not checked. Every request gets a ChangeStatusRetainObject, so the
             * cast is only correct when that class was asked for.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ChangeStatusRetainObject(selroLioComponent) as T
            }
        }
    }
}
