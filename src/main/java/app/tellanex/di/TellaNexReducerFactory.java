/*
 * Builds the TellaNexReducer from five inputs: a DataLocker, both repositories, the
 * TaskVariantState and AppSettings. get() resolves them in field order and passes them to the
 * static provideTellaNexReducer. That method delegates to AutoModule.provideTellaNexReducer and
 * rejects null. The controller and store factories in this package both take the reducer type this
 * yields.
 */
package app.tellanex.di;

import app.prefs.AppSettings;
import app.tellanex.cache.TellaNexRepository;
import app.tellanex.cache.TellaNexSearchRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.interactors.TellaNexReducer;
import com.zalmefen.torteDor.interactors.TaskVariantState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides TellaNexReducer. The same type is injected into both the controller factory and the
 * store factory. With no caching here, each of those gets its own module call unless the provider
 * handed to them is scoped.
 */
public final class TellaNexReducerFactory implements Factory<TellaNexReducer> {
    /**
     * Module whose provideTellaNexReducer constructs the reducer.
     */
    private final AutoModule module;

    /**
     * DataLocker source; the same type also goes into InitTellaNex, UpdateTellaNex and
     * UpdateSearchTellaNex.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Yields TellaNexSearchRepository, the search repository.
     */
    private final Provider<TellaNexSearchRepository> dataSourceProvider;

    /**
     * Yields TaskVariantState, whatever the field name suggests.
     */
    private final Provider<TaskVariantState> interactorProvider;

    /**
     * Yields AppSettings, whatever the field name suggests; the controller factory holds its own
     * AppSettings provider.
     */
    private final Provider<AppSettings> navigatorProvider;

    /**
     * Yields TellaNexRepository, the non-search repository.
     */
    private final Provider<TellaNexRepository> repositoryProvider;

    /**
     * Only stores references; nothing is resolved until get().
     */
    private TellaNexReducerFactory(AutoModule module,
                                     Provider<DataLocker> dataLockerProvider,
                                     Provider<TellaNexSearchRepository> dataSourceProvider,
                                     Provider<TaskVariantState> interactorProvider,
                                     Provider<AppSettings> navigatorProvider,
                                     Provider<TellaNexRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The only public way to get an instance; each call returns a new factory over the given
     * providers.
     */
    public static TellaNexReducerFactory create(AutoModule module,
                                                  Provider<DataLocker> dataLockerProvider,
                                                  Provider<TellaNexSearchRepository> dataSourceProvider,
                                                  Provider<TaskVariantState> interactorProvider,
                                                  Provider<AppSettings> navigatorProvider,
                                                  Provider<TellaNexRepository> repositoryProvider) {
        return new TellaNexReducerFactory(module, dataLockerProvider, dataSourceProvider, interactorProvider, navigatorProvider, repositoryProvider);
    }

    public static TellaNexReducer provideTellaNexReducer(AutoModule instance,
                                                               DataLocker dataLocker,
                                                               TellaNexSearchRepository dataSource,
                                                               TaskVariantState interactor,
                                                               AppSettings navigator,
                                                               TellaNexRepository repository) {
        // Arguments follow AutoModule.provideTellaNexReducer positionally. All five types
        // differ, so a reordering will not compile silently. A null result fails with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTellaNexReducer(dataLocker, dataSource, interactor, navigator, repository));
    }

    @Override
    public TellaNexReducer get() {
        // All five providers are read on every call. If one throws, the ones before it have
        // already run and the module is not called.
        return provideTellaNexReducer(module, dataLockerProvider.get(), dataSourceProvider.get(), interactorProvider.get(), navigatorProvider.get(), repositoryProvider.get());
    }
}
