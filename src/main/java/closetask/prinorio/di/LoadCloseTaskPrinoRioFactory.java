/*
 * Passes a GetTask, a DataLocker, the CloseTaskInfoRepository, a CloseTaskRequest and a
 * ServerUrlResolver to CloseTaskPrinoRioModule to obtain a LoadCloseTaskPrinoRio. Of the
 * interactor factories in this package, it is the only one that needs more than the DataLocker and
 * repository pair. create() keeps one provider per input, and get() resolves them in field order
 * before calling the static provide method.
 */
package closetask.prinorio.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.LoadCloseTaskPrinoRio;

import app.taskclose.CloseTaskInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LoadCloseTaskPrinoRio from the module. The task fetcher, DataLocker, repository,
 * close request and URL resolver are taken from providers at call time.
 */
public final class LoadCloseTaskPrinoRioFactory implements Factory<LoadCloseTaskPrinoRio> {
    private final CloseTaskPrinoRioModule module;
    private final Provider<GetTask> getTaskProvider;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider;
    /**
     * The request is resolved anew on every get(), so each interactor receives whatever request
     * this provider returns at that moment.
     */
    private final Provider<CloseTaskRequest> closeTaskRequestProvider;
    private final Provider<ServerUrlResolver> serverUrlResolverProvider;

    /**
     * Stores references only; no provider is called here and none is checked for null.
     */
    private LoadCloseTaskPrinoRioFactory(CloseTaskPrinoRioModule module, Provider<GetTask> getTaskProvider, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider, Provider<CloseTaskRequest> closeTaskRequestProvider, Provider<ServerUrlResolver> serverUrlResolverProvider) {
        this.module = module;
        this.getTaskProvider = getTaskProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.closeTaskInfoRepositoryProvider = closeTaskInfoRepositoryProvider;
        this.closeTaskRequestProvider = closeTaskRequestProvider;
        this.serverUrlResolverProvider = serverUrlResolverProvider;
    }

    /**
     * Arguments keep the module's order, and because all five types differ, a swap fails to
     * compile. checkNotNullFromProvides turns a null module result into a NullPointerException.
     */
    public static LoadCloseTaskPrinoRio provideLoadCloseTaskPrinoRio(CloseTaskPrinoRioModule closeTaskPrinoRioModule, GetTask getTask, DataLocker dataLocker, CloseTaskInfoRepository closeTaskInfoRepository, CloseTaskRequest closeTaskRequest, ServerUrlResolver serverUrlResolver) {
        return Preconditions.checkNotNullFromProvides(closeTaskPrinoRioModule.provideLoadCloseTaskPrinoRio(getTask, dataLocker, closeTaskInfoRepository, closeTaskRequest, serverUrlResolver));
    }

    /**
     * Factory entry point; it resolves nothing.
     */
    public static LoadCloseTaskPrinoRioFactory create(CloseTaskPrinoRioModule module, Provider<GetTask> getTaskProvider, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider, Provider<CloseTaskRequest> closeTaskRequestProvider, Provider<ServerUrlResolver> serverUrlResolverProvider) {
        return new LoadCloseTaskPrinoRioFactory(module, getTaskProvider, dataLockerProvider, closeTaskInfoRepositoryProvider, closeTaskRequestProvider, serverUrlResolverProvider);
    }

    /**
     * Providers are asked in field order. If the GetTask provider throws, nothing after it is
     * resolved and the module is not called.
     */
    @Override
    public LoadCloseTaskPrinoRio get() {
        return provideLoadCloseTaskPrinoRio(this.module, this.getTaskProvider.get(), this.dataLockerProvider.get(), this.closeTaskInfoRepositoryProvider.get(), this.closeTaskRequestProvider.get(), this.serverUrlResolverProvider.get());
    }
}
