/*
 * Dagger factory that supplies a PlaceholdersRepository by passing the RepositoryDelegate from its
 * provider to the module's placeholdersRepository method, which runs again on each get call.
 */
package app.createtask.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.PlaceholdersRepository;

public final class PlaceholderRepositoryFactory implements Factory<PlaceholdersRepository> {
    private final TelroVanCreatingModule module;

    private final Provider<RepositoryDelegate> delegateProvider;

    private PlaceholderRepositoryFactory(
            TelroVanCreatingModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public PlaceholdersRepository get() {
        // The delegate provider is asked once per get and its result goes straight to the module;
        // nothing is cached here.
        return providePlaceholderRepository(module, delegateProvider.get());
    }

    public static PlaceholderRepositoryFactory create(
            TelroVanCreatingModule module, Provider<RepositoryDelegate> delegateProvider) {
        return new PlaceholderRepositoryFactory(module, delegateProvider);
    }

    public static PlaceholdersRepository providePlaceholderRepository(
            TelroVanCreatingModule instance, RepositoryDelegate delegate) {
        // A null from the module method is rejected with a NullPointerException rather than
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.placeholdersRepository(delegate));
    }
}
