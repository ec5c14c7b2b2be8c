/*
 * Builds the subcategories page's dependency graph by hand from a module and the app-wide
 * component. The component lazily creates and keeps one repository and one reducer. getController
 * hands the presenter factory that reducer, and inject builds a controller over the same reducer.
 * The controller's state changes therefore reach the presenter. The interactors that init, load
 * and describe subcategories all work over that one repository.
 */
package subcategories2;

import app.di2.AppComponent;
import app.di2.FcmDependencies;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android.SubcategoriesFragment;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android.SubcategoriesFragmentInjector;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.GetSubcategoryInfo;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.InitSubcategories;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.LoadSubcategories;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.SubcategoriesReducer;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesController;
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesPresenterFactory;
import dagger.internal.Preconditions;
import subcategories.SubcategoryRepository;

/**
 * The subcategories page's graph (SubcategoriesComponent): one repository and one reducer per
 * component, so the controller updates the reducer that the presenter observes.
 */
public final class SubcategoriesScreenComponentFactory {
  private SubcategoriesScreenComponentFactory() {
  }

  public static SubcategoriesComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SubcategoriesComponent.Factory {
    @Override
    public SubcategoriesComponent create(AppComponent dependencies, FcmDependencies legacyDependencies,
        SubcategoriesModule module) {
      // A null argument fails here, when the component is created, rather than later when a
      // dependency is first needed.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(legacyDependencies);
      Preconditions.checkNotNull(module);
      return new SubcategoriesComponentImpl(module, dependencies);
    }
  }

  private static final class SubcategoriesComponentImpl implements SubcategoriesComponent {
    private final SubcategoriesModule module;

    private final AppComponent appComponent;

    private SubcategoryRepository repository;

    private SubcategoriesReducer reducer;

    SubcategoriesComponentImpl(SubcategoriesModule module, AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
    }

    /**
     * Created on the first call and then reused, so the reducer and all three interactors work
     * over the same repository.
     */
    private SubcategoryRepository repository() {
      if (repository == null) {
        // checkNotNullFromComponent throws if the app component returns null, rather than passing
        // null into the module.
        repository = module.provideSubcategoryRepository(
            Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate()));
      }
      return repository;
    }

    /**
     * Cached like the repository, so whichever of getController or inject runs first creates the
     * reducer, and the other gets the same instance.
     */
    private SubcategoriesReducer reducer() {
      if (reducer == null) {
        reducer = module.provideSubcategoriesReducer(
            Preconditions.checkNotNullFromComponent(appComponent.getDataLocker()), repository());
      }
      return reducer;
    }

    /**
     * Not cached: each call builds a new controller and new InitSubcategories, LoadSubcategories
     * and GetSubcategoryInfo interactors, all sharing the cached reducer and repository.
     */
    private SubcategoriesController subcategoriesController() {
      return module.createController(
          Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies()),
          Preconditions.checkNotNullFromComponent(appComponent.getOsInfo()),
          reducer(),
          Preconditions.checkNotNullFromComponent(appComponent.getDealRepository()),
          module.provideInitSubcategories(appComponent.getDataLocker(), repository()),
          module.provideLoadSubcategories(appComponent.getDataLocker(), repository(),
              Preconditions.checkNotNullFromComponent(appComponent.getCategoryService())),
          module.provideGetSubcategoryInfo(appComponent.getDataLocker(), repository()));
    }

    @Override
    public SubcategoriesPresenterFactory getController() {
      // Returns a new presenter factory on each call, always over the one cached reducer.
      return module.provideViewPresenterFactory(reducer());
    }

    @Override
    public void inject(SubcategoriesFragment fragment) {
      // The controller is injected straight into the fragment's field, so the fragment holds the
      // only reference to it.
      SubcategoriesFragmentInjector.injectController(fragment, subcategoriesController());
    }
  }
}
