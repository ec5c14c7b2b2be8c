/*
 * Builds an UpdateCertificatesPager by passing a DataLocker and the certificates repository to
 * CertificatesPagerModule.INSTANCE.provideUpdateCertificatesPager; a null return becomes a
 * NullPointerException in newInstance. Its inputs match those of the reducer and
 * GetInitialCertificatesPagerInfo, and within one component all three receive the same cached
 * repository.
 */
package app.certificates.di;

import com.zalmefen.certificatesPagerImpl.interactors.UpdateCertificatesPager;
import com.zalmefen.data.repositories.DataLocker;
import app.certificates2.CertificatesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateCertificatesPagerFactory implements Factory<UpdateCertificatesPager> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<CertificatesRepository> repositoryProvider;

  private UpdateCertificatesPagerFactory(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateCertificatesPagerFactory create(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider) {
    return new UpdateCertificatesPagerFactory(lockerProvider, repositoryProvider);
  }

  public static UpdateCertificatesPager newInstance(DataLocker locker,
      CertificatesRepository repository) {
    return Preconditions.checkNotNullFromProvides(CertificatesPagerModule.INSTANCE.provideUpdateCertificatesPager(locker, repository));
  }

  /**
   * Runs once per component because of the DoubleCheck wrapper there; called directly, it builds a
   * fresh interactor each time.
   */
  @Override
  public UpdateCertificatesPager get() {
    return newInstance(lockerProvider.get(), repositoryProvider.get());
  }
}
