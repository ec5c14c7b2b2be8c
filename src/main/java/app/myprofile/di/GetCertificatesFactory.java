/*
 * Supplies the profile-layer GetCertificates interactor by passing a DataLocker and a
 * CertificateRepository to MyProfileModule.provideGetCertificates. Each get() pulls both
 * dependencies and builds a fresh interactor; MyProfileComponent wraps this factory in DoubleCheck
 * so that one instance serves the whole component.
 */
package app.myprofile.di;

import myprofile.CertificateRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.myProfileImpl.interactor.GetCertificates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCertificatesFactory implements Factory<GetCertificates> {
    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<CertificateRepository> dataSourceProvider;

    private GetCertificatesFactory(Provider<DataLocker> dataLockerProvider,
            Provider<CertificateRepository> dataSourceProvider) {
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static GetCertificatesFactory create(Provider<DataLocker> dataLockerProvider,
            Provider<CertificateRepository> dataSourceProvider) {
        return new GetCertificatesFactory(dataLockerProvider, dataSourceProvider);
    }

    public static GetCertificates provideInstance(DataLocker dataLocker,
            CertificateRepository dataSource) {
        // Throws NullPointerException if the module method returns null, so a consumer never
        // receives null from here.
        return Preconditions.checkNotNullFromProvides(MyProfileModule.provideGetCertificates(dataLocker, dataSource));
    }

    @Override
    public GetCertificates get() {
        return provideInstance(dataLockerProvider.get(), dataSourceProvider.get());
    }
}
