/*
 * Dagger component for phone verification that builds its graph from PhoneVerificationModule plus
 * the provision methods of AppComponent. It injects members into VerifyPhoneNumberViewModel and
 * opens the SendSms and enter-code subcomponents, each from its own module.
 */
package app.phoneverification.di

import app.phoneverification.entercode.VerifyPhoneNumberEnterCodeInjector
import app.phoneverification.entercode.VerifyPhoneNumberEnterCodeModule
import app.verifyphone.presentation.VerifyPhoneNumberViewModel
import phoneverification.sendsms.SendSmsModule
import phoneverification.sendsms.SendSmsViewModelBinder

@dagger.Component(
    modules = [
        PhoneVerificationModule::class,
    ],
    dependencies = [
        app.di2.AppComponent::class,
    ],
)
interface PhoneVerificationComponent2 {
    fun bindViewModel(viewModel: VerifyPhoneNumberViewModel)

    fun createFeature(module: SendSmsModule): SendSmsViewModelBinder

    fun createScreen(module: VerifyPhoneNumberEnterCodeModule): VerifyPhoneNumberEnterCodeInjector

    @dagger.Component.Factory
    interface Factory {
        /**
         * Dagger needs the module passed in, because its constructor takes a
         * VerifyPhoneNumberRequest that it cannot create itself.
         */
        fun create(
            module: PhoneVerificationModule,
            dependencies: app.di2.AppComponent,
        ): PhoneVerificationComponent2
    }
}
