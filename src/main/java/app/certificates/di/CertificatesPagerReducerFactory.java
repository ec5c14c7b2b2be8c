/*
 * Builds the pager reducer from a DataLocker and the certificates repository via
 * CertificatesPagerModule.INSTANCE.provideReducer, and throws NullPointerException if the module
 * returns null. get() resolves the locker before the repository on every call. The component
 * caches the result with DoubleCheck, so one reducer serves both the controller and the presenter
 * factory.
 */
package app.certificates.di;

import com.zalmefen.certificatesPagerImpl.interactors.CertificatesPagerReducer;
import com.zalmefen.data.repositories.DataLocker;
import app.certificates2.CertificatesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CertificatesPagerReducerFactory implements Factory<CertificatesPagerReducer> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<CertificatesRepository> repositoryProvider;

  private CertificatesPagerReducerFactory(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static CertificatesPagerReducerFactory create(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider) {
    return new CertificatesPagerReducerFactory(lockerProvider, repositoryProvider);
  }

  public static CertificatesPagerReducer newInstance(DataLocker locker,
      CertificatesRepository repository) {
    return Preconditions.checkNotNullFromProvides(CertificatesPagerModule.INSTANCE.provideReducer(locker, repository));
  }

  @Override
  public CertificatesPagerReducer get() {
    return newInstance(lockerProvider.get(), repositoryProvider.get());
  }
}
