/*
 * Component that injects a GarleVelSuccessFragment. Its Factory needs the AppComponent
 * dependencies and a GarleVelSuccessModule to build it.
 */
package garlevel.success.di

import app.di2.AppComponent
import com.zalmefen.finishTaskImpl.selroLio.page.success.android.GarleVelSuccessFragment

interface GarleVelSuccessComponent {

    fun inject(fragment: GarleVelSuccessFragment)

    interface Factory {
        fun create(appDependencies: AppComponent, module: GarleVelSuccessModule): GarleVelSuccessComponent
    }
}
