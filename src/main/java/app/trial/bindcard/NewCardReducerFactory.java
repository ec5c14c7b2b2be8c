/*
 * Supplies a NewCardReducer built from a DataLocker, a NewCardRepository and the validation-error
 * container. create() stores the three providers. get() resolves them in that order on each call
 * and hands them to provideReducer, which delegates to BindNewCardModule.createReducer and throws
 * NullPointerException if it returns null.
 */
package app.trial.bindcard;

import cardPayment.NewCardRepository;
import com.zalmefen.data.container.Container;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.BindNewCard;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.NewCardReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class NewCardReducerFactory implements Factory<NewCardReducer> {
    private final Provider<DataLocker> locker;
    private final Provider<NewCardRepository> repository;
    /**
     * Same container type the controller factory takes, so reducer and controller work on shared
     * validation errors whenever the binding yields one instance.
     */
    private final Provider<Container<List<BindNewCard.CardValidationError>>> container;

    private NewCardReducerFactory(Provider<DataLocker> locker, Provider<NewCardRepository> repository, Provider<Container<List<BindNewCard.CardValidationError>>> container) {
        this.locker = locker;
        this.repository = repository;
        this.container = container;
    }

    public static NewCardReducerFactory create(Provider<DataLocker> locker,
                                               Provider<NewCardRepository> repository,
                                               Provider<Container<List<BindNewCard.CardValidationError>>> container) {
        return new NewCardReducerFactory(locker, repository, container);
    }

    public static NewCardReducer provideReducer(DataLocker locker, NewCardRepository repository,
                                                Container<List<BindNewCard.CardValidationError>> container) {
        return Preconditions.checkNotNullFromProvides(BindNewCardModule.createReducer(locker, repository, container));
    }

    @Override
    public NewCardReducer get() {
        // Nothing is cached here; each call builds a reducer from freshly resolved dependencies.
        return provideReducer(locker.get(), repository.get(), container.get());
    }
}
