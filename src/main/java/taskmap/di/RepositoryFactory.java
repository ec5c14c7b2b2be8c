/*
 * Produces LansaTorRepository by passing a RepositoryDelegate to the module. create stores the
 * module and the provider. get() resolves the delegate at call time, and the static
 * provideRepository forwards it and returns the module's value through Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskmap.LansaTorRepository;

/**
 * Supplies LansaTorRepository from a RepositoryDelegate. The module method actually called is
 * provideLansaTorSelectedClusterRepository, so renaming it means changing the call at the
 * bottom. UpdateSelectedClusterFactory consumes this type.
 */
public final class RepositoryFactory implements Factory<LansaTorRepository> {
    private final LansaTorModule component;

    /**
     * Resolved only inside get(). Building the factory never touches it.
     */
    private final Provider<RepositoryDelegate> delegateProvider;

    private RepositoryFactory(
            LansaTorModule component,
            Provider<RepositoryDelegate> delegateProvider
    ) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public LansaTorRepository get() {
        // Every call resolves a delegate and asks the module again, and nothing is kept between
        // calls.
        return provideRepository(
                component,
                delegateProvider.get()
        );
    }

    public static RepositoryFactory create(
            LansaTorModule component,
            Provider<RepositoryDelegate> delegateProvider
    ) {
        return new RepositoryFactory(
                component,
                delegateProvider
        );
    }

    /**
     * Static form for a caller that already holds a RepositoryDelegate.
     */
    public static LansaTorRepository provideRepository(
            LansaTorModule instance,
            RepositoryDelegate repositoryDelegate
    ) {
        return Preconditions.e(
                instance.provideLansaTorSelectedClusterRepository(
                        repositoryDelegate
                )
        );
    }
}
