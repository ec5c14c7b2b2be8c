package app.region.di

import com.zalmefen.zenreRiaSettingsImpl.pages.region.android.RegionFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionPresenterFactory

/**
 * Region page graph, a child of the subscription settings graph.
 */
interface RegionComponent {

    fun getPresenterFactory(): RegionPresenterFactory

    fun inject(activity: RegionFragment)
}
