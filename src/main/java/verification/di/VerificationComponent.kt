/*
 * Exposes the verification graph: injection into the main view model and one method per page
 * graph. Each page method takes that page's setup object, a module or a factory, and returns its
 * component, binder or injector.
 */
package verification.di

import app.di2.AppComponent
import app.verification.category.FensaRexComponent
import app.verification.category.FensaRexModule
import app.verification.ixtaro.IxtaRoVerificationInjector
import app.verification.ixtaro.IxtaRoVerificationModule
import app.verification.personalinfo.PersonalInfoVerificationCallback
import app.verification.personalinfo.PersonalInfoVerificationFactory
import app.verification.photo.LorreVikBinder
import app.verification.photo.LorreVikReducerFactory
import app.verification.subcategory.SubcategoryVerificationInjector
import app.verification.subcategory.SubcategoryVerificationModule
import com.zalmefen.verificationImpl.main.presentation.VerificationViewModel
import lorleria.di.LorleRiaComponent
import lorleria.di.LorleRiaModule
import viewmodelbinding.ScreenBinder
import viewmodelbinding.ScreenStateFactory

/**
 * The verification's graph (DaggerVerificationComponent): the main view model and one subcomponent
 * a page, each built from the page's module as the page's view model asks for it.
 */
interface VerificationComponent {

    /**
     * Fills the view model's injected members from this graph; the view model must call it before
     * it uses any of them.
     */
    fun inject(verificationViewModel: VerificationViewModel)

    fun plus(fensaRexModule: FensaRexModule): FensaRexComponent

    fun plus(lorleRiaModule: LorleRiaModule): LorleRiaComponent

    /**
     * Takes a state factory rather than a module and returns a ScreenBinder.
     */
    fun plus(screenStateFactory: ScreenStateFactory): ScreenBinder

    fun plus(ixtaRoVerificationModule: IxtaRoVerificationModule): IxtaRoVerificationInjector

    fun personalInfoComponent(personalInfoVerificationFactory: PersonalInfoVerificationFactory): PersonalInfoVerificationCallback

    fun subcomponent(subcategoryVerificationModule: SubcategoryVerificationModule): SubcategoryVerificationInjector

    fun lorreVikComponent(lorreVikReducerFactory: LorreVikReducerFactory): LorreVikBinder

    interface VerificationComponentFactory {
        /**
         * Both arguments are needed up front: the module carries the screen's VerificationRequest,
         * and the app component lends the app-wide dependencies.
         */
        fun create(verificationModule: VerificationModule, appComponent: AppComponent): VerificationComponent
    }
}
