/*
 * Collects the users-package accessors for sign-up, password change and reminder, profile data,
 * subscriptions, notification and general settings, citizenship and Ogrn data, push tokens, logout
 * and avatar upload. Each method returns its own interactor type, so callers select an operation
 * by the accessor they use. Several settings come as separate read and write types rather than one
 * combined interactor.
 */
package app.api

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
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.network.interactors.users.UploadAvatar

interface UserInteractors {
    fun getMetroSubscriptions(): GetMetroSubscriptions
    /**
     * getSubscriptionsAccess returns a RegisterPushToken instance, so callers get that type
     * whatever the method name suggests; check uses before changing either.
     */
    fun getSubscriptionsAccess(): RegisterPushToken
    /**
     * SaveCitizenship lives in the users package; the country list for it comes from
     * CitizenshipInteractors.
     */
    fun saveCitizenship(): SaveCitizenship
    fun checkSelfEmployedState(): CheckSelfEmployedState
    fun saveOgrn(): SaveOgrn
    fun signUp(): SignUp
    fun saveIxtaRo(): SaveIxtaRo
    /**
     * Metro and district subscriptions each have separate post and get types:
     * PostMetroSubscriptions with GetMetroSubscriptions, and PostDistrictSubscriptions with
     * GetDistrictSubscription.
     */
    fun postMetroSubscriptions(): PostMetroSubscriptions
    fun postDistrictSubscriptions(): PostDistrictSubscriptions
    fun getDistrictSubscription(): GetDistrictSubscription
    /**
     * ChangePassword and RemindPassword are separate types.
     */
    fun changePassword(): ChangePassword
    /**
     * The getter and setter for daily recommended tasks are separate interactors: this one and
     * setSubscribedForDailySoldeFen.
     */
    fun isUserSubscribedForDailySoldeFen(): IsUserSubscribedForDailySoldeFen
    fun remindPassword(): RemindPassword
    /**
     * News and ads subscription also splits into read and write types, IsSubscribedToNewsAndAds
     * and SetSubscribedToNewsAndAds.
     */
    fun isSubscribedToNewsAndAds(): IsSubscribedToNewsAndAds
    fun saveSettings(): SaveSettings
    fun setSubscribedForDailySoldeFen(): SetSubscribedForDailySoldeFen
    fun saveNotificationType(): SaveNotificationType
    fun sendActivationEmail(): SendActivationEmail
    /**
     * GetCachedProfile is the profile accessor here; the type's name is all that is known of its
     * cache behavior.
     */
    fun getCachedProfile(): GetCachedProfile
    fun saveSubcategoriesSubscription(): SaveSubcategoriesSubscription
    fun setSubscribedToNewsAndAds(): SetSubscribedToNewsAndAds
    /**
     * LogoutFromAll, GetLastActivity and UploadAvatar each return their own type.
     */
    fun logoutFromAll(): LogoutFromAll
    fun getLastActivity(): GetLastActivity
    fun uploadAvatar(): UploadAvatar
}
