/*
 * Builds a GetInitialCertificatesPagerInfo by passing a DataLocker and the certificates repository
 * to CertificatesPagerModule.INSTANCE.provideGetInitialCertificatesPagerInfo, and throws
 * NullPointerException if that returns null. Providers are resolved only in get(), locker first.
 * The component wraps this factory in DoubleCheck, so the repository it receives is the same one
 * the reducer and the other interactors get.
 */
package app.certificates.di;

import com.zalmefen.certificatesPagerImpl.interactors.GetInitialCertificatesPagerInfo;
import com.zalmefen.data.repositories.DataLocker;
import app.certificates2.CertificatesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetInitialCertificatesPagerInfoFactory implements Factory<GetInitialCertificatesPagerInfo> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<CertificatesRepository> repositoryProvider;

  private GetInitialCertificatesPagerInfoFactory(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetInitialCertificatesPagerInfoFactory create(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider) {
    return new GetInitialCertificatesPagerInfoFactory(lockerProvider, repositoryProvider);
  }

  public static GetInitialCertificatesPagerInfo newInstance(DataLocker locker,
      CertificatesRepository repository) {
    return Preconditions.checkNotNullFromProvides(CertificatesPagerModule.INSTANCE.provideGetInitialCertificatesPagerInfo(locker, repository));
  }

  /**
   * Each call asks both providers again and builds a new interactor; no caching happens here.
   */
  @Override
  public GetInitialCertificatesPagerInfo get() {
    return newInstance(lockerProvider.get(), repositoryProvider.get());
  }
}
