/*
 * Turns a RepositoryDelegate into a CertificatesRepository and throws NullPointerException if the
 * module method returns null. In the component it is wrapped in DoubleCheck.provider, so the
 * delegate is asked for once, and the single repository is shared by the reducer and all three
 * interactor factories.
 */
package app.certificates.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.certificates2.CertificatesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The certificates repository comes from a RepositoryDelegate through
 * CertificatesPagerModule.INSTANCE.provideRepository. The delegate is fetched only when get() runs.
 */
public final class DelegatingRepositoryFactory implements Factory<CertificatesRepository> {
  private final Provider<RepositoryDelegate> delegateProvider;

  private DelegatingRepositoryFactory(Provider<RepositoryDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static DelegatingRepositoryFactory create(Provider<RepositoryDelegate> delegateProvider) {
    return new DelegatingRepositoryFactory(delegateProvider);
  }

  public static CertificatesRepository newInstance(RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(CertificatesPagerModule.INSTANCE.provideRepository(delegate));
  }

  @Override
  public CertificatesRepository get() {
    return newInstance(delegateProvider.get());
  }
}
