/*
 * Declares the TormeBex screen graph, which injects a fragment and exposes its presenter factory.
 */
package tormebex.di

import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android.TormeBexFragment
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexPresenterFactory

interface TormeBexComponent {
    val presenterFactory: TormeBexPresenterFactory

    fun inject(fragment: TormeBexFragment)
}
