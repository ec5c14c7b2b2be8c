/*
 * Produces SetPaymentLaterBannerHidden objects for a Dagger graph by calling the step module's
 * provideSetPaymentLaterBannerHidden with a DataLocker and an IxsaRaRepository. create only stores
 * the module and the two providers. Each get() resolves both providers and hands the values to
 * newInstance, which performs the module call and the null check.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPaymentLaterBannerHidden;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetPaymentLaterBannerHiddenFactory implements Factory<SetPaymentLaterBannerHidden> {
    private final IxsaRaStepModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> dataSourceProvider;

    private SetPaymentLaterBannerHiddenFactory(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public SetPaymentLaterBannerHidden get() {
        // Both providers are resolved anew on every call, dataLockerProvider first. Sharing of the
        // DataLocker or repository between results therefore follows the providers' scoping.
        return newInstance(module, dataLockerProvider.get(), dataSourceProvider.get());
    }

    public static SetPaymentLaterBannerHiddenFactory create(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider) {
        // The constructor is private, so this is the only way to obtain the factory. No argument
        // is validated at this point.
        return new SetPaymentLaterBannerHiddenFactory(module, dataLockerProvider, dataSourceProvider);
    }

    public static SetPaymentLaterBannerHidden newInstance(
            IxsaRaStepModule instance,
            DataLocker dataLocker,
            IxsaRaRepository dataSource) {
        // A null from the module method surfaces as a NullPointerException from
        // checkNotNullFromProvides rather than as a null result.
        return Preconditions.checkNotNullFromProvides(instance.provideSetPaymentLaterBannerHidden(dataLocker, dataSource));
    }
}
