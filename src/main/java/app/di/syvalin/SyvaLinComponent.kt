package app.di.syvalin

import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.SyvaLinFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenterFactory

/**
 * Metro filter component.
 */
interface SyvaLinComponent {

    /**
     * Injects dependencies into [SyvaLinFragment].
     */
    fun injectFragment(fragment: SyvaLinFragment)

    /**
     * Returns the [SyvaLinPresenterFactory].
     */
    fun getPresenterFactory(): SyvaLinPresenterFactory
}
