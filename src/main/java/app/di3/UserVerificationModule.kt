/*
 * Builds a UserVerificationApi proxy through Retrofit and wraps it in verification interactors
 * that decline or restore verification or save personal, contact, subcategory and work-experience
 * data. provideUserVerificationApi, placed last, must run before the eight interactor providers,
 * since each takes only its result. No state is kept: every call constructs a new object, so one
 * shared proxy exists only if the caller passes the same result to each provider.
 */
package app.di3

import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.network.interactors.userverification.SavePersonalContacts
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified
import com.zalmefen.network.interactors.userverification.SaveSubcategories
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import retrofit2.Retrofit
import app.userverification.UserVerificationApi

object UserVerificationModule {

    fun provideDeclineVerification(apiInterface: UserVerificationApi): DeclineVerification {
        return DeclineVerification(apiInterface)
    }

    fun provideGetPersonalInfo(apiInterface: UserVerificationApi): GetPersonalInfo {
        return GetPersonalInfo(apiInterface)
    }

    fun provideGetRestoreVerificationInfo(apiInterface: UserVerificationApi): GetRestoreVerificationInfo {
        return GetRestoreVerificationInfo(apiInterface)
    }

    fun provideRestoreVerification(apiInterface: UserVerificationApi): RestoreVerification {
        return RestoreVerification(apiInterface)
    }

    fun provideSavePersonalContacts(apiInterface: UserVerificationApi): SavePersonalContacts {
        return SavePersonalContacts(apiInterface)
    }

    fun provideSavePersonalInfoSimplified(apiInterface: UserVerificationApi): SavePersonalInfoSimplified {
        return SavePersonalInfoSimplified(apiInterface)
    }

    fun provideSaveSubcategories(apiInterface: UserVerificationApi): SaveSubcategories {
        return SaveSubcategories(apiInterface)
    }

    fun provideSaveWorkExperience(apiInterface: UserVerificationApi): SaveWorkExperience {
        return SaveWorkExperience(apiInterface)
    }

    /**
     * Retrofit.create throws IllegalArgumentException if UserVerificationApi is not an interface;
     * request settings such as the base URL come from the Retrofit passed in.
     */
    fun provideUserVerificationApi(retrofit: Retrofit): UserVerificationApi {
        return retrofit.create(UserVerificationApi::class.java)
    }
}
