/*
 * Produces UpdateLansaTorSelectedCluster, the type LansaTorControllerFactory takes through
 * updateClusterProvider. create stores the module and two providers. get() resolves the
 * DataLocker, then the repository, and passes both through the static provideUpdateSelectedCluster
 * to the module, returning the result through Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorSelectedCluster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskmap.LansaTorRepository;

/**
 * Supplies UpdateLansaTorSelectedCluster from a DataLocker and a LansaTorRepository, the same
 * repository type RepositoryFactory provides.
 */
public final class UpdateSelectedClusterFactory implements Factory<UpdateLansaTorSelectedCluster> {
    private final LansaTorModule component;

    /**
     * UpdateWhereIsUserNowFactory also takes a DataLocker. Whether both get one object depends on
     * how that binding is scoped, since this factory asks afresh each time.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Yields the LansaTorRepository type that RepositoryFactory builds from a RepositoryDelegate.
     */
    private final Provider<LansaTorRepository> repositoryProvider;

    private UpdateSelectedClusterFactory(
            LansaTorModule component,
            Provider<DataLocker> dataLockerProvider,
            Provider<LansaTorRepository> repositoryProvider
    ) {
        this.component = component;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateLansaTorSelectedCluster get() {
        // Left-to-right evaluation resolves the DataLocker before the repository, so a failing
        // DataLocker provider means the repository is never requested.
        return provideUpdateSelectedCluster(
                component,
                dataLockerProvider.get(),
                repositoryProvider.get()
        );
    }

    public static UpdateSelectedClusterFactory create(
            LansaTorModule component,
            Provider<DataLocker> dataLockerProvider,
            Provider<LansaTorRepository> repositoryProvider
    ) {
        return new UpdateSelectedClusterFactory(
                component,
                dataLockerProvider,
                repositoryProvider
        );
    }

    /**
     * Callable directly by a caller that already holds both a DataLocker and a repository, without
     * a factory instance.
     */
    public static UpdateLansaTorSelectedCluster provideUpdateSelectedCluster(
            LansaTorModule instance,
            DataLocker dataLocker,
            LansaTorRepository lansaTorRepository
    ) {
        // The values reach the module in the order DataLocker, then repository, which is the order
        // of the module method's parameters.
        return Preconditions.e(
                instance.provideUpdateLansaTorSelectedCluster(
                        dataLocker,
                        lansaTorRepository
                )
        );
    }
}
