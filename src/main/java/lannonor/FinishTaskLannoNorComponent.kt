/*
 * Component that hands out the score page's presenter factory and injects a
 * FinishTaskLannoNorFragment. Its Factory builds it from a FinishTaskLannoNorModule.
 */
package lannonor

import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorPresenterFactory

interface FinishTaskLannoNorComponent {

    fun getPresenterFactory(): FinishTaskLannoNorPresenterFactory

    fun inject(fragment: FinishTaskLannoNorFragment)

    interface Factory {

        fun create(module: FinishTaskLannoNorModule): FinishTaskLannoNorComponent
    }
}
