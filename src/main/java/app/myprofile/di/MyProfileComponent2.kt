/*
 * Declares the profile screen's injection graph: a factory builds it from a screen Job plus app
 * and legacy dependency holders, and it then injects the fragment.
 */
package app.myprofile.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.myProfileImpl.android.MyProfileFragment
import kotlinx.coroutines.Job

internal interface MyProfileComponent2 {
    fun inject(fragment: MyProfileFragment)
    fun getPresenterFactory(): PresenterFactory

    /**
     * Callers must supply the screen Job here, since the module builds the screen coroutine
     * context from it.
     */
    interface MyProfileComponentFactory {
        fun create(
            screenJob: Job,
            appDependencies: AppComponent,
            legacyDependencies: FcmDependencies
        ) : MyProfileComponent2
    }
}
