/*
 * Builds the verification screen's UI state reducer and its three upload interactors, each from
 * the arguments passed in. Every provider creates a new object on each call, with no caching. Each
 * provider takes a DataLocker and a VerificationCacheRepository. provideUploadIxtaRo also takes an
 * UploadSelectedSubcategories, so the upload and the subcategory step share an instance only when
 * the caller passes the same one.
 */
package app.verification.ixtaro

import analytics.core.LocationCallback2
import app.prefs.AppSettings
import profile.GetCurrentProfile
import profile.ReloadCurrentProfile
import profile.UpdateCurrentProfileCache
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.network.interactors.userverification.SaveSubcategories
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadIxtaRo
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadExperience
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadSelectedSubcategories
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationUiStateReducer

class IxtaRoVerificationModule {

    /**
     * The reducer receives the locker, the repository and the resource provider unchanged, passed
     * by name.
     */
    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: VerificationCacheRepository,
        resourcesManager: ResourceProvider
    ): IxtaRoVerificationUiStateReducer {
        return IxtaRoVerificationUiStateReducer(
            dataLocker = dataLocker,
            repository = repository,
            resourcesManager = resourcesManager
        )
    }

    /**
     * The result is also a parameter of provideUploadIxtaRo, so it must be available before
     * that upload is built.
     */
    fun provideUploadSelectedSubcategories(
        dataLocker: DataLocker,
        repository: VerificationCacheRepository,
        saveSubcategories: SaveSubcategories,
        userPreference: AppSettings,
        reloadCurrentProfile: ReloadCurrentProfile
    ): UploadSelectedSubcategories {
        // Passes AppSettings under the name userPreference, the same name provideUploadIxtaRo
        // uses, and the profile reloader unchanged.
        return UploadSelectedSubcategories(
            dataLocker = dataLocker,
            repository = repository,
            saveSubcategories = saveSubcategories,
            userPreference = userPreference,
            reloadCurrentProfile = reloadCurrentProfile,
        )
    }

    /**
     * Named arguments map dataLocker to the constructor's locker.
     */
    fun provideUploadExperience(
        dataLocker: DataLocker,
        repository: VerificationCacheRepository,
        saveWorkExperience: SaveWorkExperience
    ): UploadExperience {
        return UploadExperience(
            locker = dataLocker,
            repository = repository,
            saveWorkExperience = saveWorkExperience
        )
    }

    /**
     * All eight parameters map one-to-one onto constructor arguments of the same name; the
     * LocationCallback2 is passed as crashAnalytics.
     */
    fun provideUploadIxtaRo(
        saveIxtaRo: SaveIxtaRo,
        dataLocker: DataLocker,
        repository: VerificationCacheRepository,
        updateCurrentProfileCache: UpdateCurrentProfileCache,
        uploadSelectedSubcategories: UploadSelectedSubcategories,
        getCurrentProfile: GetCurrentProfile,
        userPreference: AppSettings,
        crashAnalytics: LocationCallback2
    ): UploadIxtaRo {
        return UploadIxtaRo(
            saveIxtaRo = saveIxtaRo,
            dataLocker = dataLocker,
            repository = repository,
            updateCurrentProfileCache = updateCurrentProfileCache,
            uploadSelectedSubcategories = uploadSelectedSubcategories,
            getCurrentProfile = getCurrentProfile,
            userPreference = userPreference,
            crashAnalytics = crashAnalytics
        )
    }

}
