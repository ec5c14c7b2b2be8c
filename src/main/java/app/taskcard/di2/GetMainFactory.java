/*
 * Builds a GetMain by passing a DataLocker and a TaskCardMainRepository to the module's
 * provideGetMain, and rejects a null result with NullPointerException. create only stores the
 * module and the two providers, which are first read in get(). provideMain lets a caller that
 * already holds both objects skip the providers.
 */
package app.taskcard.di2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMain;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskcard.repository.TaskCardMainRepository;

public final class GetMainFactory implements Factory<GetMain> {
    private final MainTaskCardModule module;

    private final Provider<DataLocker> olProvider;

    private final Provider<TaskCardMainRepository> osProvider;

    private GetMainFactory(MainTaskCardModule module, Provider<DataLocker> olProvider, Provider<TaskCardMainRepository> osProvider) {
        this.module = module;
        this.olProvider = olProvider;
        this.osProvider = osProvider;
    }

    public static GetMainFactory create(MainTaskCardModule module, Provider<DataLocker> olProvider, Provider<TaskCardMainRepository> osProvider) {
        return new GetMainFactory(module, olProvider, osProvider);
    }

    public static GetMain provideMain(MainTaskCardModule module, DataLocker ol, TaskCardMainRepository os) {
        return Preconditions.checkNotNullFromProvides(module.provideGetMain(ol, os));
    }

    @Override
    public GetMain get() {
        // Each call asks both providers again; MainComponentImpl wraps this factory in
        // DoubleCheck, so within one component this runs once.
        return provideMain(module, olProvider.get(), osProvider.get());
    }
}
