package app.auth.emailsignup

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android.EmailSignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpPresenterFactory
import dagger.Component

/**
 * Зависимости для [EmailSignUpPresenterFactory]
 */
@Component(modules = [EmailSignUpModule::class])interface EmailSignUpComponent {

    /**
     * Точка входа в dependency graph
     */
    fun inject(view: EmailSignUpFragment)

    /**
     * [Factory] для [EmailSignUpComponent]
     */
    @Component.Factory
    interface EmailSignUpComponentFactory {
        /**
         * Метод для создания [EmailSignUpComponent]
         *
         * @param emailSignUpModule экземпляр [EmailSignUpModule] для [EmailSignUpPresenterFactory]
         */
        fun create(
            emailSignUpModule: EmailSignUpModule,
        ): EmailSignUpComponent
    }

    /**
     * Фабрика для создания [EmailSignUpPresenter]
     */
    val viewFactory: EmailSignUpPresenterFactory
}
