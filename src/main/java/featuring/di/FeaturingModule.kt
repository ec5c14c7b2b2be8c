/*
 * Wires the featuring code: a Retrofit-generated API, preferences built from a Context and a
 * filesystem saver for experiments all feed into a FeaturingManagerImpl, which is returned as a
 * FeaturingManager.
 */
package featuring.di

import android.content.Context
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.interactors.ExperimentsProvider
import com.zalmefen.featuring.data.FeaturingApiInterface
import com.zalmefen.featuring.data.FeaturingManagerImpl
import com.zalmefen.featuring.data.FeaturingPreferences
import com.zalmefen.featuring.interactor.SaveExperimentsToFileSystem
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.testtools.testsettings.interactors.GetFeatureOption
import experiments.cache.ExperimentsRepository
import featuring.FeaturingManager
import retrofit2.Retrofit

object FeaturingModule {

    /**
     * Arguments go to FeaturingManagerImpl positionally, in an order unlike this parameter list:
     * preferences go second and the dispatcher goes last. Changing either list means rechecking
     * the mapping.
     */
    fun provideFeaturingManager(
        apiInterface: FeaturingApiInterface,
        getFeatureOption: GetFeatureOption,
        dataLocker: DataLocker,
        saveExperimentsToFileSystem: SaveExperimentsToFileSystem,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        experimentsProvider: ExperimentsProvider,
        featuringPreferences: FeaturingPreferences
    ): FeaturingManager = FeaturingManagerImpl(
        apiInterface,
        featuringPreferences,
        getFeatureOption,
        dataLocker,
        saveExperimentsToFileSystem,
        experimentsProvider,
        applicationIoCoroutineDispatcher
    )

    /**
     * Retrofit generates the implementation from the interface's annotations; the base URL, client
     * and converters come from the given Retrofit instance.
     */
    fun provideFeaturingApi(retrofit: Retrofit): FeaturingApiInterface =
        retrofit.create(FeaturingApiInterface::class.java)

    fun provideFeaturingPreferences(context: Context): FeaturingPreferences =
        FeaturingPreferences(context)

    fun provideSaveExperimentsToFileSystem(
        experimentsRepository: ExperimentsRepository,
        dataLocker: DataLocker
    ): SaveExperimentsToFileSystem = SaveExperimentsToFileSystem(experimentsRepository, dataLocker)
}
