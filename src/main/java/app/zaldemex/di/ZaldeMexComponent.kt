/*
 * Defines the ZaldeMex fragment's component, which its nested factory creates from the app
 * component and a module.
 */
package app.zaldemex.di

import app.di2.AppComponent
import com.zalmefen.zaldeMexImpl.android.ZaldeMexFragment

interface ZaldeMexComponent {
    fun inject(fragment: ZaldeMexFragment)
    interface Factory {
        fun create(
            appDependencies: AppComponent,
            module: ZaldeMexModule
        ): ZaldeMexComponent
    }
}
