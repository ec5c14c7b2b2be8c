/*
 * Builds the picker's DeleteCard for Dagger by combining an InitBindCardPicker and a network-layer
 * DeleteCard in BindCardPickerModule.provideDeleteCard. Two classes named DeleteCard are involved:
 * the imported one is the product, and the fully qualified one from the network package is an
 * input.
 */
package app.tariffs.bindcardpicker;

import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.DeleteCard;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.InitBindCardPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code DeleteCard} for module {@code BindCardPickerModule}
 */
public final class DeleteCardFactory implements Factory<DeleteCard> {

    private final BindCardPickerModule module;

    private final Provider<InitBindCardPicker> initPickerProvider;

    /**
     * Holds the network DeleteCard by its full name, which must stay qualified because the simple
     * name DeleteCard already refers to the imported picker type.
     */
    private final Provider<com.zalmefen.network.interactors.money.DeleteCard> networkDeleteCardProvider;

    private DeleteCardFactory(BindCardPickerModule module, Provider<InitBindCardPicker> initPickerProvider, Provider<com.zalmefen.network.interactors.money.DeleteCard> networkDeleteCardProvider) {
        this.module = module;
        this.initPickerProvider = initPickerProvider;
        this.networkDeleteCardProvider = networkDeleteCardProvider;
    }

    public static DeleteCardFactory create(BindCardPickerModule module, Provider<InitBindCardPicker> initPickerProvider, Provider<com.zalmefen.network.interactors.money.DeleteCard> networkDeleteCardProvider) {
        return new DeleteCardFactory(module, initPickerProvider, networkDeleteCardProvider);
    }

    public static DeleteCard provideDeleteCard(BindCardPickerModule instance, InitBindCardPicker init, com.zalmefen.network.interactors.money.DeleteCard networkDeleteCard) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDeleteCard(init, networkDeleteCard));
    }

    @Override
    public DeleteCard get() {
        // Both providers are resolved on each call.
        return provideDeleteCard(module, initPickerProvider.get(), networkDeleteCardProvider.get());
    }
}
