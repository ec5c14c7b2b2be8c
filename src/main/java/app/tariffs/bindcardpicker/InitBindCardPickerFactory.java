/*
 * Builds an InitBindCardPicker for Dagger from a DataLocker, a CardsRepository and a GetCardList
 * through BindCardPickerModule.provideInitBindCardPicker. DeleteCardFactory and
 * BindCardPickerControllerFactory both take an InitBindCardPicker provider as input.
 */
package app.tariffs.bindcardpicker;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.money.GetCardList;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.InitBindCardPicker;

import app.tariffs.cache.CardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code InitBindCardPicker} for module {@code BindCardPickerModule}
 */
public final class InitBindCardPickerFactory implements Factory<InitBindCardPicker> {

    private final BindCardPickerModule module;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Supplies the CardsRepository, the same type the reducer factory takes.
     */
    private final Provider<CardsRepository> repositoryProvider;

    /**
     * Supplies GetCardList from the network interactors package.
     */
    private final Provider<GetCardList> getCardListProvider;

    private InitBindCardPickerFactory(BindCardPickerModule module, Provider<DataLocker> lockerProvider, Provider<CardsRepository> repositoryProvider, Provider<GetCardList> getCardListProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.getCardListProvider = getCardListProvider;
    }

    public static InitBindCardPickerFactory create(BindCardPickerModule module, Provider<DataLocker> lockerProvider, Provider<CardsRepository> repositoryProvider, Provider<GetCardList> getCardListProvider) {
        return new InitBindCardPickerFactory(module, lockerProvider, repositoryProvider, getCardListProvider);
    }

    public static InitBindCardPicker provideInitPicker(BindCardPickerModule instance, DataLocker locker, CardsRepository cardsRepository, GetCardList getCardList) {
        // The module method called here is provideInitBindCardPicker; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideInitBindCardPicker(locker, cardsRepository, getCardList));
    }

    @Override
    public InitBindCardPicker get() {
        // Resolves all three providers on every call.
        return provideInitPicker(module, lockerProvider.get(), repositoryProvider.get(), getCardListProvider.get());
    }
}
