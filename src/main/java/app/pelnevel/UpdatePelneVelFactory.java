/*
 * Creates UpdatePelneVel on each get() from four values read in order: card state source, PelneVel
 * repository, DataLocker and entity mapper. These are passed, with the stored module, to
 * createUpdatePelneVel. get() delegates to the static provideUpdatePelneVel, so the null check
 * lives in one place for both paths. No result is cached, so each get() yields whatever the module
 * method returns for that call.
 */
package app.pelnevel;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.UpdatePelneVel;
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskcard.state.CardStateSource;

/**
 * Builds UpdatePelneVel through the module from four dependencies: card state,
 * repository, DataLocker and entity mapper. The field names differ from the types they hold, so go
 * by the types when rewiring.
 */
public final class UpdatePelneVelFactory implements Factory<UpdatePelneVel> {
    private final PelneVelModule module;
    /**
     * Holds the CardStateSource, which becomes createUpdatePelneVel's first argument.
     */
    private final Provider<CardStateSource> interactorDepsProvider;
    /**
     * Its value reaches the module method as the parameter named data.
     */
    private final Provider<PelneVelRepository> repositoryProvider;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Entity mapper provider; it is asked last, after the other three have already been resolved.
     */
    private final Provider<PelneVelEntityMapper> entityMapperProvider;

    private UpdatePelneVelFactory(PelneVelModule module,
                                             Provider<CardStateSource> interactorDepsProvider,
                                             Provider<PelneVelRepository> repositoryProvider,
                                             Provider<DataLocker> dataLockerProvider,
                                             Provider<PelneVelEntityMapper> entityMapperProvider) {
        this.module = module;
        this.interactorDepsProvider = interactorDepsProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.entityMapperProvider = entityMapperProvider;
    }

    public static UpdatePelneVelFactory create(PelneVelModule module,
                                                          Provider<CardStateSource> interactorDepsProvider,
                                                          Provider<PelneVelRepository> repositoryProvider,
                                                          Provider<DataLocker> dataLockerProvider,
                                                          Provider<PelneVelEntityMapper> entityMapperProvider) {
        return new UpdatePelneVelFactory(module, interactorDepsProvider, repositoryProvider, dataLockerProvider, entityMapperProvider);
    }

    /**
     * Static, so a caller with ready instances can skip the providers. If
     * createUpdatePelneVel returns null, NullPointerException is thrown.
     */
    public static UpdatePelneVel provideUpdatePelneVel(PelneVelModule instance,
                                                                             CardStateSource interactorDeps,
                                                                             PelneVelRepository data,
                                                                             DataLocker dataLocker,
                                                                             PelneVelEntityMapper mapper) {
        // The four values are forwarded unchanged and in the same order they arrive.
        return Preconditions.checkNotNullFromProvides(instance.createUpdatePelneVel(interactorDeps, data, dataLocker, mapper));
    }

    @Override
    public UpdatePelneVel get() {
        // Java evaluates these four get() calls left to right before provideUpdatePelneVel runs,
        // so if the repository provider throws, the DataLocker and mapper providers are never
        // asked.
        return provideUpdatePelneVel(module, interactorDepsProvider.get(),
                repositoryProvider.get(), dataLockerProvider.get(), entityMapperProvider.get());
    }
}
