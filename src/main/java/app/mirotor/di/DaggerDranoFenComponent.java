/*
 * Builds the object graph for the dranoFen screen from an AppComponent and a DranoFenModule. The
 * public create() returns a factory that rejects null arguments and then constructs a
 * ComponentImpl, whose constructor wires up every provider once. Objects made by the module sit
 * behind DoubleCheck, so each is built on its first request and then reused for the life of that
 * component. The small nested providers instead call an AppComponent getter on every request.
 * Callers either inject a DranoFenFragment, which receives the cached controller, or ask for the
 * cached presenter factory, and both paths share one reducer instance.
 */
package app.mirotor.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.network.interactors.tasks.ResumePauseOffers;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.dranoFen.android.DranoFenFragment;
import com.zalmefen.taskCardImpl.features.dranoFen.android.DranoFenFragmentInjector;
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.DranoFenReducer;
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.PauseOffers;
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.ReasonVerifier;
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenController;
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerDranoFenComponent {
  public static DranoFenComponent.DranoFenComponentFactory create() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements DranoFenComponent.DranoFenComponentFactory {
    @Override
    public DranoFenComponent create(AppComponent appComponent,
        DranoFenModule dranoFenModule) {
      // Both checks run before construction, so a null argument fails here with a
      // NullPointerException instead of later inside some provider's get().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(dranoFenModule);
      return new ComponentImpl(dranoFenModule, appComponent);
    }
  }

  private static final class ComponentImpl implements DranoFenComponent {
    private final ComponentImpl componentImpl = this;

    Provider<DranoFenReducer> resumePauseOffersProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<ResumePauseOffers> resumeOffersProvider;

    /**
     * Supplies the ResourceProvider returned by the AppComponent's getResourceManager(); it is
     * read only while building PauseOffers.
     */
    Provider<ResourceProvider> pauseOffersFactoryProvider;

    Provider<PauseOffers> pauseOffersProvider;

    Provider<ReasonVerifier> interactorProvider;

    /**
     * Supplies the EventHandler returned by the AppComponent's getDealRepository(); only the
     * controller receives it.
     */
    Provider<EventHandler> dnProvider;

    Provider<DranoFenController> explainControllerProvider;

    Provider<DranoFenPresenterFactory> presenterProvider;

    ComponentImpl(DranoFenModule dranoFenModule,
        AppComponent appComponentParam) {
      initialize(dranoFenModule, appComponentParam);
    }

    private void initialize(final DranoFenModule dranoFenModule,
        final AppComponent appComponentParam) {
      // The reducer is wrapped once, and this single wrapper is handed to both the controller
      // factory and the presenter factory below, so a fragment's controller and the presenter
      // factory hold the same reducer object.
      this.resumePauseOffersProvider = DoubleCheck.provider(InteractorFactory.create(dranoFenModule));
      // The five AppComponent forwarders keep no state beyond the component and call it on each
      // get(). Each one is read only by a cached provider below, so each getter runs at most once
      // per component.
      this.osProvider = new OsProvider(appComponentParam);
      this.controllerProvider = new PresentationControllerProvider(appComponentParam);
      this.resumeOffersProvider = new ResumePauseOffersProvider(appComponentParam);
      this.pauseOffersFactoryProvider = new PauseOffersFactoryProvider(appComponentParam);
      // This must stay after the two providers it takes; assigning it earlier would hand null
      // fields to the factory, and the first get() would fail.
      this.pauseOffersProvider = DoubleCheck.provider(PauseOffersFactory.create(dranoFenModule, resumeOffersProvider, pauseOffersFactoryProvider));
      this.interactorProvider = DoubleCheck.provider(InteractorsFactory.create(dranoFenModule));
      this.dnProvider = new DnProvider(appComponentParam);
      // It depends on six of the providers above, so it stays near the end of initialize; the
      // first injection builds the controller, and that step also creates the pause-offers and
      // reason-verifier objects.
      this.explainControllerProvider = DoubleCheck.provider(DranoFenControllerFactory.create(dranoFenModule, resumePauseOffersProvider, osProvider, controllerProvider, pauseOffersProvider, interactorProvider, dnProvider));
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(dranoFenModule, resumePauseOffersProvider));
    }

    @Override
    public DranoFenPresenterFactory getPresenterFactory() {
      return presenterProvider.get();
    }

    @Override
    public void inject(DranoFenFragment fragment) {
      injectDranoFenFragment(fragment);
    }

    private DranoFenFragment injectDranoFenFragment(
        DranoFenFragment instance) {
      // Because the controller provider is cached, several fragments injected through one
      // component all receive the same controller instance.
      DranoFenFragmentInjector.injectController(instance, explainControllerProvider.get());
      return instance;
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // checkNotNullFromComponent turns a null from the AppComponent into a
        // NullPointerException, so a missing dependency shows up at the first get().
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      PresentationControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class ResumePauseOffersProvider implements Provider<ResumePauseOffers> {
      private final AppComponent appComponent;

      ResumePauseOffersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResumePauseOffers get() {
        return Preconditions.checkNotNullFromComponent(appComponent.resumePauseOffers());
      }
    }

    private static final class PauseOffersFactoryProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      PauseOffersFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class DnProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      DnProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }
  }
}
