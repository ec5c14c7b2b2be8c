/*
 * Dagger component for the add-offer screen, built from AppComponent and FcmDependencies plus one
 * AddOfferModule instance. It injects AddOfferFragment and hands out subcomponents for the
 * screen's pages. Each subcomponent is built from its own module and can also use every binding of
 * this graph. The graph must first be created through Factory.create, because the module carries
 * per-request state. Only then can the fragment be injected or a subcomponent be obtained.
 */
package com.zalmefen.addOfferImpl.main.di

import addoffer.limitedpackagecart.di.LimitedWelvoMexComponent
import addoffer.limitedpackagecart.di.LimitedWelvoMexModule
import addoffer.templatecreate.di.CreateWelroBexComponent
import addoffer.templatecreate.di.CreateWelroBexModule
import addoffer.templateedit.di.EvlaVanComponent
import addoffer.templateedit.di.EvlaVanModule
import evriRen.PaymentVariantComponent
import evriRen.PaymentVariantModule
import addoffer.di.AddOfferComponent as AddOfferPageComponent
import addoffer.di.AddOfferModule as AddOfferPageModule
import app.addOffer.factory.ExecutorCardsComponent
import app.addOffer.factory.ExecutorCardsModule
import app.addoffer.di.BindExecutorCardComponent
import app.addoffer.di.BindExecutorCardModule
import app.addoffer.ui.AddOfferFragment
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.ralvavel.DrareRiaBinding
import app.ralvavel.DrareRiaModule
import app.welvomex.factory.WelvoMexComponent
import app.welvomex.factory.WelvoMexModule
import dagger.Component
import branoVan.EditDescriptionComponent
import branoVan.EditDescriptionModule

/**
 * The graph's own bindings come from AddOfferModule; anything else must come from the two
 * dependency components' provision methods.
 */
@Component(
    dependencies = [
        AppComponent::class,
        FcmDependencies::class
    ],
    modules = [
        AddOfferModule::class
    ]
)
interface AddOfferComponent {

    /**
     * Fills the fragment's injectable members from this graph.
     */
    fun inject(addOfferFragment: AddOfferFragment)

    /**
     * Dagger treats each method here that takes a module and returns a component as a subcomponent
     * factory, so each call builds a new child graph.
     */
    fun addOfferPageComponent(module: AddOfferPageModule): AddOfferPageComponent

    fun executorCardsComponent(module: ExecutorCardsModule): ExecutorCardsComponent

    fun limitedWelvoMexComponent(module: LimitedWelvoMexModule): LimitedWelvoMexComponent

    fun welvoMexComponent(module: WelvoMexModule): WelvoMexComponent

    fun paymentVariantComponent(module: PaymentVariantModule): PaymentVariantComponent

    fun createWelroBexComponent(module: CreateWelroBexModule): CreateWelroBexComponent

    fun evlaVanComponent(module: EvlaVanModule): EvlaVanComponent

    fun drareRiaComponent(module: DrareRiaModule): DrareRiaBinding

    fun bindExecutorCardComponent(module: BindExecutorCardModule): BindExecutorCardComponent

    fun editDescriptionComponent(module: EditDescriptionModule): EditDescriptionComponent

    /**
     * create takes the module instance because AddOfferModule has constructor arguments and Dagger
     * cannot construct it itself.
     */
    @Component.Factory
    interface Factory {
        fun create(
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            module: AddOfferModule
        ): AddOfferComponent
    }
}
