/*
 * Adapts the static RaltaNoModule.provideReducer to Dagger, building a NewCardReducer from five
 * inputs: card payment init info, a DataLocker, a CardRepository, an InitInfo and a container of
 * UploadNewCard validation errors. create() captures the five providers. Each get() resolves them
 * left to right and forwards to the static provideReducer, which rejects a null result.
 */
package raltano.di;

import com.zalmefen.cardpaymentImpl.pages.newCard.data.InitInfo;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.NewCardReducer;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.UploadNewCard;
import com.zalmefen.data.container.Container;
import com.zalmefen.data.repositories.DataLocker;

import app.cardinit.CardPaymentInitInfo;
import payment.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

/**
 * Dagger factory for NewCardReducer. Note that mapperProvider supplies a CardRepository and
 * dataProvider supplies the InitInfo built from the payment request.
 */
public final class NewCardReducerFactory implements Factory<NewCardReducer> {
    private final Provider<CardPaymentInitInfo> sourceProvider;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<CardRepository> mapperProvider;

    /**
     * NewCardDataFactory in this package builds an InitInfo from a RaltaNoRequest. Which source
     * backs this provider is decided by whoever calls create().
     */
    private final Provider<InitInfo> dataProvider;

    /**
     * The same container type is injected into RaltaNoControllerFactory. Neither factory caches,
     * so whether both receive one shared instance depends on the providers passed to their
     * create() methods.
     */
    private final Provider<Container<List<UploadNewCard.ValidationError>>> containerProvider;

    private NewCardReducerFactory(Provider<CardPaymentInitInfo> sourceProvider,
            Provider<DataLocker> dataLockerProvider, Provider<CardRepository> mapperProvider,
            Provider<InitInfo> dataProvider,
            Provider<Container<List<UploadNewCard.ValidationError>>> containerProvider) {
        this.sourceProvider = sourceProvider; 
        this.dataLockerProvider = dataLockerProvider; 
        this.mapperProvider = mapperProvider; 
        this.dataProvider = dataProvider; 
        this.containerProvider = containerProvider; 
    }

    @Override
    public NewCardReducer get() {
        return provideReducer(sourceProvider.get(), dataLockerProvider.get(), mapperProvider.get(), dataProvider.get(), containerProvider.get());
    }

    public static NewCardReducerFactory create(Provider<CardPaymentInitInfo> sourceProvider,
            Provider<DataLocker> dataLockerProvider, Provider<CardRepository> mapperProvider,
            Provider<InitInfo> dataProvider,
            Provider<Container<List<UploadNewCard.ValidationError>>> containerProvider) {
        return new NewCardReducerFactory(sourceProvider, dataLockerProvider, mapperProvider, dataProvider, containerProvider);
    }

    public static NewCardReducer provideReducer(CardPaymentInitInfo source,
            DataLocker dataLocker, CardRepository mapper, InitInfo data,
            Container<List<UploadNewCard.ValidationError>> container) {
        return Preconditions.checkNotNullFromProvides(RaltaNoModule.provideReducer(source, dataLocker, mapper, data, container));
    }
}
