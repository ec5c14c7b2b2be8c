/*
 * Supplies the ValidateEmailRecoverPassword interactor by resolving a DataLocker and the
 * RecoverPasswordRepository and passing them to the module's provideValidateEmailRecoverPassword.
 * It follows the same create-then-get sequence as the other recover-password factories. create
 * only records the module and providers, and each get() performs both lookups afresh before
 * delegating to the static method.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ValidateEmailRecoverPassword;
import com.zalmefen.data.repositories.DataLocker;

import auth.recoverpassword.RecoverPasswordRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValidateEmailRecoverPasswordFactory implements Factory<ValidateEmailRecoverPassword> {
    /**
     * Module reference reused for every get(); the two data inputs are the only values fetched per
     * call.
     */
    private final RecoverPasswordModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<RecoverPasswordRepository> repositoryProvider;

    private ValidateEmailRecoverPasswordFactory(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ValidateEmailRecoverPassword get() {
        return provideValidateEmailRecoverPassword(
                module,
                dataLockerProvider.get(),
                repositoryProvider.get());
    }

    public static ValidateEmailRecoverPasswordFactory create(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        return new ValidateEmailRecoverPasswordFactory(module,
                dataLockerProvider,
                repositoryProvider);
    }

    public static ValidateEmailRecoverPassword provideValidateEmailRecoverPassword(
            RecoverPasswordModule instance,
            DataLocker dataLocker,
            RecoverPasswordRepository repository) {
        // checkNotNullFromProvides throws a NullPointerException if the module yields null, so the
        // returned interactor is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideValidateEmailRecoverPassword(dataLocker, repository));
    }
}
