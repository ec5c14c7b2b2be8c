/*
 * Holds a TellaNexTabComponent in a ViewModel, creating it through the factory of a parent
 * TellaNexComponent so that the tab's graph survives configuration changes. The only module input
 * is the scope created with this object, which onCleared cancels.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.android

import tellanex.TellaNexComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.O0_2

import taskbrowsertab.TellaNexTabComponent
import taskbrowsertab.TellaNexTabModule

internal class TellaNexTabRetainObject(
    private val parentComponent: TellaNexComponent
) : ViewModel() {

    private val scope = O0_2.b()

    /**
     * The parent's factory is called once, on first access.
     */
    val component: TellaNexTabComponent by lazy {
        parentComponent
            .tellaNexTabComponentFactory()
            .create(
                TellaNexTabModule(
                    scope = scope
                )
            )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object Factory {
        fun createFactory(
            parentComponent: TellaNexComponent
        ): ViewModelProvider.Factory {
            // Callers pass only the parent component; the private ParentComponentFactory builds
            // the ViewModel from it.
            return ParentComponentFactory(parentComponent)
        }

        private class ParentComponentFactory(
            private val parentComponent: TellaNexComponent
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TellaNexTabRetainObject(
                    parentComponent = parentComponent
                ) as T
            }
        }
    }
}
