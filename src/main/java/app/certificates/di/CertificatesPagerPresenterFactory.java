/*
 * Supplies the pager presenter factory by passing the reducer and a ResourceProvider to
 * CertificatesPagerModule.INSTANCE.providePresentationFactory, and fails with NullPointerException
 * if that returns null. The component wraps it in DoubleCheck.provider and gives it the same
 * cached reducer the controller uses, so presenter factory and controller work on one reducer
 * instance.
 */
package app.certificates.di;

import com.zalmefen.certificatesPagerImpl.interactors.CertificatesPagerReducer;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Shares its simple name with the type it produces, so the produced type is written fully
 * qualified throughout.
 */
public final class CertificatesPagerPresenterFactory implements Factory<com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenterFactory> {
  private final Provider<CertificatesPagerReducer> reducerProvider;

  private final Provider<ResourceProvider> depsProvider;

  private CertificatesPagerPresenterFactory(Provider<CertificatesPagerReducer> reducerProvider,
      Provider<ResourceProvider> depsProvider) {
    this.reducerProvider = reducerProvider;
    this.depsProvider = depsProvider;
  }

  public static CertificatesPagerPresenterFactory create(
      Provider<CertificatesPagerReducer> reducerProvider, Provider<ResourceProvider> depsProvider) {
    return new CertificatesPagerPresenterFactory(reducerProvider, depsProvider);
  }

  public static com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenterFactory newInstance(CertificatesPagerReducer reducer,
      ResourceProvider deps) {
    return Preconditions.checkNotNullFromProvides(CertificatesPagerModule.INSTANCE.providePresentationFactory(reducer, deps));
  }

  /**
   * Resolves reducer and resources on every call and forwards them to
   * CertificatesPagerModule.INSTANCE.providePresentationFactory.
   */
  @Override
  public com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenterFactory get() {
    return newInstance(reducerProvider.get(), depsProvider.get());
  }
}
