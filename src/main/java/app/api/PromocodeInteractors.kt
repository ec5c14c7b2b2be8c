/*
 * Exposes one accessor returning the AttachPromocode interactor from the promocode package.
 */
package app.api

import com.zalmefen.network.interactors.promocode.AttachPromocode

interface PromocodeInteractors {
    fun attachPromocode(): AttachPromocode
}
