/*
 * Keeps the screen's DI component alive across fragment recreation. The component is created
 * lazily from the parent component and tied to a Job that is cancelled when the ViewModel is
 * cleared.
 */
package app.citizenship.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di6.ScreenComponent
import app.welsazo.DalbeDexComponent
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.Job

internal class CitizenshipViewModel(
    private val parentComponent: DalbeDexComponent
) : ViewModel() {

    companion object{
        fun createFactory(parentComponent: DalbeDexComponent) : ViewModelProvider.Factory {
            return CitizenshipViewModelFactory(parentComponent)
        }
        /**
         * The factory ignores modelClass and always returns a CitizenshipViewModel, so the
         * unchecked cast holds only when callers ask for this class.
         */
        @Suppress("UNCHECKED_CAST")
        private class CitizenshipViewModelFactory(
            private val parentComponent: DalbeDexComponent
        ): ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CitizenshipViewModel(parentComponent) as T
            }
        }
    }

    /**
     * Passed into the component's dependencies, so work bound to it stops in onCleared.
     */
    private val job = Job()

    private val lazyComponent  = lazyNone {
        parentComponent.getDataComponent3().create(ScreenComponent.Dependencies(job))
    }

    fun getComponent() = lazyComponent.value

    override fun onCleared() {
        job.cancel()
    }
}
