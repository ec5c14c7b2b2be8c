/*
 * Supplies the GetRecoverPasswordInfo interactor by taking a DataLocker and a
 * RecoverPasswordRepository from their providers and passing them to the module's
 * provideGetRecoverPasswordInfo. Each get() repeats both lookups, and the static method can be
 * called directly with resolved objects.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.GetRecoverPasswordInfo;
import com.zalmefen.data.repositories.DataLocker;

import auth.recoverpassword.RecoverPasswordRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetRecoverPasswordInfoFactory implements Factory<GetRecoverPasswordInfo> {
    private final RecoverPasswordModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<RecoverPasswordRepository> repositoryProvider;

    /**
     * Only stores references; create is the sole way to get an instance.
     */
    private GetRecoverPasswordInfoFactory(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetRecoverPasswordInfo get() {
        // DataLocker is resolved before the repository, matching the module method's parameter
        // order; a failure in the first lookup skips the second.
        return provideGetRecoverPasswordInfo(
                module,
                dataLockerProvider.get(),
                repositoryProvider.get());
    }

    public static GetRecoverPasswordInfoFactory create(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        return new GetRecoverPasswordInfoFactory(module,
                dataLockerProvider,
                repositoryProvider);
    }

    public static GetRecoverPasswordInfo provideGetRecoverPasswordInfo(RecoverPasswordModule instance, DataLocker dataLocker, RecoverPasswordRepository repository) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideGetRecoverPasswordInfo(dataLocker, repository));
    }
}
