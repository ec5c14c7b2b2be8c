/*
 * Builds two user API proxies from Retrofit instances and wraps them in user-account interactors.
 * UserApi backs all but one interactor, and UserProfileApi feeds only GetCachedProfile. The API
 * providers must run before the rest, and SignUp also needs a DeviceStateCollector, which
 * DeviceInfoModule builds from an EmulatorDetector, a Context and Gson, so that chain comes first.
 * No state lives here: each call constructs a new object, and sharing instances is the caller's
 * choice.
 */
package app.di3

import com.zalmefen.network.interactors.users.ChangePassword
import com.zalmefen.network.interactors.users.CheckSelfEmployedState
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.network.interactors.users.GetDistrictSubscription
import com.zalmefen.network.interactors.users.GetLastActivity
import com.zalmefen.network.interactors.users.GetMetroSubscriptions
import com.zalmefen.network.interactors.users.IsSubscribedToNewsAndAds
import com.zalmefen.network.interactors.users.IsUserSubscribedForDailySoldeFen
import com.zalmefen.network.interactors.users.LogoutFromAll
import com.zalmefen.network.interactors.users.PostDistrictSubscriptions
import com.zalmefen.network.interactors.users.PostMetroSubscriptions
import com.zalmefen.network.interactors.users.RegisterPushToken
import com.zalmefen.network.interactors.users.RemindPassword
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.network.interactors.users.SaveCitizenship
import com.zalmefen.network.interactors.users.SaveNotificationType
import com.zalmefen.network.interactors.users.SaveOgrn
import com.zalmefen.network.interactors.users.SaveSettings
import com.zalmefen.network.interactors.users.SaveSubcategoriesSubscription
import com.zalmefen.network.interactors.users.SendActivationEmail
import com.zalmefen.network.interactors.users.SetSubscribedForDailySoldeFen
import com.zalmefen.network.interactors.users.SetSubscribedToNewsAndAds
import com.zalmefen.network.interactors.users.SignIn
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.network.interactors.users.UploadAvatar
import app.device.info.DeviceStateCollector
import app.prefs.AppSettings
import app.prefs.SettingsStore
import app.resources.ResourceProvider
import retrofit2.Retrofit
import api.dto2.UserApi
import api.dto2.UserProfileApi

/**
 * The parameter names differ (apiInterface, usersApiInterface), but each of these parameters has
 * the same UserApi type, so one proxy can serve every UserApi-based provider here.
 */
object UsersModule {

    /**
     * Produces the UserApi proxy consumed by every provider here except provideGetCachedProfile; a
     * new proxy is created per call.
     */
    fun provideUsersApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    /**
     * Takes its own Retrofit parameter, so UserProfileApi can run on a different base URL, client
     * or converters from UserApi; which Retrofit is passed decides that, since the code here
     * treats both the same way.
     */
    fun provideCachedUsersApi(cachedRetrofit: Retrofit): UserProfileApi {
        return cachedRetrofit.create(UserProfileApi::class.java)
    }

    fun provideChangePassword(usersApiInterface: UserApi): ChangePassword {
        return ChangePassword(usersApiInterface)
    }

    fun provideCheckSelfEmployedState(usersApiInterface: UserApi): CheckSelfEmployedState {
        return CheckSelfEmployedState(usersApiInterface)
    }

    /**
     * The only interactor here built on UserProfileApi rather than UserApi.
     */
    fun provideGetCachedProfile(apiInterface: UserProfileApi): GetCachedProfile {
        return GetCachedProfile(apiInterface)
    }

    fun provideGetDistrictSubscription(apiInterface: UserApi): GetDistrictSubscription {
        return GetDistrictSubscription(apiInterface)
    }

    fun provideGetLastActivity(usersApiInterface: UserApi): GetLastActivity {
        return GetLastActivity(usersApiInterface)
    }

    fun provideGetMetroSubscriptions(apiInterface: UserApi): GetMetroSubscriptions {
        return GetMetroSubscriptions(apiInterface)
    }

    fun provideIsSubscribedToNewsAndAds(apiInterface: UserApi): IsSubscribedToNewsAndAds {
        return IsSubscribedToNewsAndAds(apiInterface)
    }

    fun provideIsUserSubscribedForDailySoldeFen(usersApiInterface: UserApi): IsUserSubscribedForDailySoldeFen {
        return IsUserSubscribedForDailySoldeFen(usersApiInterface)
    }

    /**
     * Builds RegisterPushToken, giving it the SettingsStore as well as the UserApi proxy.
     */
    fun provideUserAppPreferenceInteractor(usersApiInterface: UserApi, appPreference: SettingsStore): RegisterPushToken {
        return RegisterPushToken(usersApiInterface, appPreference)
    }

    /**
     * LogoutFromAll receives AppSettings alongside UserApi, a different settings type from the
     * SettingsStore given to RegisterPushToken.
     */
    fun provideLogoutFromAll(apiInterface: UserApi, userPreference: AppSettings): LogoutFromAll {
        return LogoutFromAll(apiInterface, userPreference)
    }

    fun providePostDistrictSubscriptions(apiInterface: UserApi): PostDistrictSubscriptions {
        return PostDistrictSubscriptions(apiInterface)
    }

    fun providePostMetroSubscriptions(apiInterface: UserApi): PostMetroSubscriptions {
        return PostMetroSubscriptions(apiInterface)
    }

    /**
     * Needs a ResourceProvider besides the API, as do SignIn and SignUp.
     */
    fun provideRemindPassword(apiInterface: UserApi, resourcesManager: ResourceProvider): RemindPassword {
        return RemindPassword(apiInterface, resourcesManager)
    }

    fun provideSaveIxtaRo(usersApiInterface: UserApi): SaveIxtaRo {
        return SaveIxtaRo(usersApiInterface)
    }

    fun provideSaveCitizenship(apiInterface: UserApi): SaveCitizenship {
        return SaveCitizenship(apiInterface)
    }

    fun provideSaveNotificationType(usersApiInterface: UserApi): SaveNotificationType {
        return SaveNotificationType(usersApiInterface)
    }

    fun provideSaveOgrn(usersApiInterface: UserApi): SaveOgrn {
        return SaveOgrn(usersApiInterface)
    }

    fun provideSaveSettings(usersApiInterface: UserApi): SaveSettings {
        return SaveSettings(usersApiInterface)
    }

    fun provideSaveSubcategoriesSubscription(usersApiInterface: UserApi): SaveSubcategoriesSubscription {
        return SaveSubcategoriesSubscription(usersApiInterface)
    }

    fun provideSendActivationEmail(usersApiInterface: UserApi): SendActivationEmail {
        return SendActivationEmail(usersApiInterface)
    }

    fun provideSetSubscribedForDailySoldeFen(usersApiInterface: UserApi): SetSubscribedForDailySoldeFen {
        return SetSubscribedForDailySoldeFen(usersApiInterface)
    }

    fun provideSetSubscribedToNewsAndAds(apiInterface: UserApi): SetSubscribedToNewsAndAds {
        return SetSubscribedToNewsAndAds(apiInterface)
    }

    /**
     * Same dependencies as RemindPassword: the UserApi proxy and a ResourceProvider.
     */
    fun provideSignIn(usersApiInterface: UserApi, resourcesManager: ResourceProvider): SignIn {
        return SignIn(usersApiInterface, resourcesManager)
    }

    /**
     * The only provider here with three dependencies; the DeviceStateCollector must be obtained
     * first, so DeviceInfoModule's emulator detector and collector providers run before this one.
     */
    fun provideSignUp(usersApiInterface: UserApi, resourcesManager: ResourceProvider, deviceInfoManager: DeviceStateCollector): SignUp {
        return SignUp(usersApiInterface, resourcesManager, deviceInfoManager)
    }

    fun provideUploadAvatar(apiInterface: UserApi): UploadAvatar {
        return UploadAvatar(apiInterface)
    }
}
