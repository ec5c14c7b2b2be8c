/*
 * Builds seven sign-in interactors, one per external provider, all constructed the same way over a
 * single SocialAuthApi. None takes any other dependency, so adding a provider means one more
 * one-line factory here.
 */
package app.di3

import com.zalmefen.network.interactors.social.AuthWithFb
import com.zalmefen.network.interactors.social.AuthWithGoogle
import com.zalmefen.network.interactors.social.AuthWithHuawei
import com.zalmefen.network.interactors.social.AuthWithMailRu
import com.zalmefen.network.interactors.social.AuthWithOk
import com.zalmefen.network.interactors.social.AuthWithTinkoff
import com.zalmefen.network.interactors.social.AuthWithVk
import retrofit2.Retrofit
import social.auth.dto.SocialAuthApi

internal object SocialAuthModule {

    fun provideAuthWithFb(apiInterface: SocialAuthApi) = AuthWithFb(apiInterface)

    fun provideAuthWithGoogle(apiInterface: SocialAuthApi) = AuthWithGoogle(apiInterface)

    fun provideAuthWithHuawei(apiInterface: SocialAuthApi) = AuthWithHuawei(apiInterface)

    fun provideAuthWithMailRu(apiInterface: SocialAuthApi) = AuthWithMailRu(apiInterface)

    fun provideAuthWithOk(apiInterface: SocialAuthApi) = AuthWithOk(apiInterface)

    fun provideAuthWithTinkoff(apiInterface: SocialAuthApi) = AuthWithTinkoff(apiInterface)

    fun provideAuthWithVk(apiInterface: SocialAuthApi) = AuthWithVk(apiInterface)

    /**
     * Listed last, but every interactor above needs its result, so it runs first. Each call makes
     * a new proxy; pass one instance to all seven so they share it.
     */
    fun provideSocialAuthApi(retrofit: Retrofit) = retrofit.create(SocialAuthApi::class.java)
}
