/*
 * Dagger factory for ValidationParamsRepository, built from a single RepositoryDelegate. get()
 * takes a delegate from the provider and passes it to newRepositoryBinding, which asks the module
 * for the repository. create builds a new factory around the given provider each time it is
 * called.
 */
package app.welsazo;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import validationparams.ValidationParamsRepository;

public final class ValidationParamsRepository_Factory implements Factory<ValidationParamsRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;

    private ValidationParamsRepository_Factory(Provider<RepositoryDelegate> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static ValidationParamsRepository_Factory create(Provider<RepositoryDelegate> delegateProvider) {
        return new ValidationParamsRepository_Factory(delegateProvider);
    }

    public static ValidationParamsRepository newRepositoryBinding(RepositoryDelegate repositoryDelegate) {
        // Goes through DalbeDexModule.INSTANCE, unlike the static provide calls in the
        // sibling factories. Throws NullPointerException if the result is null.
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.INSTANCE.provideRepository(repositoryDelegate));
    }

    @Override
    public ValidationParamsRepository get() {
        // Nothing is cached: each get() returns whatever provideRepository yields for the delegate
        // the provider currently supplies.
        return newRepositoryBinding(this.delegateProvider.get());
    }
}
