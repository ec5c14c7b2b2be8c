/*
 * Builds a BindCardPickerFactory for Dagger from a BindCardPickerReducer and a ResourceProvider by
 * calling BindCardPickerModule.provideFactory. BindCardPickerReducerFactory produces this reducer
 * type, and the controller factory takes the same type, so both can draw on one reducer binding.
 */
package app.tariffs.bindcardpicker;

import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.BindCardPickerReducer;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerFactory;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code BindCardPickerFactory} for module {@code BindCardPickerModule}
 */
public final class BindCardPickerPresenterFactory implements Factory<BindCardPickerFactory> {

    private final BindCardPickerModule module;

    private final Provider<BindCardPickerReducer> reducerProvider;

    /**
     * Supplies the ResourceProvider, which is the module's second argument.
     */
    private final Provider<ResourceProvider> presenterDependencyProvider;

    private BindCardPickerPresenterFactory(BindCardPickerModule module, Provider<BindCardPickerReducer> reducerProvider, Provider<ResourceProvider> presenterDependencyProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.presenterDependencyProvider = presenterDependencyProvider;
    }

    public static BindCardPickerPresenterFactory create(BindCardPickerModule module, Provider<BindCardPickerReducer> reducerProvider, Provider<ResourceProvider> presenterDependencyProvider) {
        return new BindCardPickerPresenterFactory(module, reducerProvider, presenterDependencyProvider);
    }

    public static BindCardPickerFactory providePresenter(BindCardPickerModule instance, BindCardPickerReducer reducer, ResourceProvider presenterDependency) {
        // The module method called here is provideFactory, not providePresenter; a null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFactory(reducer, presenterDependency));
    }

    @Override
    public BindCardPickerFactory get() {
        // Resolves both providers on every call.
        return providePresenter(module, reducerProvider.get(), presenterDependencyProvider.get());
    }
}
