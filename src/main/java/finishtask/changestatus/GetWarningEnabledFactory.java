/*
 * Provides GetWarningEnabled. Each get() resolves a DataLocker and a FinishingByCreatorRepository
 * and passes both to the module's createGetWarningEnabled. create only stores the providers, so
 * nothing is resolved before get(), and checkNotNullFromProvides rejects a null from the module.
 */
package finishtask.changestatus;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.interactors.GetWarningEnabled;

import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetWarningEnabledFactory implements Factory<GetWarningEnabled> {
    private final ChangeStatusModule component;

    private final Provider<DataLocker> dataLocker;

    /**
     * Supplies the FinishingByCreatorRepository, which is passed second, after the DataLocker.
     */
    private final Provider<FinishingByCreatorRepository> dependency;

    private GetWarningEnabledFactory(ChangeStatusModule module, Provider<DataLocker> dataLocker, Provider<FinishingByCreatorRepository> dependency) {
        this.component = module;
        this.dataLocker = dataLocker;
        this.dependency = dependency;
    }

    @Override
    public GetWarningEnabled get() {
        return provideGetWarningEnabled(component, dataLocker.get(), dependency.get());
    }

    public static GetWarningEnabledFactory create(ChangeStatusModule module, Provider<DataLocker> dataLocker, Provider<FinishingByCreatorRepository> dependency) {
        return new GetWarningEnabledFactory(module, dataLocker, dependency);
    }

    /**
     * Static, so the value can be built from dependencies that are already resolved, without a
     * factory instance.
     */
    public static GetWarningEnabled provideGetWarningEnabled(ChangeStatusModule instance, DataLocker dataLocker, FinishingByCreatorRepository dependency) {
        return Preconditions.checkNotNullFromProvides(instance.createGetWarningEnabled(dataLocker, dependency));
    }
}
