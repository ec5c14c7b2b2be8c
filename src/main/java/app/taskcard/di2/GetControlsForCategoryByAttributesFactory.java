/*
 * Supplies GetControlsForCategoryByAttributes objects to Dagger by calling
 * MainTaskCardModule.provideGetControlsForCategory with a CategoriesControlsLoader pulled from a
 * Provider. The instance get() path and the static provide method share one body, so the module
 * call and its null check live in one place.
 */
package app.taskcard.di2;

import com.zalmefen.taskCardImpl.pages.main.interactors.GetControlsForCategoryByAttributes;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.results.CategoriesControlsLoader;

public final class GetControlsForCategoryByAttributesFactory implements Factory<GetControlsForCategoryByAttributes> {
  private final MainTaskCardModule module;

  private final Provider<CategoriesControlsLoader> categoryProvider;

  private GetControlsForCategoryByAttributesFactory(MainTaskCardModule module,
      Provider<CategoriesControlsLoader> categoryProvider) {
    this.module = module;
    this.categoryProvider = categoryProvider;
  }

  @Override
  public GetControlsForCategoryByAttributes get() {
    // The loader is fetched when get() runs, not at construction. Each get() therefore asks the
    // provider again, and this class keeps no result.
    return provideGetControlsForCategoryByAttributes(module, categoryProvider.get());
  }

  public static GetControlsForCategoryByAttributesFactory create(MainTaskCardModule module,
      Provider<CategoriesControlsLoader> categoryProvider) {
    return new GetControlsForCategoryByAttributesFactory(module, categoryProvider);
  }

  public static GetControlsForCategoryByAttributes provideGetControlsForCategoryByAttributes(
      MainTaskCardModule instance, CategoriesControlsLoader category) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetControlsForCategory(category));
  }
}
