/*
 * Pairs the two dalbedex accessors, GetDalbeDexParamsForSdk and RegisterDalbeDex, each returning
 * its own type.
 */
package app.api

import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex

interface DalbeDexInteractors {
    fun getDalbeDexParamsForSdk(): GetDalbeDexParamsForSdk
    fun registerDalbeDex(): RegisterDalbeDex
}
