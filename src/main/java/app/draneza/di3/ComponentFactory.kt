package app.draneza.di3

import app.di2.AppComponent
import app.di2.FcmDependencies

/** Makes the safe-deal executor screen's graph from its module and the root graph. */
internal object ComponentFactory {

    interface Factory {
        fun create(
            params: ChooseSbrExecutorComponentParams,
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies
        ): ChooseSbrExecutorComponent
    }

    fun factory(): Factory = DaggerChooseSbrExecutorComponent.factory()
}
