/*
 * Builds an InitCertificatesPager from a DataLocker, the certificates repository and the view-side
 * Dependencies via CertificatesPagerModule.INSTANCE.provideInitCertificatesPager, rejecting a null
 * result with NullPointerException. It is the only interactor factory in this component that takes
 * the view, and there the view provider returns the exact object passed to the component's create.
 */
package app.certificates.di;

import com.zalmefen.certificatesPagerImpl.interactors.InitCertificatesPager;
import com.zalmefen.data.repositories.DataLocker;
import app.certificates2.CertificatesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitCertificatesPagerFactory implements Factory<InitCertificatesPager> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<CertificatesRepository> repositoryProvider;

  private final Provider<CertificatesPagerComponent.Dependencies> viewProvider;

  private InitCertificatesPagerFactory(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider,
      Provider<CertificatesPagerComponent.Dependencies> viewProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static InitCertificatesPagerFactory create(Provider<DataLocker> lockerProvider,
      Provider<CertificatesRepository> repositoryProvider,
      Provider<CertificatesPagerComponent.Dependencies> viewProvider) {
    return new InitCertificatesPagerFactory(lockerProvider, repositoryProvider, viewProvider);
  }

  public static InitCertificatesPager newInstance(DataLocker locker,
      CertificatesRepository repository, CertificatesPagerComponent.Dependencies view) {
    return Preconditions.checkNotNullFromProvides(CertificatesPagerModule.INSTANCE.provideInitCertificatesPager(locker, repository, view));
  }

  /**
   * Resolution order is locker, repository, view; a throwing provider stops the later ones, and
   * nothing is built.
   */
  @Override
  public InitCertificatesPager get() {
    return newInstance(lockerProvider.get(), repositoryProvider.get(), viewProvider.get());
  }
}
