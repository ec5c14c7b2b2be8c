/*
 * Supplies GetSubcategory objects to Dagger by passing a CategoriesLoader to
 * MainTaskCardModule.provideGetSubcategory. The loader is fetched from its Provider on each get().
 */
package app.taskcard.di2;

import com.zalmefen.taskCardImpl.pages.main.interactors.GetSubcategory;
import app.data.results.CategoriesLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSubcategoryFactory implements Factory<GetSubcategory> {
  private final MainTaskCardModule module;

  private final Provider<CategoriesLoader> subcategoryRepositoryProvider;

  private GetSubcategoryFactory(MainTaskCardModule module,
      Provider<CategoriesLoader> subcategoryRepositoryProvider) {
    this.module = module;
    this.subcategoryRepositoryProvider = subcategoryRepositoryProvider;
  }

  @Override
  public GetSubcategory get() {
    return provideGetSubcategory(module, subcategoryRepositoryProvider.get());
  }

  public static GetSubcategoryFactory create(MainTaskCardModule module,
      Provider<CategoriesLoader> subcategoryRepositoryProvider) {
    // create only stores its arguments, and no provider is called until get().
    return new GetSubcategoryFactory(module, subcategoryRepositoryProvider);
  }

  public static GetSubcategory provideGetSubcategory(MainTaskCardModule instance,
      CategoriesLoader subcategoryRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSubcategory(subcategoryRepository));
  }
}
