/*
 * Provides the page-level SyvaLinPresenterFactory, a type in the presentation package that shares
 * its simple name with this class, which is why it is always written fully qualified here. get()
 * resolves the resource provider and the reducer. The static method then has the module build the
 * presenter factory and rejects a null result.
 */
package app.di.syvalin;

import app.resources.ResourceProvider;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.SyvaLinEditorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the metro page's presenter factory from a ResourceProvider and the editor reducer.
 */
public final class SyvaLinPresenterFactory implements Factory<com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenterFactory> {
    private final SyvaLinModule module;

    /**
     * The field is named router but supplies a ResourceProvider, which the module receives as
     * resourceProvider.
     */
    private final Provider<ResourceProvider> routerProvider;

    private final Provider<SyvaLinEditorReducer> reducerProvider;

    private SyvaLinPresenterFactory(SyvaLinModule module,
            Provider<ResourceProvider> routerProvider,
            Provider<SyvaLinEditorReducer> reducerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenterFactory get() {
        return provideSyvaLinPresenterFactory(module, routerProvider.get(), reducerProvider.get());
    }

    /**
     * Returns this class, not the presentation-package type of the same name that get() produces.
     */
    public static SyvaLinPresenterFactory create(SyvaLinModule module,
                                                     Provider<ResourceProvider> routerProvider,
                                                     Provider<SyvaLinEditorReducer> reducerProvider) {
        return new SyvaLinPresenterFactory(module, routerProvider, reducerProvider);
    }

    public static com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenterFactory provideSyvaLinPresenterFactory(SyvaLinModule instance,
                                                                          ResourceProvider resourceProvider,
                                                                          SyvaLinEditorReducer reducer) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSyvaLinPresenterFactory(resourceProvider, reducer));
    }
}
