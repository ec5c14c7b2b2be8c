/*
 * Component contract for the rate-executor dialog: its Factory builds it from a
 * FinishTaskRateExecutorModule and the AppComponent, then it exposes the presenter factory and
 * injects the fragment dialog.
 */
package finishtask.rateexecutor.di

import app.di2.AppComponent
import com.zalmefen.pelvaLioImpl.rateExecutor.android.FinishTaskRateExecutorFragmentDialog
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorPresenterFactory

interface FinishTaskRateExecutorComponent {

    val presenterFactory: FinishTaskRateExecutorPresenterFactory

    fun inject(fragmentDialog: FinishTaskRateExecutorFragmentDialog)

    interface Factory {

        fun create(
            module: FinishTaskRateExecutorModule,
            dependencies: AppComponent
        ): FinishTaskRateExecutorComponent
    }
}
