package app.draneza.di3

import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorFragment
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenterFactory

/** The safe-deal executor screen's graph: what its fragment takes. */
interface ChooseSbrExecutorComponent {
    fun inject(fragment: ChooseSbrExecutorFragment)

    fun presenterFactory(): ChooseSbrExecutorPresenterFactory
}
