/*
 * Supplies a LoadEditTask interactor by passing nine dependencies to EditTaskModule.loadEditTask.
 * These are a DataLocker, an EditTaskGateway, a CategoriesLoader, a FeaturingManager, a
 * GetControlsMetaInfoForSubcategory, a PriceRangeInteractor, a GetCurrentProfile, a GetAutoInfo
 * and a GetTask. All of them stay behind providers until get(). The controls meta info interactor
 * is the type ControlsMetaInfoFactory supplies.
 */
package app.di.editTask;

import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.interactors.LoadEditTask;
import com.zalmefen.network.interactors.auto.GetAutoInfo;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.priceRange.interactors.PriceRangeInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;
import featuring.FeaturingManager;
import profile.GetCurrentProfile;

public final class LoadEditTaskFactory implements Factory<LoadEditTask> {
    private final EditTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<EditTaskGateway> repositoryProvider;

    /**
     * Yields a CategoriesLoader; the constructor receives it as subcategoryLoaderProvider.
     */
    private final Provider<CategoriesLoader> subcategoryRequestProvider;

    /**
     * Despite its name, this yields a FeaturingManager, which is passed fourth to loadEditTask.
     */
    private final Provider<FeaturingManager> requestInfoProvider;

    private final Provider<GetControlsMetaInfoForSubcategory> controlsMetaInfoProvider;

    private final Provider<PriceRangeInteractor> priceRangeProvider;

    /**
     * Yields a GetCurrentProfile. create names the same parameter profileProvider, and
     * provideLoadEditTask calls the value categoryInteractor.
     */
    private final Provider<GetCurrentProfile> categoryProvider;

    private final Provider<GetAutoInfo> autoInfoProvider;

    private final Provider<GetTask> getTaskProvider;

    /**
     * Types, not names, keep this wiring correct: every parameter has a distinct type, so a
     * misplaced provider would fail to compile.
     */
    private LoadEditTaskFactory(EditTaskModule module, Provider<DataLocker> dataLockerProvider,
                               Provider<EditTaskGateway> repositoryProvider, Provider<CategoriesLoader> subcategoryLoaderProvider,
                               Provider<FeaturingManager> requestInfoProvider, Provider<GetControlsMetaInfoForSubcategory> controlsMetaInfoProvider, Provider<PriceRangeInteractor> priceRangeProvider,
                               Provider<GetCurrentProfile> categoryProvider, Provider<GetAutoInfo> autoInfoProvider, Provider<GetTask> getTaskProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.subcategoryRequestProvider = subcategoryLoaderProvider;
        this.requestInfoProvider = requestInfoProvider;
        this.controlsMetaInfoProvider = controlsMetaInfoProvider;
        this.priceRangeProvider = priceRangeProvider;
        this.categoryProvider = categoryProvider;
        this.autoInfoProvider = autoInfoProvider;
        this.getTaskProvider = getTaskProvider;
    }

    public static LoadEditTaskFactory create(EditTaskModule module, Provider<DataLocker> dataLockerProvider,
                                             Provider<EditTaskGateway> repositoryProvider, Provider<CategoriesLoader> subcategoryRequestProvider,
                                             Provider<FeaturingManager> requestInfoProvider, Provider<GetControlsMetaInfoForSubcategory> controlsMetaInfoProvider,
                                             Provider<PriceRangeInteractor> priceRangeProvider, Provider<GetCurrentProfile> profileProvider,
                                             Provider<GetAutoInfo> autoInfoProvider, Provider<GetTask> getTaskProvider) {
        return new LoadEditTaskFactory(module, dataLockerProvider, repositoryProvider, subcategoryRequestProvider, requestInfoProvider, controlsMetaInfoProvider, priceRangeProvider, profileProvider, autoInfoProvider, getTaskProvider);
    }

    /**
     * Passes the nine values to loadEditTask in this order and turns a null result into a
     * NullPointerException.
     */
    public static LoadEditTask provideLoadEditTask(EditTaskModule module, DataLocker dataLocker,
                                                   EditTaskGateway repository, CategoriesLoader subcategoryRequest,
                                                   FeaturingManager requestInfo, GetControlsMetaInfoForSubcategory controlsMetaInfo,
                                                   PriceRangeInteractor priceRangeInteractor, GetCurrentProfile categoryInteractor, GetAutoInfo autoInfoInteractor,
                                                   GetTask getTaskInteractor) {
        return Preconditions.checkNotNullFromProvides(
                module.loadEditTask(dataLocker, repository, subcategoryRequest, requestInfo, controlsMetaInfo, priceRangeInteractor, categoryInteractor, autoInfoInteractor, getTaskInteractor));
    }

    @Override
    public LoadEditTask get() {
        // All nine providers are resolved left to right on each call before the module runs. An
        // exception from any of them means no LoadEditTask is built.
        return provideLoadEditTask(module, dataLockerProvider.get(), repositoryProvider.get(), subcategoryRequestProvider.get(), requestInfoProvider.get(), controlsMetaInfoProvider.get(), priceRangeProvider.get(), categoryProvider.get(), autoInfoProvider.get(), getTaskProvider.get());
    }

}
