/*
 * Builds the your car page's object graph on demand. factory() hands out a Factory whose create()
 * null-checks the root graph and the module, then wraps them in a ComponentImpl. ComponentImpl
 * wires one provider per binding: each is a lambda that calls the module with values pulled from
 * other providers or from the root graph, and every one except the DataLocker provider is wrapped
 * in DoubleCheck. Nothing is built until getPresenterFactory() or inject() first asks. The reducer
 * built at that point is the instance that both the controller and the presenter factory receive.
 */
package di;

import app.di2.AppComponent;
import app.yourcar.di.YourCarComponent;
import app.yourcar.di.YourCarModule;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarFragment;
import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarFragmentInjector;
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.GetYourCar;
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.UpdateYourCar;
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer;
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarController;
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import yourcar.YourCarRepository;

/**
 * The "your car" page's graph, built from the root graph and the page's module; the repository,
 * reducer, interactors, controller and presenter factory exist once per graph.
 */
public final class DaggerYourCarComponent {
  /**
   * Each call returns a new Factory; it holds no state, so any of them builds the same kind of
   * graph.
   */
  public static YourCarComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements YourCarComponent.Factory {
    @Override
    public YourCarComponent create(AppComponent dependencies, YourCarModule module) {
      // A null argument fails here with a NullPointerException before any graph exists, rather
      // than later inside a provider lambda.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(module);
      // The argument order swaps here: ComponentImpl takes the module first and the root graph
      // second.
      return new ComponentImpl(module, dependencies);
    }
  }

  private static final class ComponentImpl implements YourCarComponent {
    /**
     * This provider is not memoized: each get() asks the root graph for its DataLocker again and
     * throws NullPointerException on null. The reducer, GetYourCar and UpdateYourCar lambdas each
     * make their own call.
     */
    Provider<DataLocker> locker;

    Provider<YourCarRepository> repositoryProvider;

    Provider<YourCarReducer> reducerProvider;

    Provider<GetYourCar> getProvider;

    Provider<UpdateYourCar> updateProvider;

    Provider<YourCarController> controllerSingleton;

    Provider<YourCarPresenterFactory> presenterProvider;

    ComponentImpl(YourCarModule module, AppComponent appComponent) {
      // The lambdas read the provider fields when they run, not when they are created, so a
      // provider may use a field assigned further down. This holds because no get() runs inside
      // the constructor.
      this.locker = () -> Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      this.repositoryProvider = DoubleCheck.provider(() -> module.provideYourCarRepository(
          Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate())));
      this.reducerProvider = DoubleCheck.provider(() -> module.provideYourCarReducer(locker.get(), repositoryProvider.get()));
      this.getProvider = DoubleCheck.provider(() -> module.provideGetYourCar(locker.get(), repositoryProvider.get()));
      this.updateProvider = DoubleCheck.provider(() -> module.provideUpdateYourCar(locker.get(), repositoryProvider.get()));
      // The first inject() builds this controller. That in turn builds the reducer, UpdateYourCar
      // and GetYourCar, each pulling the memoized repository. A second injected fragment gets the
      // same controller.
      this.controllerSingleton = DoubleCheck.provider(() -> module.provideYourCarController(
          Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies()),
          Preconditions.checkNotNullFromComponent(appComponent.getOsInfo()),
          reducerProvider.get(), updateProvider.get(), getProvider.get()));
      // Reuses the memoized reducer, so this factory and the controller hold one reducer,
      // whichever of the two was built first.
      this.presenterProvider = DoubleCheck.provider(() -> module.provideYourCarPresenterFactory(reducerProvider.get()));
    }

    @Override
    public YourCarPresenterFactory getPresenterFactory() {
      return presenterProvider.get();
    }

    @Override
    public void inject(YourCarFragment fragment) {
      YourCarFragmentInjector.injectController(fragment, controllerSingleton.get());
    }
  }
}
