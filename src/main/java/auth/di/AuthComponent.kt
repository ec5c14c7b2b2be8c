/*
 * Builds the graph for the authentication screen from AppComponent and AuthModule. It injects
 * AuthFragment and exposes six factories for other components.
 */
package auth.di

import app.auth.factories.SignInComponent
import app.di.recoverpassword.RecoverPasswordSubcomponent
import app.di2.AppComponent
import app.auth.emailsignup.EmailSignUpComponent
import app.websignin.di.WebSignInComponent
import auth.additionalinfo.di.AdditionalInfoSignUpComponent
import com.zalmefen.authImpl.authentication.android.AuthFragment
import dagger.Component
import belbeTix.SignUpComponent

@Component(
    dependencies = [AppComponent::class],
    modules = [AuthModule::class]
)
interface AuthComponent {

        fun inject(authFragment: AuthFragment)

        /**
         * The factory type, not the property name, decides which component each of these six
         * properties creates.
         */
        val mailRuAuthFactory: WebSignInComponent.Factory
        val okAuthFactory: RecoverPasswordSubcomponent.Factory
        val fbAuthFactory: SignInComponent.Factory
        val vkAuthFactory: EmailSignUpComponent.EmailSignUpComponentFactory
        val tinkoffAuthFactory: SignUpComponent.ComponentFactory
        val signUpFactory: AdditionalInfoSignUpComponent.Factory


        @Component.Factory
        interface Factory {
                /**
                 * AuthModule has to be supplied because it carries a job and a nullable navigation
                 * action, which Dagger cannot create itself.
                 */
                fun create(dependencies: AppComponent, module: AuthModule): AuthComponent
        }
}
