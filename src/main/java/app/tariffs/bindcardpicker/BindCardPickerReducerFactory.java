/*
 * Builds a BindCardPickerReducer for Dagger from a DataLocker and a CardsRepository through
 * BindCardPickerModule.provideReducer. The controller and presenter factories in this package both
 * take a reducer of this type.
 */
package app.tariffs.bindcardpicker;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.BindCardPickerReducer;

import app.tariffs.cache.CardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code BindCardPickerReducer} for module {@code BindCardPickerModule}
 */
public final class BindCardPickerReducerFactory implements Factory<BindCardPickerReducer> {

    private final BindCardPickerModule module;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Despite its name, this supplies the CardsRepository; InitBindCardPickerFactory takes the
     * same type.
     */
    private final Provider<CardsRepository> interactorProvider;

    private BindCardPickerReducerFactory(BindCardPickerModule module, Provider<DataLocker> lockerProvider, Provider<CardsRepository> interactorProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.interactorProvider = interactorProvider;
    }

    public static BindCardPickerReducerFactory create(BindCardPickerModule module, Provider<DataLocker> lockerProvider, Provider<CardsRepository> interactorProvider) {
        return new BindCardPickerReducerFactory(module, lockerProvider, interactorProvider);
    }

    public static BindCardPickerReducer provideReducer(BindCardPickerModule instance, DataLocker locker, CardsRepository interactor) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(locker, interactor));
    }

    @Override
    public BindCardPickerReducer get() {
        // Resolves both providers and builds the reducer again on each call.
        return provideReducer(module, lockerProvider.get(), interactorProvider.get());
    }
}
