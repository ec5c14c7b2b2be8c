/*
 * Collects the zendaLix-package accessors for packages and package types, offer packs for task
 * price lists, user discounts, trial activation and the repeat option. Each method returns its own
 * interactor type, and the implementation decides how instances are produced.
 */
package app.api

import com.zalmefen.network.interactors.zendaLix.ActivateTrial
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack
import com.zalmefen.network.interactors.zendaLix.ExistingCardVerification
import com.zalmefen.network.interactors.zendaLix.GetAvailablePackageTypes
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.network.interactors.zendaLix.GetPackages
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.network.interactors.zendaLix.NewCardVerification
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff

/**
 * Offer-pack factories come from the zendaLix package. Card verification here is split into
 * existing-card and new-card variants.
 */
interface ZendaLixInteractors {
    fun existingCardVerification(): ExistingCardVerification
    /**
     * GetAvailablePackageTypes and GetPackages are separate types for package kinds and packages.
     */
    fun getAvailablePackageTypes(): GetAvailablePackageTypes
    /**
     * Listing offer packs for a price list and creating one are separate types.
     */
    fun getOfferPacksForTaskPriceList(): GetOfferPacksForTaskPriceList
    fun getPackages(): GetPackages
    fun newCardVerification(): NewCardVerification
    fun createOfferPack(): CreateOfferPack
    fun getUserDiscounts(): GetUserDiscounts
    /**
     * ActivateTrial and ZendaLixRepeatOptionOff are each standalone types in the zendaLix package.
     */
    fun activateTrial(): ActivateTrial
    fun zendaLixRepeatOptionOff(): ZendaLixRepeatOptionOff
}
