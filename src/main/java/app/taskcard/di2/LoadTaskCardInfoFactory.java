/*
 * Supplies LoadTaskCardInfo objects to Dagger by handing ten interactors to
 * MainTaskCardModule.provideLoadTaskCardInfo. Eight come from the network interactor packages and
 * the profile package. The other two, GetControlsForCategoryByAttributes and GetSubcategory, are
 * types that other factories in this package provide. Each get() resolves all ten providers in
 * field order, passes the results by position and rejects a null return, and LoadTaskCardInfo is
 * itself an input of LoadMainFactory.
 */
package app.taskcard.di2;

import com.zalmefen.network.interactors.auto.GetAutoInfo;
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList;
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors;
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors;
import com.zalmefen.network.interactors.tasks.GetSimilarTasks;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetControlsForCategoryByAttributes;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetSubcategory;
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadTaskCardInfo;
import profile.GetCurrentProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadTaskCardInfoFactory implements Factory<LoadTaskCardInfo> {
  /**
   * The module is held so that get() can call its provide method; it is the same object that was
   * passed to create.
   */
  private final MainTaskCardModule module;

  private final Provider<GetTaskAdmission> taskAdmissionProvider;

  private final Provider<GetSimilarTasks> similarTasksProvider;

  private final Provider<GetControlsForCategoryByAttributes> controlsProvider;

  private final Provider<GetSubcategory> subcategoryProvider;

  /**
   * Holds the GetCurrentProfile provider, which the module method receives in the parameter named
   * recommendations.
   */
  private final Provider<GetCurrentProfile> recommendationsProvider;

  private final Provider<GetOfferPacksForTaskPriceList> offerPacksProvider;

  private final Provider<GetAutoInfo> autoInfoProvider;

  private final Provider<GetTask> taskProvider;

  private final Provider<GetRecommendedExecutors> recommendedExecutorsProvider;

  private final Provider<GetOfferedRecommendedExecutors> offeredExecutorsProvider;

  /**
   * The constructor only stores references, so building the factory resolves none of the ten
   * dependencies.
   */
  private LoadTaskCardInfoFactory(MainTaskCardModule module,
      Provider<GetTaskAdmission> taskAdmissionProvider,
      Provider<GetSimilarTasks> similarTasksProvider,
      Provider<GetControlsForCategoryByAttributes> controlsProvider,
      Provider<GetSubcategory> subcategoryProvider,
      Provider<GetCurrentProfile> recommendationsProvider,
      Provider<GetOfferPacksForTaskPriceList> offerPacksProvider,
      Provider<GetAutoInfo> autoInfoProvider, Provider<GetTask> taskProvider,
      Provider<GetRecommendedExecutors> recommendedExecutorsProvider,
      Provider<GetOfferedRecommendedExecutors> offeredExecutorsProvider) {
    this.module = module;
    this.taskAdmissionProvider = taskAdmissionProvider;
    this.similarTasksProvider = similarTasksProvider;
    this.controlsProvider = controlsProvider;
    this.subcategoryProvider = subcategoryProvider;
    this.recommendationsProvider = recommendationsProvider;
    this.offerPacksProvider = offerPacksProvider;
    this.autoInfoProvider = autoInfoProvider;
    this.taskProvider = taskProvider;
    this.recommendedExecutorsProvider = recommendedExecutorsProvider;
    this.offeredExecutorsProvider = offeredExecutorsProvider;
  }

  @Override
  public LoadTaskCardInfo get() {
    // Every call resolves all ten providers again, left to right in field order. If one throws,
    // the providers after it are never called and no LoadTaskCardInfo is built.
    return provideLoadTaskCardInfo(module, taskAdmissionProvider.get(), similarTasksProvider.get(), controlsProvider.get(), subcategoryProvider.get(), recommendationsProvider.get(), offerPacksProvider.get(), autoInfoProvider.get(), taskProvider.get(), recommendedExecutorsProvider.get(), offeredExecutorsProvider.get());
  }

  public static LoadTaskCardInfoFactory create(MainTaskCardModule module,
      Provider<GetTaskAdmission> taskAdmissionProvider,
      Provider<GetSimilarTasks> similarTasksProvider,
      Provider<GetControlsForCategoryByAttributes> controlsProvider,
      Provider<GetSubcategory> subcategoryProvider,
      Provider<GetCurrentProfile> recommendationsProvider,
      Provider<GetOfferPacksForTaskPriceList> offerPacksProvider,
      Provider<GetAutoInfo> autoInfoProvider, Provider<GetTask> taskProvider,
      Provider<GetRecommendedExecutors> recommendedExecutorsProvider,
      Provider<GetOfferedRecommendedExecutors> offeredExecutorsProvider) {
    return new LoadTaskCardInfoFactory(module, taskAdmissionProvider, similarTasksProvider, controlsProvider, subcategoryProvider, recommendationsProvider, offerPacksProvider, autoInfoProvider, taskProvider, recommendedExecutorsProvider, offeredExecutorsProvider);
  }

  /**
   * Public and static, so the same module call can be made with already-resolved instances and
   * without a factory object; get() routes through it.
   */
  public static LoadTaskCardInfo provideLoadTaskCardInfo(MainTaskCardModule instance,
      GetTaskAdmission taskAdmission, GetSimilarTasks similarTasks,
      GetControlsForCategoryByAttributes getControls, GetSubcategory getSubcategory,
      GetCurrentProfile recommendations, GetOfferPacksForTaskPriceList offerPacks,
      GetAutoInfo autoInfo, GetTask task, GetRecommendedExecutors recommendedExecutors,
      GetOfferedRecommendedExecutors offeredExecutors) {
    // The ten arguments are passed by position, so their order must match the parameter list of
    // MainTaskCardModule.provideLoadTaskCardInfo. checkNotNullFromProvides then throws a
    // NullPointerException if that method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadTaskCardInfo(taskAdmission, similarTasks, getControls, getSubcategory, recommendations, offerPacks, autoInfo, task, recommendedExecutors, offeredExecutors));
  }
}
