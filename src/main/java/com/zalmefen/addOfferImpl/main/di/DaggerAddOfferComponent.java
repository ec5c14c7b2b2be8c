/*
 * Hands out the add-offer graph through factory(). The factory checks its arguments and builds one
 * AddOfferComponentImpl, which creates a new page sub-graph each time one of its page-component
 * methods is called. A page sub-graph gets shared objects from its parent, either from the root
 * AppComponent through parent.app or from the flow module through the parent's accessors, and adds
 * what its own module provides. Of the parent's accessors, only addOfferController() caches its
 * result. The repository and interactor accessors call the module again on every use, so whether
 * two pages see one repository object depends on those provide methods. Within a page sub-graph,
 * the reducer lives as long as the sub-graph instance, so the presenter factory and the fragment
 * injection must come from the same instance to share state.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferCacheDirectory;
import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import addoffer.cache.UploadMessageRepository;
import addoffer.limitedpackagecart.di.LimitedWelvoMexComponent;
import addoffer.limitedpackagecart.di.LimitedWelvoMexModule;
import addoffer.templatecreate.di.CreateWelroBexComponent;
import addoffer.templatecreate.di.CreateWelroBexModule;
import addoffer.templateedit.di.EvlaVanComponent;
import addoffer.templateedit.di.EvlaVanModule;
import app.addOffer.factory.ExecutorCardsComponent;
import app.addOffer.factory.ExecutorCardsModule;
import app.addoffer.di.BindExecutorCardComponent;
import app.addoffer.di.BindExecutorCardModule;
import app.addoffer.pricing.SbrAvailabilityRepositoryImpl;
import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;
import app.addoffer.ui.AddOfferFragment;
import app.data.welvomex.AddOfferWelvoMexRepository;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.ralvavel.DrareRiaBinding;
import app.ralvavel.DrareRiaModule;
import app.templates2.DrareRiaRepository;
import app.templates2.NeedUpdateTemplatesRepository;
import app.welvomex.factory.WelvoMexComponent;
import app.welvomex.factory.WelvoMexModule;
import branoVan.EditDescriptionComponent;
import branoVan.EditDescriptionModule;
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer;
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferController;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.android.BindExecutorCardFragment;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.BindExecutorCardReducer;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenterFactory;
import com.zalmefen.addOfferImpl.pages.editDescription.android.EditDescriptionFragment;
import com.zalmefen.addOfferImpl.pages.editDescription.interactors.EditDescriptionReducer;
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenterFactory;
import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment;
import com.zalmefen.addOfferImpl.pages.editOffer.data.OfferValidationErrorsContainer;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.UploadOfferForFree;
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferPresenterFactory;
import com.zalmefen.addOfferImpl.pages.executorCards.android.ExecutorCardsFragment;
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.ExecutorCardsReducer;
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenterFactory;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android.LimitedWelvoMexFragment;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.LimitedWelvoMexReducer;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenterFactory;
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.PaymentVariantFragment;
import com.zalmefen.addOfferImpl.pages.paymentVariant.interactors.PaymentVariantReducer;
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenterFactory;
import com.zalmefen.addOfferImpl.pages.templateCreate.android.CreateWelroBexFragment;
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer;
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenterFactory;
import com.zalmefen.addOfferImpl.pages.templateEdit.android.EvlaVanFragment;
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.EvlaVanReducer;
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenterFactory;
import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragment;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.DrareRiaReducer;
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenterFactory;
import com.zalmefen.addOfferImpl.pages.welvoMex.android.WelvoMexFragment;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.WelvoMexReducer;
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.android.BindExecutorCardFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.editDescription.android.EditDescriptionFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.executorCards.android.ExecutorCardsFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android.LimitedWelvoMexFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.PaymentVariantFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.templateCreate.android.CreateWelroBexFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.templateEdit.android.EvlaVanFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragmentMembersInjector;
import com.zalmefen.addOfferImpl.pages.welvoMex.android.WelvoMexFragmentMembersInjector;
import dagger.internal.Preconditions;
import evlaVan.EvlaVanRepository;
import evriRen.PaymentVariantComponent;
import evriRen.PaymentVariantModule;
import soltebex.WelroBexRepository;

/**
 * The add-offer flow's graph and its ten pages' sub-graphs, written in the form of the generated
 * components: every binding is built through its module's provide method, the root graph supplies
 * the rest. The flow's controller (the pages' router) and each page's reducer are built once per
 * graph, so a page's presenter observes the reducer that its controller updates and every page
 * routes through the controller that the container observes.
 */
public final class DaggerAddOfferComponent {

  /**
   * Private, so the graph can only be obtained through factory().
   */
  private DaggerAddOfferComponent() {
  }

  /**
   * Returns a new, stateless Factory on each call. Each create() then yields a separate graph with
   * its own controller.
   */
  public static AddOfferComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AddOfferComponent.Factory {
    @Override
    public AddOfferComponent create(AppComponent dependencies, FcmDependencies legacyDependencies,
        AddOfferModule module) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so create()
      // fails before any part of the graph is built.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(legacyDependencies);
      Preconditions.checkNotNull(module);
      return new AddOfferComponentImpl(dependencies, module);
    }
  }

  private static final class AddOfferComponentImpl implements AddOfferComponent {
    /**
     * Root graph, the source of app-wide services such as the data locker, resource manager, OS
     * info, and the save and validate calls.
     */
    private final AppComponent app;

    /**
     * Flow module. It provides the flow's repositories and interactors, and also the task id and
     * add-offer request that pages read through parent.module.
     */
    private final AddOfferModule module;

    /**
     * Cached flow controller, null until addOfferController() first runs and guarded by that
     * method's lock.
     */
    private AddOfferController addOfferController;

    AddOfferComponentImpl(AppComponent app, AddOfferModule module) {
      this.app = app;
      this.module = module;
    }

    /**
     * Re-read from the root graph on each call; no copy is kept here.
     */
    private DataLocker dataLocker() {
      return app.getDataLocker();
    }

    /**
     * Repository delegate passed to each repository provider in this graph and in the template
     * pages' sub-graphs.
     */
    private RepositoryDelegate delegate() {
      return app.getRepositoryDelegate();
    }

    /**
     * Cache directory from the module, fetched anew for each repository that needs it. It is
     * passed only to the offer-editor and executor-cards repositories.
     */
    private AddOfferCacheDirectory cacheDirectory() {
      return module.provideGetBaseDataKey();
    }

    /**
     * Like every accessor below except addOfferController(), this calls the module on each use
     * instead of keeping the result.
     */
    SbrRepositoryView offerEditorRepository() {
      return module.provideOfferEditorRepository(cacheDirectory(), delegate());
    }

    /**
     * Built from the same cache directory and delegate as the offer-editor repository.
     */
    SbrRepository executorCardsRepository() {
      return module.provideExecutorCardsRepository(cacheDirectory(), delegate());
    }

    AddOfferContextRepository addOfferContextRepository() {
      return module.provideAddOfferContextRepository(delegate());
    }

    /**
     * Used only by the edit-offer page's init steps for the editor and the executor card list.
     */
    SbrAvailabilityRepositoryImpl sbrAvailabilityRepository() {
      return module.provideOfferEditorStorage(delegate());
    }

    /**
     * Limited package cart repository, used only by the limited package page's reducer and
     * interactors.
     */
    addOffer.data.LimitedWelvoMexRepository limitedWelvoMexRepository() {
      return module.provideOfferPackRepository(delegate());
    }

    /**
     * Unlimited package cart repository, shared by the unlimited cart page and clearAddOffer().
     */
    AddOfferWelvoMexRepository welvoMexRepository() {
      return module.providePackageCardRepository(delegate());
    }

    /**
     * Passed both to saveOfferUploadResult() and to the controller's upload-result-message
     * interactor.
     */
    private UploadMessageRepository uploadMessageRepository() {
      return module.provideOfferUploadMessageRepository(delegate());
    }

    /**
     * Price-list repository. The payment-variant reducer is built from it and the data locker
     * alone, and the trial, limited and unlimited purchase paths all take it.
     */
    TaskPackagesPriceListRepository priceListRepository() {
      return module.provideTaskPackagesPriceListRepository(delegate());
    }

    /**
     * Built from the offer-editor repository and the data locker. Because the accessor is
     * uncached, addJalnoRex(), the controller and each purchase interactor get separately provided
     * instances.
     */
    GetOfferEditor getOfferEditor() {
      return module.provideGetOfferEditor(offerEditorRepository(), dataLocker());
    }

    /**
     * Takes the same inputs as getOfferEditor(). It is used only by the edit-offer controller and
     * the templates list page.
     */
    ChangeOfferEditor changeOfferEditor() {
      return module.provideChangeOfferEditor(offerEditorRepository(), dataLocker());
    }

    /**
     * Takes the data locker plus the context, offer-editor, unlimited cart, executor-cards and
     * price-list repositories. The flow controller and the edit-offer controller both receive one.
     */
    ClearAddOffer clearAddOffer() {
      return module.provideClearAddOffer(dataLocker(), addOfferContextRepository(),
          offerEditorRepository(), welvoMexRepository(), executorCardsRepository(),
          priceListRepository());
    }

    /**
     * Pairs the data locker with the upload-message repository. Each upload interactor built in
     * this class, and processPaymentOrder(), receives its own instance.
     */
    SaveOfferUploadResult saveOfferUploadResult() {
      return module.provideSaveOfferUploadResult(dataLocker(), uploadMessageRepository());
    }

    /**
     * Combines a fresh getOfferEditor() with the context repository and the root's deal
     * repository. Because it feeds processPaymentOrder(), uploadOfferForFree() and each purchase
     * interactor, every call site builds its own chain.
     */
    AddJalnoRex addJalnoRex() {
      return module.provideAddJalnoRex(getOfferEditor(), addOfferContextRepository(), dataLocker(),
          app.getDealRepository());
    }

    /**
     * Built from the root's order status and ratings formatter plus saveOfferUploadResult() and
     * addJalnoRex(). The edit-offer, both package cart, payment-variant and bind-card controllers
     * each get a new one.
     */
    ProcessPaymentOrder processPaymentOrder() {
      return module.provideProcessPaymentOrder(app.getOrderStatus(), saveOfferUploadResult(),
          app.getRatingsFormatter(), addJalnoRex());
    }

    /**
     * Free upload path, taken by both Continue builders (edit offer and bind executor card).
     */
    UploadOfferForFree uploadOfferForFree() {
      return module.provideUploadOfferForFree(app.saveOffer(), offerEditorRepository(), dataLocker(),
          saveOfferUploadResult(), executorCardsRepository(), addJalnoRex());
    }

    /**
     * The lock makes the null check and the assignment atomic, so two threads calling at once
     * cannot each build a controller. The clearAddOffer(), getOfferEditor() and
     * upload-result-message objects passed here are therefore created only on the first call.
     */
    synchronized AddOfferController addOfferController() {
      if (addOfferController == null) {
        addOfferController = module.provideAddOfferController(app.getBaseControllerDependencies(),
            clearAddOffer(), getOfferEditor(),
            module.provideGetUploadResultMessage(dataLocker(), uploadMessageRepository()),
            app.getOsInfo(), app.getResourceManager());
      }
      return addOfferController;
    }

    /**
     * Wraps the cached controller in whatever provideAddOfferPresenter returns. A wrapper is
     * requested again on every page injection, while the controller underneath stays the same.
     */
    AddOfferPresenter pageRouter() {
      return module.provideAddOfferPresenter(addOfferController());
    }

    @Override
    public void inject(AddOfferFragment addOfferFragment) {
      // Calling this before or after any page injection gives the same controller, because
      // addOfferController() is memoised.
      addOfferFragment.setController(addOfferController());
      // provideAddOfferRouter() takes no inputs from the graph, so this delegate carries nothing
      // that is shared with the controller.
      addOfferFragment.setLifecycleDelegate(module.provideAddOfferRouter());
    }

    @Override
    public addoffer.di.AddOfferComponent addOfferPageComponent(addoffer.di.AddOfferModule module) {
      // Each call makes a new sub-graph with its own reducer and validation container. Callers
      // must keep that instance if its presenter factory and fragment injection are to share them.
      // Here and in each method below, checkNotNull rejects a null page module.
      return new EditOfferComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public ExecutorCardsComponent executorCardsComponent(ExecutorCardsModule module) {
      return new ExecutorCardsComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public LimitedWelvoMexComponent limitedWelvoMexComponent(LimitedWelvoMexModule module) {
      return new LimitedWelvoMexComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public WelvoMexComponent welvoMexComponent(WelvoMexModule module) {
      return new WelvoMexComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public PaymentVariantComponent paymentVariantComponent(PaymentVariantModule module) {
      return new PaymentVariantComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public CreateWelroBexComponent createWelroBexComponent(CreateWelroBexModule module) {
      return new CreateWelroBexComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public EvlaVanComponent evlaVanComponent(EvlaVanModule module) {
      return new EvlaVanComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public DrareRiaBinding drareRiaComponent(DrareRiaModule module) {
      return new DrareRiaComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public BindExecutorCardComponent bindExecutorCardComponent(BindExecutorCardModule module) {
      return new BindExecutorCardComponentImpl(this, Preconditions.checkNotNull(module));
    }

    @Override
    public EditDescriptionComponent editDescriptionComponent(EditDescriptionModule module) {
      return new EditDescriptionComponentImpl(this, Preconditions.checkNotNull(module));
    }
  }

  /**
   * Edit-offer page graph. It is the only page whose reducer is built lazily, and it also keeps a
   * validation-errors container that the reducer and the controller share.
   */
  private static final class EditOfferComponentImpl implements addoffer.di.AddOfferComponent {
    private final AddOfferComponentImpl parent;

    private final addoffer.di.AddOfferModule module;

    /**
     * Created in the constructor, before the reducer, so the reducer and the controller injected
     * later both hold this same container.
     */
    private final OfferValidationErrorsContainer validationContainer;

    /**
     * Null until reducer() first runs.
     */
    private OfferEditorReducer reducer;

    EditOfferComponentImpl(AddOfferComponentImpl parent, addoffer.di.AddOfferModule module) {
      this.parent = parent;
      this.module = module;
      this.validationContainer = module.provideOfferValidationErrorsContainer();
    }

    /**
     * Lazy and synchronized, so getPresenterFactory() and inject() still share one reducer when
     * called in either order or from two threads. The reducer reads the feature flags and four
     * flow repositories.
     */
    private synchronized OfferEditorReducer reducer() {
      if (reducer == null) {
        reducer = module.provideOfferEditorReducer(parent.offerEditorRepository(),
            parent.executorCardsRepository(), parent.app.getDataLocker(), validationContainer,
            parent.priceListRepository(), parent.addOfferContextRepository(),
            parent.app.getFeatureFlags());
      }
      return reducer;
    }

    /**
     * Assembles the continue step from four upload paths (free, bid, trial and contact payment),
     * each with its own getOfferEditor(), addJalnoRex() and saveOfferUploadResult(). The local
     * data locker reference goes to the bid, trial and contact paths and to the continue step
     * itself.
     */
    private Continue continueOffer() {
      DataLocker dataLocker = parent.app.getDataLocker();
      return module.provideContinue(dataLocker, parent.getOfferEditor(), parent.uploadOfferForFree(),
          module.provideBuyBidAndUploadOffer(dataLocker, parent.getOfferEditor(), parent.app.saveOffer(),
              parent.saveOfferUploadResult(), parent.addOfferContextRepository(),
              parent.executorCardsRepository(), parent.addJalnoRex()),
          module.provideActivateTrialAndUploadOffer(parent.priceListRepository(), dataLocker,
              parent.app.saveOffer(), parent.addOfferContextRepository(), parent.getOfferEditor(),
              parent.addJalnoRex(), parent.saveOfferUploadResult(), parent.executorCardsRepository()),
          parent.priceListRepository(),
          module.providePayForContactUploadOffer(dataLocker, parent.getOfferEditor(), parent.app.saveOffer(),
              parent.saveOfferUploadResult(), parent.addOfferContextRepository(),
              parent.executorCardsRepository(), parent.addJalnoRex()),
          parent.addOfferContextRepository());
    }

    @Override
    public EditOfferPresenterFactory getPresenterFactory() {
      // The presenter factory is built from the same reducer() instance that the controller
      // receives in inject().
      return module.getEditOfferFragment(reducer(), parent.app.getResourceManager(),
          parent.app.getServerUrlResolver());
    }

    @Override
    public void inject(EditOfferFragment editOfferFragment) {
      // Read once, so the controller and the init-editor, init-card-list, init-context,
      // init-payment-variant and form-open-event steps built here receive the same reference.
      DataLocker dataLocker = parent.app.getDataLocker();
      // The task id and add-offer request come from the flow module through parent.module and are
      // requested several times within this single injection.
      EditOfferFragmentMembersInjector.injectController(editOfferFragment, module.provideEditOfferController(
          parent.app.getResourceManager(),
          parent.changeOfferEditor(),
          parent.getOfferEditor(),
          continueOffer(),
          parent.pageRouter(),
          module.provideInitOfferEditor(parent.addOfferContextRepository(), dataLocker,
              parent.offerEditorRepository(), parent.executorCardsRepository(),
              parent.sbrAvailabilityRepository(), parent.app.getEscrowTerms(),
              parent.priceListRepository(), parent.app.getTask()),
          module.provideInitExecutorCardList(
              module.provideWalletOneGateway(parent.app.getPaymentService(), parent.app.getCards(),
                  parent.app.getFeatureFlags()),
              parent.executorCardsRepository(), parent.sbrAvailabilityRepository(), dataLocker),
          validationContainer,
          module.provideValidateOffer(parent.module.provideTaskId(), parent.getOfferEditor(),
              parent.app.validateOffer(), parent.module.provideAddOfferRequest()),
          parent.clearAddOffer(),
          parent.addJalnoRex(),
          module.provideInitAddOfferContext(parent.addOfferContextRepository(),
              parent.app.getCategoryService(), dataLocker, parent.app.getFeatureFlags(),
              parent.module.provideAddOfferRequest(), parent.app.getAgreeCalreRenCategories(),
              parent.app.getTask()),
          parent.module.provideAddOfferRequest(),
          parent.module.provideInitPaymentVariant(parent.app.getOfferPacksForTaskPriceList(),
              parent.module.provideTaskId(), dataLocker, parent.priceListRepository(),
              parent.app.getAnalyticsService()),
          parent.app.getOsInfo(),
          reducer(),
          parent.addOfferContextRepository(),
          dataLocker,
          parent.processPaymentOrder(),
          parent.app.getBaseControllerDependencies(),
          module.provideGetOfferFormOpenEventInfo(parent.addOfferContextRepository(),
              parent.priceListRepository(), dataLocker)));
    }
  }

  /**
   * Executor-cards page graph. Its reducer is created eagerly in the constructor from the data
   * locker and the executor-cards repository, so one reducer exists per sub-graph instance.
   */
  private static final class ExecutorCardsComponentImpl implements ExecutorCardsComponent {
    private final AddOfferComponentImpl parent;

    private final ExecutorCardsModule module;

    private final ExecutorCardsReducer reducer;

    ExecutorCardsComponentImpl(AddOfferComponentImpl parent, ExecutorCardsModule module) {
      this.parent = parent;
      this.module = module;
      this.reducer = module.provideReducer(parent.app.getDataLocker(), parent.executorCardsRepository());
    }

    @Override
    public ExecutorCardsPresenterFactory getPresentationModule() {
      // Pairs this sub-graph's reducer with the flow's add-offer request.
      return module.providePresentation(reducer, parent.module.provideAddOfferRequest());
    }

    @Override
    public void inject(ExecutorCardsFragment fragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // The select and delete interactors both take the offer-editor repository. Delete also takes
      // the executor-cards repository, the root's delete-card call and the payment service.
      ExecutorCardsFragmentMembersInjector.injectController(fragment, module.createController(parent.app.getOsInfo(), reducer,
          parent.app.getBaseControllerDependencies(), parent.pageRouter(),
          module.provideSelectInteractor(dataLocker, parent.offerEditorRepository()),
          parent.app.getResourceManager(),
          module.provideDeleteInteractor(dataLocker, parent.offerEditorRepository(),
              parent.executorCardsRepository(), parent.app.deleteExecutorCard(),
              parent.app.getPaymentService()),
          parent.module.provideAddOfferRequest()));
    }
  }

  /**
   * Limited package cart page graph. Its reducer, built once in the constructor, combines the
   * limited cart, context and price-list repositories with the resource manager.
   */
  private static final class LimitedWelvoMexComponentImpl implements LimitedWelvoMexComponent {
    private final AddOfferComponentImpl parent;

    private final LimitedWelvoMexModule module;

    private final LimitedWelvoMexReducer reducer;

    LimitedWelvoMexComponentImpl(AddOfferComponentImpl parent, LimitedWelvoMexModule module) {
      this.parent = parent;
      this.module = module;
      this.reducer = module.provideReducer(parent.limitedWelvoMexRepository(),
          parent.addOfferContextRepository(), parent.app.getDataLocker(), parent.priceListRepository(),
          parent.app.getResourceManager());
    }

    @Override
    public LimitedWelvoMexPresenterFactory presentationFactory() {
      return module.providePresentationFactory(reducer, parent.app.getResourceManager());
    }

    @Override
    public void inject(LimitedWelvoMexFragment welvoMexFragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // The init, set-count, help-popup and recurrent-selection interactors all take the limited
      // cart repository and the local data locker reference. The purchase interactor adds the
      // price list, the editor and the upload-result chain.
      LimitedWelvoMexFragmentMembersInjector.injectController(welvoMexFragment, module.provideController(
          parent.app.getBaseControllerDependencies(),
          module.provideInitLimitedWelvoMex(dataLocker, parent.limitedWelvoMexRepository(),
              parent.addOfferContextRepository()),
          module.provideBuyLimitedPackageAndUploadOffer(parent.app.saveOffer(), parent.priceListRepository(),
              dataLocker, parent.limitedWelvoMexRepository(), parent.addOfferContextRepository(),
              parent.getOfferEditor(), parent.addJalnoRex(), parent.saveOfferUploadResult(),
              parent.executorCardsRepository()),
          parent.pageRouter(),
          parent.processPaymentOrder(),
          module.provideSetOffersCount(dataLocker, parent.limitedWelvoMexRepository()),
          module.provideGetHelpPopupData(dataLocker, parent.limitedWelvoMexRepository(),
              parent.priceListRepository()),
          module.provideSetRecurrentSelection(dataLocker, parent.limitedWelvoMexRepository()),
          parent.app.getOsInfo(),
          reducer,
          parent.addJalnoRex(),
          parent.module.provideAddOfferRequest(),
          parent.app.getResourceManager()));
    }
  }

  /**
   * Unlimited package cart page graph. It is built like the limited one but over the unlimited
   * cart repository, and without a count or help interactor.
   */
  private static final class WelvoMexComponentImpl implements WelvoMexComponent {
    private final AddOfferComponentImpl parent;

    private final WelvoMexModule module;

    private final WelvoMexReducer reducer;

    WelvoMexComponentImpl(AddOfferComponentImpl parent, WelvoMexModule module) {
      this.parent = parent;
      this.module = module;
      this.reducer = module.provideReducer(parent.welvoMexRepository(), parent.app.getDataLocker(),
          parent.priceListRepository(), parent.addOfferContextRepository());
    }

    @Override
    public WelvoMexPresenterFactory getPresentation() {
      return module.providePresentation(reducer, parent.app.getResourceManager());
    }

    @Override
    public void inject(WelvoMexFragment welvoMexFragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // The selected-period and recurrent-selection interactors both take the unlimited cart
      // repository. provideGarneNoPackageAndUploadOffer supplies this page's purchase-and-upload
      // path.
      WelvoMexFragmentMembersInjector.injectController(welvoMexFragment, module.provideWelvoMexController(
          parent.app.getBaseControllerDependencies(),
          module.provideInitWelvoMex(dataLocker, parent.welvoMexRepository(),
              parent.addOfferContextRepository()),
          module.provideGarneNoPackageAndUploadOffer(parent.app.saveOffer(), parent.priceListRepository(),
              dataLocker, parent.welvoMexRepository(), parent.addOfferContextRepository(),
              parent.getOfferEditor(), parent.addJalnoRex(), parent.saveOfferUploadResult(),
              parent.executorCardsRepository()),
          parent.pageRouter(),
          parent.processPaymentOrder(),
          module.provideSetSelectedPeriod(dataLocker, parent.welvoMexRepository()),
          module.provideSetRecurrentSelection(dataLocker, parent.welvoMexRepository()),
          parent.app.getOsInfo(),
          reducer,
          parent.addJalnoRex(),
          parent.module.provideAddOfferRequest(),
          parent.app.getResourceManager()));
    }
  }

  /**
   * Payment-variant page graph, whose reducer needs only the data locker and the price-list
   * repository.
   */
  private static final class PaymentVariantComponentImpl implements PaymentVariantComponent {
    private final AddOfferComponentImpl parent;

    private final PaymentVariantModule module;

    private final PaymentVariantReducer reducer;

    PaymentVariantComponentImpl(AddOfferComponentImpl parent, PaymentVariantModule module) {
      this.parent = parent;
      this.module = module;
      this.reducer = module.providePaymentVariantReducer(parent.app.getDataLocker(),
          parent.priceListRepository());
    }

    @Override
    public PaymentVariantPresenterFactory getPresenterFactory() {
      return module.providePresenterFactory(reducer, parent.app.getResourceManager());
    }

    @Override
    public void inject(PaymentVariantFragment fragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // Besides the controller, this fragment takes the resource manager as a second injected
      // member; the controller receives it as well.
      PaymentVariantFragmentMembersInjector.injectSecondaryDependency(fragment, parent.app.getResourceManager());
      // Bid and trial purchase interactors are built here the same way as in the edit-offer
      // continue step, plus a trial lookup over the price list.
      PaymentVariantFragmentMembersInjector.injectController(fragment, module.providePaymentVariantController(
          parent.app.getBaseControllerDependencies(),
          parent.app.getResourceManager(),
          parent.pageRouter(),
          module.provideBuyBidAndUploadOffer(dataLocker, parent.getOfferEditor(), parent.app.saveOffer(),
              parent.saveOfferUploadResult(), parent.addOfferContextRepository(),
              parent.executorCardsRepository(), parent.addJalnoRex()),
          module.provideActivateTrialAndUploadOffer(parent.priceListRepository(), dataLocker,
              parent.app.saveOffer(), parent.addOfferContextRepository(), parent.getOfferEditor(),
              parent.addJalnoRex(), parent.saveOfferUploadResult(), parent.executorCardsRepository()),
          module.provideGetTrial(dataLocker, parent.priceListRepository()),
          parent.getOfferEditor(),
          dataLocker,
          parent.addOfferContextRepository(),
          parent.addJalnoRex(),
          parent.processPaymentOrder(),
          parent.app.getOsInfo(),
          reducer,
          parent.module.provideAddOfferRequest()));
    }
  }

  /**
   * Template-creation page graph. Its repository is built once in the constructor from the
   * delegate and shared by the reducer and the init, update and upload interactors.
   */
  private static final class CreateWelroBexComponentImpl implements CreateWelroBexComponent {
    private final AddOfferComponentImpl parent;

    private final CreateWelroBexModule module;

    private final WelroBexRepository repository;

    private final CreateWelroBexReducer reducer;

    CreateWelroBexComponentImpl(AddOfferComponentImpl parent, CreateWelroBexModule module) {
      this.parent = parent;
      this.module = module;
      this.repository = module.provideCreateWelroBexRepository(parent.delegate());
      // The repository field is assigned first because the reducer is built from it.
      this.reducer = module.provideReducer(parent.app.getDataLocker(), repository);
    }

    @Override
    public CreateWelroBexPresenterFactory getPresenterFactory() {
      return module.providePresenterFactory(reducer);
    }

    @Override
    public void inject(CreateWelroBexFragment createWelroBexFragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // A need-update repository is provided per injection and handed only to the set-need-update
      // interactor.
      NeedUpdateTemplatesRepository needUpdate = module.provideTemplatesListRepository(parent.delegate());
      // The upload interactor wraps the root's createTemplate() call.
      CreateWelroBexFragmentMembersInjector.injectController(createWelroBexFragment, module.provideController(
          parent.app.getBaseControllerDependencies(),
          parent.app.getOsInfo(),
          reducer,
          module.provideInitCreateWelroBex(dataLocker, repository),
          module.provideUpdateCreateWelroBex(dataLocker, repository),
          module.provideUploadCreateWelroBex(dataLocker, repository, parent.app.createTemplate()),
          parent.pageRouter(),
          module.provideSetNeedUpdateInfo(dataLocker, needUpdate)));
    }
  }

  /**
   * Template-editing page graph, shaped like template creation but uploading through the root's
   * updateTemplate().
   */
  private static final class EvlaVanComponentImpl implements EvlaVanComponent {
    private final AddOfferComponentImpl parent;

    private final EvlaVanModule module;

    private final EvlaVanRepository repository;

    private final EvlaVanReducer reducer;

    EvlaVanComponentImpl(AddOfferComponentImpl parent, EvlaVanModule module) {
      this.parent = parent;
      this.module = module;
      this.repository = module.provideTemplateRepository(parent.delegate());
      this.reducer = module.provideReducer(parent.app.getDataLocker(), repository);
    }

    @Override
    public EvlaVanPresenterFactory getPresenterFactory() {
      return module.provideEditPresenterFactory(reducer);
    }

    @Override
    public void inject(EvlaVanFragment fragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // Here the need-update interactor takes the repository returned by
      // providerWelroBexRepository, which is built inline from the delegate.
      EvlaVanFragmentMembersInjector.injectController(fragment, module.provideController(
          parent.app.getBaseControllerDependencies(),
          parent.app.getOsInfo(),
          reducer,
          module.provideInitEvlaVan(dataLocker, repository),
          module.provideUpdateEvlaVan(dataLocker, repository),
          module.provideUploadEvlaVan(dataLocker, repository, parent.app.updateTemplate()),
          parent.pageRouter(),
          module.provideSetNeedUpdateInfo(dataLocker,
              module.providerWelroBexRepository(parent.delegate()))));
    }
  }

  /**
   * Templates-list page graph. Its repository and reducer are built once in the constructor, and
   * the fragment is filled by bind() instead of inject().
   */
  private static final class DrareRiaComponentImpl implements DrareRiaBinding {
    private final AddOfferComponentImpl parent;

    private final DrareRiaModule module;

    private final DrareRiaRepository repository;

    private final DrareRiaReducer reducer;

    DrareRiaComponentImpl(AddOfferComponentImpl parent, DrareRiaModule module) {
      this.parent = parent;
      this.module = module;
      this.repository = module.provideDrareRiaRepository(parent.delegate());
      this.reducer = module.provideDrareRiaReducer(parent.app.getDataLocker(), repository);
    }

    @Override
    public DrareRiaPresenterFactory getPresenterFactory() {
      return module.providePresenterFactory(reducer);
    }

    @Override
    public void bind(DrareRiaFragment fragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // One need-update repository instance serves both the get and the set need-update
      // interactors of this injection.
      NeedUpdateTemplatesRepository needUpdate = module.provideNeedUpdateRepository(parent.delegate());
      // Besides its template interactors, this page receives changeOfferEditor() from the flow.
      // The load and remove interactors wrap the root's getAllTemplates() and removeTemplate()
      // calls.
      DrareRiaFragmentMembersInjector.injectController(fragment, module.createDrareRiaController(
          parent.app.getBaseControllerDependencies(),
          parent.app.getOsInfo(),
          reducer,
          module.provideInitDrareRia(dataLocker, repository),
          module.provideLoadDrareRia(dataLocker, repository, parent.app.getAllTemplates()),
          module.provideGetWelroBexInfo(dataLocker, repository),
          module.provideRemoveTemplate(dataLocker, repository, parent.app.removeTemplate()),
          parent.app.getResourceManager(),
          parent.pageRouter(),
          parent.changeOfferEditor(),
          module.provideGetNeedUpdateInfo(dataLocker, needUpdate),
          module.provideSetNeedUpdateInfo(dataLocker, needUpdate)));
    }
  }

  /**
   * Bind-executor-card page graph. Its reducer takes no inputs and is created once per sub-graph.
   */
  private static final class BindExecutorCardComponentImpl implements BindExecutorCardComponent {
    private final AddOfferComponentImpl parent;

    private final BindExecutorCardModule module;

    private final BindExecutorCardReducer reducer;

    BindExecutorCardComponentImpl(AddOfferComponentImpl parent, BindExecutorCardModule module) {
      this.parent = parent;
      this.module = module;
      this.reducer = module.provideReducer();
    }

    @Override
    public BindExecutorCardPresenterFactory getPresentationFactory() {
      return module.providePresentationFactory(reducer);
    }

    @Override
    public void inject(BindExecutorCardFragment editOfferFragment) {
      DataLocker dataLocker = parent.app.getDataLocker();
      // Uses the same four upload paths as the edit-offer page's continueOffer(), but builds them
      // through this page's module, so the two pages hold separate continue steps.
      Continue offerContinue = module.provideContinue(dataLocker,
          module.provideActivateTrialAndUploadOffer(parent.priceListRepository(), dataLocker,
              parent.app.saveOffer(), parent.addOfferContextRepository(), parent.getOfferEditor(),
              parent.addJalnoRex(), parent.saveOfferUploadResult(), parent.executorCardsRepository()),
          module.provideBuyBidAndUploadOffer(dataLocker, parent.getOfferEditor(), parent.app.saveOffer(),
              parent.saveOfferUploadResult(), parent.executorCardsRepository(),
              parent.addOfferContextRepository(), parent.addJalnoRex()),
          parent.getOfferEditor(),
          parent.uploadOfferForFree(),
          parent.priceListRepository(),
          module.providePayForContactUploadOffer(dataLocker, parent.getOfferEditor(),
              parent.app.saveOffer(), parent.saveOfferUploadResult(), parent.executorCardsRepository(),
              parent.addOfferContextRepository(), parent.addJalnoRex()),
          parent.addOfferContextRepository());
      // Refresh takes the executor-cards and offer-editor repositories with the payment service,
      // cards and feature flags. The form info comes from the payment service and the
      // form-info-for-config call.
      BindExecutorCardFragmentMembersInjector.injectController(editOfferFragment, module.provideController(
          module.provideGetFormInfo(parent.app.getPaymentService(), parent.app.getFormInfoForConfig()),
          parent.pageRouter(),
          offerContinue,
          parent.app.getOsInfo(),
          reducer,
          module.provideRefreshExecutorCards(dataLocker, parent.executorCardsRepository(),
              parent.offerEditorRepository(), parent.app.getPaymentService(), parent.app.getCards(),
              parent.app.getFeatureFlags()),
          dataLocker,
          parent.addOfferContextRepository(),
          parent.getOfferEditor(),
          parent.processPaymentOrder(),
          parent.app.getBaseControllerDependencies(),
          parent.app.getResourceManager()));
    }
  }

  /**
   * Edit-description page graph. Its reducer and its update-description interactor are both built
   * over the offer-editor repository and the data locker.
   */
  private static final class EditDescriptionComponentImpl implements EditDescriptionComponent {
    private final AddOfferComponentImpl parent;

    private final EditDescriptionModule module;

    private final EditDescriptionReducer reducer;

    EditDescriptionComponentImpl(AddOfferComponentImpl parent, EditDescriptionModule module) {
      this.parent = parent;
      this.module = module;
      this.reducer = module.provideReducer(parent.offerEditorRepository(), parent.app.getDataLocker());
    }

    @Override
    public EditDescriptionPresenterFactory getPresenterFactory() {
      return module.providePresenterFactory(reducer);
    }

    @Override
    public void inject(EditDescriptionFragment fragment) {
      // Only navigation and the update-description step are wired here; no payment or upload
      // interactor reaches this page.
      EditDescriptionFragmentMembersInjector.injectController(fragment, module.provideController(
          parent.app.getBaseControllerDependencies(),
          parent.app.getOsInfo(),
          reducer,
          parent.pageRouter(),
          module.provideUpdateDescription(parent.offerEditorRepository(), parent.app.getDataLocker())));
    }
  }
}
