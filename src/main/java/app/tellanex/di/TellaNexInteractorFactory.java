/*
 * Produces the TaskVariantState that the controller and reducer factories consume, building it
 * from TaskVariantPreferences via AutoModule.provideTaskVariantContainer.
 */
package app.tellanex.di;

import app.tellanex.cache.TaskVariantPreferences;
import com.zalmefen.torteDor.interactors.TaskVariantState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binds TaskVariantState, though the class and field names speak of an interactor and local
 * storage; wiring matches on the types, not those names.
 */
public final class TellaNexInteractorFactory implements Factory<TaskVariantState> {
    private final AutoModule module;

    /**
     * Yields TaskVariantPreferences, the type TellaNexLocalStorageFactory in this package
     * provides.
     */
    private final Provider<TaskVariantPreferences> localStorageProvider;

    private TellaNexInteractorFactory(AutoModule module,
                                        Provider<TaskVariantPreferences> localStorageProvider) {
        this.module = module;
        this.localStorageProvider = localStorageProvider;
    }

    public static TellaNexInteractorFactory create(AutoModule module,
                                                     Provider<TaskVariantPreferences> localStorageProvider) {
        return new TellaNexInteractorFactory(module, localStorageProvider);
    }

    /**
     * Delegates to provideTaskVariantContainer, whose name differs from this method's; a null
     * result from it throws NullPointerException.
     */
    public static TaskVariantState provideTellaNexInteractor(AutoModule instance,
                                                               TaskVariantPreferences localStorage) {
        return Preconditions.checkNotNullFromProvides(instance.provideTaskVariantContainer(localStorage));
    }

    @Override
    public TaskVariantState get() {
        // Reads the preferences provider and calls the module on every call; nothing is kept.
        return provideTellaNexInteractor(module, localStorageProvider.get());
    }
}
