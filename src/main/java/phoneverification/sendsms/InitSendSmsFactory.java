/*
 * Makes InitSendSms from a SendSmsModule and two providers, in the form of a
 * dagger.internal.Factory. get reads a DataLocker and a VerifySmsCodeRepository from their
 * providers on each call and passes them to the static provideInitSendSms. That method calls the
 * module and fails if it returns null. Instances come only from create, because the constructor is
 * private. Nothing is cached, so each get asks the module again.
 */
package phoneverification.sendsms;

import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneVerificationImpl.pages.sendSms.interactors.InitSendSms;

public final class InitSendSmsFactory implements dagger.internal.Factory<InitSendSms> {
    private final SendSmsModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider;

    private InitSendSmsFactory(SendSmsModule module, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override()
    public InitSendSms get() {
        return provideInitSendSms(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static InitSendSmsFactory create(SendSmsModule module, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<VerifySmsCodeRepository> repositoryProvider) {
        return new InitSendSmsFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static InitSendSms provideInitSendSms(SendSmsModule instance, DataLocker dataLocker, VerifySmsCodeRepository repository) {
        // checkNotNullFromProvides throws when the module method returns null, so get never hands
        // out null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitSendSms(dataLocker, repository));
    }
}
