/*
 * Supplies TaskVariantPreferences from an Android Context and a Gson instance through
 * AutoModule.provideTaskVariantPreferences. TellaNexInteractorFactory takes this preferences type
 * as its input for building TaskVariantState.
 */
package app.tellanex.di;

import android.content.Context;
import app.tellanex.cache.TaskVariantPreferences;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides TaskVariantPreferences without caching, so each get() calls the module with a freshly
 * resolved Context and Gson.
 */
public final class TellaNexLocalStorageFactory implements Factory<TaskVariantPreferences> {
    private final AutoModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private TellaNexLocalStorageFactory(AutoModule module,
                                          Provider<Context> contextProvider,
                                          Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static TellaNexLocalStorageFactory create(AutoModule module,
                                                       Provider<Context> contextProvider,
                                                       Provider<Gson> gsonProvider) {
        return new TellaNexLocalStorageFactory(module, contextProvider, gsonProvider);
    }

    /**
     * Usable without a factory instance. A null result from the module call becomes a
     * NullPointerException.
     */
    public static TaskVariantPreferences provideTellaNexLocalStorage(AutoModule instance,
                                                                       Context context,
                                                                       Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideTaskVariantPreferences(context, gson));
    }

    @Override
    public TaskVariantPreferences get() {
        // Context is resolved before Gson, matching the module method's parameter order.
        return provideTellaNexLocalStorage(module, contextProvider.get(), gsonProvider.get());
    }
}
