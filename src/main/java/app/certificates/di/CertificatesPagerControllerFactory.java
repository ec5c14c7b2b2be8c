/*
 * Builds a CertificatesPagerController by handing seven dependencies to
 * CertificatesPagerModule.INSTANCE.provideCertificatesPagerController. create stores the
 * providers, and get() resolves each one and passes the values to newInstance, which rejects a
 * null result from the module. The factory caches nothing itself. In
 * DaggerCertificatesPagerComponent it is wrapped in DoubleCheck.provider, so get() runs at most
 * once per component, and the controller shares the reducer, interactors and view object that the
 * component holds.
 */
package app.certificates.di;

import com.zalmefen.certificatesPagerImpl.interactors.CertificatesPagerReducer;
import com.zalmefen.certificatesPagerImpl.interactors.GetInitialCertificatesPagerInfo;
import com.zalmefen.certificatesPagerImpl.interactors.InitCertificatesPager;
import com.zalmefen.certificatesPagerImpl.interactors.UpdateCertificatesPager;
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

public final class CertificatesPagerControllerFactory implements dagger.internal.Factory<CertificatesPagerController> {
  /**
   * Supplies the view-side Dependencies; in the component this is an InstanceFactory that returns
   * the object passed to the component's create.
   */
  private final dagger.internal.Provider<CertificatesPagerComponent.Dependencies> viewProvider;

  private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

  private final dagger.internal.Provider<BaseControllerDependencies> controllerProvider;

  private final dagger.internal.Provider<CertificatesPagerReducer> reducerProvider;

  private final dagger.internal.Provider<InitCertificatesPager> initPagerProvider;

  private final dagger.internal.Provider<UpdateCertificatesPager> updatePagerProvider;

  private final dagger.internal.Provider<GetInitialCertificatesPagerInfo> infoProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given and are not
   * called until get().
   */
  private CertificatesPagerControllerFactory(
      dagger.internal.Provider<CertificatesPagerComponent.Dependencies> viewProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<BaseControllerDependencies> controllerProvider,
      dagger.internal.Provider<CertificatesPagerReducer> reducerProvider,
      dagger.internal.Provider<InitCertificatesPager> initPagerProvider,
      dagger.internal.Provider<UpdateCertificatesPager> updatePagerProvider,
      dagger.internal.Provider<GetInitialCertificatesPagerInfo> infoProvider) {
    this.viewProvider = viewProvider;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.initPagerProvider = initPagerProvider;
    this.updatePagerProvider = updatePagerProvider;
    this.infoProvider = infoProvider;
  }

  public static CertificatesPagerControllerFactory create(
      dagger.internal.Provider<CertificatesPagerComponent.Dependencies> viewProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<BaseControllerDependencies> controllerProvider,
      dagger.internal.Provider<CertificatesPagerReducer> reducerProvider,
      dagger.internal.Provider<InitCertificatesPager> initPagerProvider,
      dagger.internal.Provider<UpdateCertificatesPager> updatePagerProvider,
      dagger.internal.Provider<GetInitialCertificatesPagerInfo> infoProvider) {
    return new CertificatesPagerControllerFactory(viewProvider, osProvider, controllerProvider, reducerProvider, initPagerProvider, updatePagerProvider, infoProvider);
  }

  /**
   * Works without providers; the null check turns a null from the module method into a
   * NullPointerException here rather than later inside the controller.
   */
  public static CertificatesPagerController newInstance(CertificatesPagerComponent.Dependencies view,
      CachedThreadPoolDispatcher os, BaseControllerDependencies controller,
      CertificatesPagerReducer reducer, InitCertificatesPager initPager,
      UpdateCertificatesPager updatePager, GetInitialCertificatesPagerInfo info) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CertificatesPagerModule.INSTANCE.provideCertificatesPagerController(view, os, controller, reducer, initPager, updatePager, info));
  }

  /**
   * Arguments are evaluated left to right, so viewProvider is resolved first and infoProvider
   * last; if one provider throws, the later ones are not called and no controller is built. Each
   * call builds a new controller unless the caller caches it.
   */
  @Override
  public CertificatesPagerController get() {
    return newInstance(viewProvider.get(), osProvider.get(), controllerProvider.get(), reducerProvider.get(), initPagerProvider.get(), updatePagerProvider.get(), infoProvider.get());
  }
}
