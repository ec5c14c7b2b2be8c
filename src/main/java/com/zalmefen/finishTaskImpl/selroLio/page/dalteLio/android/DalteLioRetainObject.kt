/*
 * Keeps one screen's feature graph in an Android ViewModel, so it survives configuration changes.
 * screenJob is passed to DalteLioModule, that module is passed to
 * component.createDalteLioComponent, and the result is exposed as feature. onCleared cancels the
 * same screenJob the module received.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.utils.createLazy

import kh.SelroLioComponent

import kotlinx.coroutines.O0_2

import rh.DalteLioModule

class DalteLioRetainObject(
    private val component: SelroLioComponent
) : ViewModel() {

    private val screenJob by createLazy { O0_2.b() }
    private val module by createLazy { DalteLioModule(screenJob) }
    val feature by createLazy {
        component.createDalteLioComponent(module)
    }

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object DalteLioRetainObjectCompanion {
        /**
         * Give this factory to ViewModelProvider, which builds the instance once per store and
         * then returns that same instance.
         */
        fun provideFactory(component: SelroLioComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored; this factory only ever builds DalteLioRetainObject.
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DalteLioRetainObject(component) as T
            }
    }
}
