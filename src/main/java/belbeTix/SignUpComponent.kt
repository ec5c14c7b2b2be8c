/*
 * Dagger subcomponent built from a SignUpModule through its factory. It hands out the sign-up
 * presenter factory and fills a SignUpFragment's injected fields.
 */
package belbeTix

import com.zalmefen.authImpl.authentication.pages.signUp.signUp.android.SignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpPresenterFactory
import dagger.Subcomponent

@Subcomponent(modules = [SignUpModule::class])
interface SignUpComponent {

    fun getPresenterFactory(): SignUpPresenterFactory

    fun inject(fragment: SignUpFragment)

    /**
     * The module is passed in rather than created by Dagger, because SignUpModule needs a Job in
     * its constructor.
     */
    @Subcomponent.Factory
    interface ComponentFactory {
        fun create(module: SignUpModule): SignUpComponent
    }
}
