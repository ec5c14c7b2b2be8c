/*
 * Keeps the country list DI component in a ViewModel so that it survives configuration changes and
 * is tied to one SupervisorJob. The factory from createFactory builds the retain object from the
 * citizenship parent component. Reading component builds the child component through LazyUtils and
 * gives it the job as its scope. When the ViewModel store drops the object, onCleared cancels that
 * job.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android

import citizenshipdi.CitizenshipParentComponent
import countrylistdi.CountryListComponent.CountryListComponentDependencies
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.SupervisorJob

internal class CountryListRetainObject(
    private val parentComponent: CitizenshipParentComponent
) : ViewModel() {

    /**
     * This job is cancelled only in onCleared. Because it is a SupervisorJob, one failed child
     * does not cancel its siblings.
     */
    private val scope = SupervisorJob()
    private val componentLazy = LazyUtils.createLazy {
        parentComponent.countryListComponentFactory().create(
            dependencies = CountryListComponentDependencies(
                scope = scope
            )
        )
    }
    val component get() = componentLazy.value

    companion object {
        fun createFactory(
            parentComponent: CitizenshipParentComponent
        ): ViewModelProvider.Factory = CountryListRetainObjectFactoryImpl(
            parentComponent = parentComponent
        )

        private class CountryListRetainObjectFactoryImpl(
            private val parentComponent: CitizenshipParentComponent
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CountryListRetainObject(parentComponent = parentComponent) as T
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

}
