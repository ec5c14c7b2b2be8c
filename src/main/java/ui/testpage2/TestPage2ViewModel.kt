/*
 * Holds a TestPageComponent built from a parent PageComponent and a SupervisorJob owned by this
 * view model. createFactory supplies the ViewModelProvider factory that constructs it, and
 * onCleared cancels the job.
 */
package ui.testpage2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob

class TestPage2ViewModel(
    parentComponent: PageComponent
) : ViewModel() {
    companion object{
        fun createFactory(
            parentComponent: PageComponent
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored, so every call returns a new TestPage2ViewModel cast to T,
                 * whatever class was asked for.
                 */
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return TestPage2ViewModel(
                        parentComponent = parentComponent
                    ) as T
                }
            }
        }
    }
    /**
     * This job is passed to TestPageModule as its scope, so cancelling it in onCleared ends the
     * component's scope with the view model.
     */
    private val scope = SupervisorJob()
    val component: TestPageComponent = parentComponent.testPageComponentFactory()
        .create(TestPageModule(
            scope = scope
        ))


    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
