/*
 * Groups the social-login accessors, one interactor type per provider, all from the social
 * package. Callers pick a provider by choosing the matching accessor.
 */
package app.api

import com.zalmefen.network.interactors.social.AuthWithFb
import com.zalmefen.network.interactors.social.AuthWithMailRu
import com.zalmefen.network.interactors.social.AuthWithOk
import com.zalmefen.network.interactors.social.AuthWithTinkoff
import com.zalmefen.network.interactors.social.AuthWithVk

interface SocialInteractors {
    fun authWithFb(): AuthWithFb
    fun authWithTinkoff(): AuthWithTinkoff
    fun authWithMailRu(): AuthWithMailRu
    fun authWithOk(): AuthWithOk
    fun authWithVk(): AuthWithVk
}
