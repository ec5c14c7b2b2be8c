/*
 * Supplies BriveTroController objects to a Dagger graph. create stores a BriveTroModule and six
 * providers. Each get() takes one value from every provider and hands them to the static
 * provideController, which delegates to module.provideController and rejects a null result. Code
 * that already holds the six dependencies can call provideController directly and skip the
 * providers. All fields are final and set once in the constructor, so get() may be called any
 * number of times.
 */
package app.brivetro.di;

import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.BriveTroReducer;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.GetBriveTro;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.InitBriveTro;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.LoadBriveTro;
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

/**
 * Builds a new BriveTroController through BriveTroModule.provideController on every get(). No
 * instance is kept here.
 */
public final class BriveTroControllerFactory implements dagger.internal.Factory<BriveTroController> {
  /**
   * Module whose provideController builds each controller; the same module object serves every
   * get() call on this factory.
   */
  private final BriveTroModule module;

  /**
   * The fields hold providers rather than values, so every get() asks each one again. Whether that
   * yields a shared or a fresh dependency depends on how that provider was bound in the graph.
   */
  private final dagger.internal.Provider<BaseControllerDependencies> presenterProvider;

  private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

  private final dagger.internal.Provider<BriveTroReducer> reducerProvider;

  private final dagger.internal.Provider<InitBriveTro> initProvider;

  private final dagger.internal.Provider<LoadBriveTro> loadProvider;

  private final dagger.internal.Provider<GetBriveTro> getProvider;

  /**
   * Private, so instances come only through create.
   */
  private BriveTroControllerFactory(BriveTroModule module,
      dagger.internal.Provider<BaseControllerDependencies> presenterProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<BriveTroReducer> reducerProvider,
      dagger.internal.Provider<InitBriveTro> initProvider,
      dagger.internal.Provider<LoadBriveTro> loadProvider,
      dagger.internal.Provider<GetBriveTro> getProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initProvider = initProvider;
    this.loadProvider = loadProvider;
    this.getProvider = getProvider;
  }

  public static BriveTroControllerFactory create(BriveTroModule module,
      dagger.internal.Provider<BaseControllerDependencies> presenterProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<BriveTroReducer> reducerProvider,
      dagger.internal.Provider<InitBriveTro> initProvider,
      dagger.internal.Provider<LoadBriveTro> loadProvider,
      dagger.internal.Provider<GetBriveTro> getProvider) {
    return new BriveTroControllerFactory(module, presenterProvider, osProvider, reducerProvider, initProvider, loadProvider, getProvider);
  }

  public static BriveTroController provideController(BriveTroModule instance,
      BaseControllerDependencies presenter, CachedThreadPoolDispatcher os,
      BriveTroReducer reducer, InitBriveTro init, LoadBriveTro load, GetBriveTro get) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands a null controller to its caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideController(presenter, os, reducer, init, load, get));
  }

  @Override
  public BriveTroController get() {
    // Java evaluates the provider calls left to right, so they run in the parameter order of
    // provideController: presenter, os, reducer, init, load, get. A provider that throws stops the
    // calls after it.
    return provideController(module, presenterProvider.get(), osProvider.get(), reducerProvider.get(), initProvider.get(), loadProvider.get(), getProvider.get());
  }
}
