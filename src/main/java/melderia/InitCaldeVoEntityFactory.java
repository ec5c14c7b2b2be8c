/*
 * Builds InitCaldeVoEntity by resolving seven providers and passing the results to the module's
 * provideInitCaldeVoEntity. The constructor, create(), the static helper and get() all keep one
 * parameter order, which is also the order the module method receives its arguments. The module is
 * shared across builds and nothing is cached here, so each get() asks every provider again.
 */
package melderia;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.InitCaldeVoEntity;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.config.GetCards;
import com.zalmefen.network.interactors.tasks.GetEscrowTerms;
import com.zalmefen.network.interactors.tasks.GetTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.results.EscrowConfigLoader;
import featuring.FeaturingManager;
import paymentrepository.PaymentRepository;

/**
 * Supplies InitCaldeVoEntity, which has the widest set of inputs among the
 * interactors here: locker, repository, escrow config loader, task, cards, featuring manager and
 * escrow terms.
 */
public final class InitCaldeVoEntityFactory implements Factory<InitCaldeVoEntity> {

    /**
     * Module whose provideInitCaldeVoEntity does the actual construction on every get().
     */
    private final CaldeVoModule module;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<PaymentRepository> repositoryProvider;
    private final Provider<EscrowConfigLoader> escrowConfigLoaderProvider;
    private final Provider<GetTask> taskProvider;
    private final Provider<GetCards> cardsProvider;
    private final Provider<FeaturingManager> featuringManagerProvider;
    private final Provider<GetEscrowTerms> termsProvider;

    /**
     * Private, so instances come only through create(). Every provider is stored unchecked, so a
     * null one throws only when get() calls it.
     */
    private InitCaldeVoEntityFactory(final CaldeVoModule module,
            final Provider<DataLocker> lockerProvider,
            final Provider<PaymentRepository> repositoryProvider,
            final Provider<EscrowConfigLoader> escrowConfigLoaderProvider,
            final Provider<GetTask> taskProvider,
            final Provider<GetCards> cardsProvider,
            final Provider<FeaturingManager> featuringManagerProvider,
            final Provider<GetEscrowTerms> termsProvider
    ) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.escrowConfigLoaderProvider = escrowConfigLoaderProvider;
        this.taskProvider = taskProvider;
        this.cardsProvider = cardsProvider;
        this.featuringManagerProvider = featuringManagerProvider;
        this.termsProvider = termsProvider;
    }

    /**
     * Static entry point taking the module and then the seven providers. Swapping two arguments of
     * different types fails to compile, but the order must still match the constructor's.
     */
    public static InitCaldeVoEntityFactory create(final CaldeVoModule module,
            final Provider<DataLocker> lockerProvider,
            final Provider<PaymentRepository> repositoryProvider,
            final Provider<EscrowConfigLoader> escrowConfigLoaderProvider,
            final Provider<GetTask> taskProvider,
            final Provider<GetCards> cardsProvider,
            final Provider<FeaturingManager> featuringManagerProvider,
            final Provider<GetEscrowTerms> termsProvider) {
        return new InitCaldeVoEntityFactory(module,
                lockerProvider,
                repositoryProvider,
                escrowConfigLoaderProvider,
                taskProvider,
                cardsProvider,
                featuringManagerProvider,
                termsProvider);
    }

    /**
     * For callers that already hold all seven instances. Each is forwarded unchanged, in this
     * order, to the module.
     */
    public static InitCaldeVoEntity provideInitCaldeVoEntity(final CaldeVoModule module,
            final DataLocker locker,
            final PaymentRepository repository,
            final EscrowConfigLoader escrowConfigLoader,
            final GetTask getTask,
            final GetCards getCards,
            final FeaturingManager featuringManager,
            final GetEscrowTerms getEscrowTerms) {
        // Throws NullPointerException if provideInitCaldeVoEntity returns null.
        return Preconditions.checkNotNullFromProvides(module.provideInitCaldeVoEntity(locker,
                repository,
                escrowConfigLoader,
                getTask,
                getCards,
                featuringManager,
                getEscrowTerms));
    }

    @Override
    public InitCaldeVoEntity get() {
        // Java resolves these arguments left to right, starting with the locker provider and
        // ending with the escrow-terms provider. If one get() throws, the providers after it are
        // never asked and no entity is built. A normal call therefore makes seven provider calls
        // and one module call.
        return provideInitCaldeVoEntity(module,
                lockerProvider.get(),
                repositoryProvider.get(),
                escrowConfigLoaderProvider.get(),
                taskProvider.get(),
                cardsProvider.get(),
                featuringManagerProvider.get(),
                termsProvider.get());
    }
}
