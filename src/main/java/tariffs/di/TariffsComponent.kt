/*
 * Declares the Dagger graph for the tariffs screen. It reads bindings exposed by AppComponent,
 * adds those built in TariffsModule, and supplies them to the fragment and to a set of child
 * components. Construction goes through ComponentFactory. After that, the fragment is injected and
 * child components are opened from the same instance, so they share its worker-scoped objects.
 */
package tariffs.di

import app.di2.AppComponent
import app.garvaza.di.GarvaZaComponent
import app.garvaza.di.GarvaZaModule
import tariffs.buylimited.BuyLimitedPackageComponent
import tariffs.buylimited.BuyLimitedPackageModule
import tariffs.unlimcart.di.UnlimCartComponent
import tariffs.unlimcart.di.UnlimCartModule
import app.tariffs.di.MyTariffsComponent
import app.tariffs.di.MyTariffsModule
import app.di.tariffs2.TariffChoiceSubcomponent
import app.di.tariffs2.TariffChoiceModule
import app.tariff.limited.LimitedTariffComponent
import app.tariff.limited.LimitedTariffModule
import app.tariffs.bindcardpicker.BindCardPickerComponent
import app.tariffs.bindcardpicker.BindCardPickerModule
import app.threeds.ThreeDsComponent
import app.threeds.ThreeDsModule
import tariffs.limitedcart.di.LimitedCartComponent
import tariffs.limitedcart.di.LimitedCartModule
import app.di.tariffs.SelectCityComponent
import app.di.tariffs.SelectCityModule
import cardinfo.BoundCardInfoComponent
import cardinfo.ScopeModule
import dordemex.BindNewCardComponent
import dordemex.BindNewCardModule
import garneno.di.GarneNoPackageComponent
import garneno.di.GarneNoPackageModule
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.presentation.TariffsPresenterFactory
import dagger.Component

/**
 * WorkerScope makes each scoped binding in TariffsModule a single instance per component object,
 * so a new component starts with fresh instances.
 */
@WorkerScope
@Component(
    dependencies = [AppComponent::class],
    modules = [TariffsModule::class]
)
internal interface TariffsComponent {

    fun getPresenterFactory(): TariffsPresenterFactory
    /**
     * Each call builds a new child component from the given module, and that child can use this
     * component's bindings, including its scoped instances.
     */
    fun garneNoPackageComponent(module: GarneNoPackageModule): GarneNoPackageComponent
    fun boundCardInfoComponent(module: ScopeModule): BoundCardInfoComponent
    fun bindNewCardComponent(module: BindNewCardModule): BindNewCardComponent
    fun unlimCartComponent(module: UnlimCartModule): UnlimCartComponent
    fun limitedCartComponent(module: LimitedCartModule): LimitedCartComponent
    fun myTariffsComponent(module: MyTariffsModule): MyTariffsComponent
    fun tariffChoiceComponent(module: TariffChoiceModule): TariffChoiceSubcomponent
    fun buyLimitedPackageComponent(module: BuyLimitedPackageModule): BuyLimitedPackageComponent
    fun limitedTariffComponent(module: LimitedTariffModule): LimitedTariffComponent
    fun bindCardPickerComponent(module: BindCardPickerModule): BindCardPickerComponent
    fun threeDsComponent(module: ThreeDsModule): ThreeDsComponent
    fun selectCityComponent(module: SelectCityModule): SelectCityComponent
    fun garvaZaComponent(module: GarvaZaModule): GarvaZaComponent
    /**
     * Fills the fragment's injectable members from this graph.
     */
    fun inject(fragment: TariffsFragment)

    @Component.Factory
    interface ComponentFactory {
        // Both arguments are required because TariffsModule takes constructor values, so Dagger
        // cannot create it on its own.
        fun create(
            dependencies: AppComponent,
            module: TariffsModule
        ): TariffsComponent
    }
}
