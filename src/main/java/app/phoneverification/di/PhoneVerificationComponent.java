/*
 * Wires the phone-verification screens with Dagger. builder returns a factory whose create checks
 * its two arguments and builds the main component, which turns AppComponent getters and
 * PhoneVerificationModule methods into providers. The main component injects
 * VerifyPhoneNumberViewModel itself and creates per-screen child components for the send-SMS and
 * enter-code view models. Each child builds its own cached providers from its module and reads the
 * parent's provider fields for shared objects. Module-backed objects are cached per component
 * instance, while AppComponent-backed ones are fetched again on every get. Calls run in the order
 * create, then createFeature or createScreen, then bind.
 */
package app.phoneverification.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import app.verifyphone.cache.VerifySmsCodeRepository;
import app.verifyphone.presentation.VerifyPhoneNumberViewModelMembersInjector;
import app.verifyphone.presentation.VerifyPhoneNumberViewModel;
import app.verifyphone.presentation.VerifyPhoneStateReducer;
import app.phoneverification.entercode.EnterCodeCheckCodeLengthFactory;
import app.phoneverification.entercode.EnterCodeSendToServerFactory;
import app.phoneverification.entercode.VerifyPhoneNumberEnterCodeInjector;
import app.phoneverification.entercode.VerifyPhoneNumberEnterCodeModule;
import app.phoneverification.entercode.VerifyPhoneNumberEnterCodeUiStateReducerFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.phone.SendVerificationCode;
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode;
import com.zalmefen.phoneVerificationImpl.main.interactors.GetVerifyPhoneNumber;
import com.zalmefen.phoneVerificationImpl.main.interactors.UpdateVerifyPhoneNumber;
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyErrorManager;
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyPhoneNumberSendCode;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeCheckCodeLength;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeSendToServer;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.VerifyPhoneNumberEnterCodeUiStateReducer;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.VerifyPhoneNumberEnterCodeViewModel;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.VerifyPhoneNumberEnterCodeViewModelMembersInjector;
import com.zalmefen.phoneVerificationImpl.pages.sendSms.interactors.InitSendSms;
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.VerifyPhoneNumberSendSmsViewModel;
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.VerifyPhoneNumberSendSmsViewModelMembersInjector;
import phoneverification.sendsms.InitSendSmsFactory;
import phoneverification.sendsms.SendSmsModule;
import phoneverification.sendsms.SendSmsStateReducerFactory;
import phoneverification.sendsms.SendSmsViewModelBinder;
import profile.ReloadCurrentProfile;
import featuring.FeaturingManager;
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.SendSmsStateReducer;

public final class PhoneVerificationComponent {
    /**
     * Entry point. Each call returns a new factory with no state, so components are made only
     * through its create.
     */
    public static PhoneVerificationComponent2.Factory builder() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements PhoneVerificationComponent2.Factory {
        @Override
        public PhoneVerificationComponent2 create(PhoneVerificationModule phoneVerificationModule, AppComponent appComponent) {
            // A null module or app component is rejected here with NullPointerException, before
            // any provider is built, rather than failing later inside a get.
            dagger.internal.Preconditions.checkNotNull(phoneVerificationModule);
            dagger.internal.Preconditions.checkNotNull(appComponent);
            return new MainComponentImpl(phoneVerificationModule, appComponent);
        }
    }

    /**
     * Top-level component for one verification flow. It owns the shared providers and the
     * AppComponent reference that both child components reach through getDependencies.
     */
    private static final class MainComponentImpl implements PhoneVerificationComponent2 {
        private final AppComponent dependencies;

        /**
         * Alias of this, handed to child components as their parent.
         */
        private final MainComponentImpl selfComponent = this;

        /**
         * Provider fields are assigned once in initialize and read directly by the child
         * components. Those children are built only after this constructor has returned.
         */
        dagger.internal.Provider<DataLocker> dataLockerProvider;

        dagger.internal.Provider<VerifySmsCodeRepository> verifyRepositoryProvider;

        dagger.internal.Provider<VerifyPhoneByCode> verifyByCodeProvider;

        dagger.internal.Provider<ResourceProvider> featureProvider;

        dagger.internal.Provider<FeaturingManager> userProfileProvider;

        dagger.internal.Provider<EventHandler> analyticsProvider;

        dagger.internal.Provider<VerifyPhoneNumberSendCode> verifyInteractorProvider;

        dagger.internal.Provider<ReloadCurrentProfile> commonRepositoryProvider;

        dagger.internal.Provider<UpdateVerifyPhoneNumber> updateNumberProvider;

        /**
         * Holds PhoneVerificationAnalytics built from the EventHandler provider. Both view-model
         * binders inject it as their phone-number interactor.
         */
        dagger.internal.Provider<com.zalmefen.phoneVerificationImpl.main.interactors.PhoneVerificationAnalytics> checkCodeProvider;

        dagger.internal.Provider<GetVerifyPhoneNumber> getNumberProvider;

        dagger.internal.Provider<VerifyErrorManager> errorManagerProvider;

        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

        dagger.internal.Provider<SendVerificationCode> sendCodeProvider;

        dagger.internal.Provider<VerifyPhoneStateReducer> reducerProvider;

        /**
         * dependencies is set first so getDependencies works for every later inject call;
         * initialize receives the app component as an argument instead.
         */
        MainComponentImpl(PhoneVerificationModule phoneVerificationModule, AppComponent dependencies) {
            this.dependencies = dependencies;
            initialize(phoneVerificationModule, dependencies);
        }

        /**
         * Static accessor the child components use to reach their parent's AppComponent without
         * holding it themselves.
         */
        static AppComponent getDependencies(MainComponentImpl instance) {
            return instance.dependencies;
        }

        /**
         * Builds every provider of this component once. The instances live as long as this
         * component, and children reuse them rather than making their own.
         */
        private void initialize(final PhoneVerificationModule phoneVerificationModule, final AppComponent appComponentArg) {
            // The reducer depends only on the module, so it can come first. Through DoubleCheck,
            // every get on this component returns the same reducer.
            this.reducerProvider = dagger.internal.DoubleCheck.provider(ReducerFactory.create(phoneVerificationModule));
            // Providers backed by AppComponent are stored directly; providers backed by the module
            // go through dagger.internal.DoubleCheck.provider.
            this.dataLockerProvider = new DataLockerProvider(appComponentArg);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentArg);
            // Uses repositoryDelegateProvider from the line above. A factory keeps the provider
            // reference passed to create, so if this line ran first the factory would hold null
            // and its first get would throw NullPointerException.
            this.verifyRepositoryProvider = dagger.internal.DoubleCheck.provider(VerifyRepositoryFactory.create(phoneVerificationModule, repositoryDelegateProvider));
            this.sendCodeProvider = new SendVerificationCodeProvider(appComponentArg);
            this.featureProvider = new FeatureProvider(appComponentArg);
            this.userProfileProvider = new UserProfileProvider(appComponentArg);
            // Needs five providers, all assigned above. Through DoubleCheck, one
            // VerifyPhoneNumberSendCode is shared by the send-SMS and enter-code view models bound
            // from this component.
            this.verifyInteractorProvider = dagger.internal.DoubleCheck.provider(VerifyPhoneNumberSendCodeFactory.create(phoneVerificationModule, sendCodeProvider, dataLockerProvider, verifyRepositoryProvider, featureProvider, userProfileProvider));
            this.analyticsProvider = new SendAnalyticsProvider(appComponentArg);
            // analyticsProvider must be assigned on the previous line, for the same reason of
            // order.
            this.checkCodeProvider = dagger.internal.DoubleCheck.provider(VerifyInteractorFactory.create(phoneVerificationModule, analyticsProvider));
            // Only the enter-code child reads this and commonRepositoryProvider, in its
            // send-to-server factory.
            this.verifyByCodeProvider = new VerifyPhoneByCodeProvider(appComponentArg);
            this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentArg);
            // The next three factories share dataLockerProvider and the cached
            // verifyRepositoryProvider, so they all get the same VerifySmsCodeRepository, while
            // DataLocker is fetched from AppComponent for each.
            this.updateNumberProvider = dagger.internal.DoubleCheck.provider(UpdateVerifyPhoneNumberFactory.create(phoneVerificationModule, dataLockerProvider, verifyRepositoryProvider));
            this.getNumberProvider = dagger.internal.DoubleCheck.provider(GetVerifyPhoneNumberFactory.create(phoneVerificationModule, dataLockerProvider, verifyRepositoryProvider));
            this.errorManagerProvider = dagger.internal.DoubleCheck.provider(VerifyErrorManagerFactory.create(phoneVerificationModule, dataLockerProvider, verifyRepositoryProvider));
        }

        /**
         * The composer is fetched from AppComponent and null-checked on every call. The reducer
         * comes from the cached provider, so two view models bound by this component share one
         * reducer.
         */
        private VerifyPhoneNumberViewModel injectReducerDeps(VerifyPhoneNumberViewModel instance) {
            VerifyPhoneNumberViewModelMembersInjector.injectComposer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(getDependencies(this).getComposeRouter()));
            VerifyPhoneNumberViewModelMembersInjector.injectReducer(instance, reducerProvider.get());
            return instance;
        }

        /**
         * Fills the fields of an already constructed view model in place; the value
         * injectReducerDeps returns is ignored.
         */
        @Override
        public void bindViewModel(VerifyPhoneNumberViewModel instance) {
            injectReducerDeps(instance);
        }

        /**
         * Each call makes a new send-SMS child with its own cached reducer and InitSendSms.
         * Objects cached by this parent stay shared across all such children.
         */
        @Override
        public SendSmsViewModelBinder createFeature(SendSmsModule sendSmsModule) {
            dagger.internal.Preconditions.checkNotNull(sendSmsModule);
            return new SendSmsComponentImpl(selfComponent, sendSmsModule);
        }

        /**
         * Works like createFeature, but for the enter-code screen; a null module throws
         * NullPointerException before the child is built.
         */
        @Override
        public VerifyPhoneNumberEnterCodeInjector createScreen(VerifyPhoneNumberEnterCodeModule verifyPhoneNumberEnterCodeModule) {
            dagger.internal.Preconditions.checkNotNull(verifyPhoneNumberEnterCodeModule);
            return new EnterCodeComponentImpl(selfComponent, verifyPhoneNumberEnterCodeModule);
        }

        /**
         * Adapts an AppComponent getter to a provider without caching. Each get calls the getter
         * again and throws NullPointerException if it returns null. The other AppComponent-backed
         * providers below follow the same pattern.
         */
        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent dependencies;

            DataLockerProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public DataLocker get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
            }
        }

        /**
         * Used only to build verifyRepositoryProvider, so the delegate is fetched once per
         * component, when the cached repository is first created.
         */
        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
            private final AppComponent dependencies;

            RepositoryDelegateProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public RepositoryDelegate get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate());
            }
        }

        /**
         * Feeds only VerifyPhoneNumberSendCodeFactory.
         */
        private static final class SendVerificationCodeProvider implements dagger.internal.Provider<SendVerificationCode> {
            private final AppComponent dependencies;

            SendVerificationCodeProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public SendVerificationCode get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.sendVerificationCode());
            }
        }

        /**
         * Supplies the ResourceProvider from getResourceManager to the send-code factory, the
         * enter-code reducer factory and the send-to-server factory.
         */
        private static final class FeatureProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent dependencies;

            FeatureProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public ResourceProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }

        /**
         * Supplies the FeaturingManager from getFeatureFlags; only
         * VerifyPhoneNumberSendCodeFactory takes it.
         */
        private static final class UserProfileProvider implements dagger.internal.Provider<FeaturingManager> {
            private final AppComponent dependencies;

            UserProfileProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public FeaturingManager get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags());
            }
        }

        /**
         * Supplies the EventHandler that getDealRepository returns; it feeds only
         * VerifyInteractorFactory.
         */
        private static final class SendAnalyticsProvider implements dagger.internal.Provider<EventHandler> {
            private final AppComponent dependencies;

            SendAnalyticsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public EventHandler get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDealRepository());
            }
        }

        /**
         * Used only by the enter-code child's EnterCodeSendToServerFactory.
         */
        private static final class VerifyPhoneByCodeProvider implements dagger.internal.Provider<VerifyPhoneByCode> {
            private final AppComponent dependencies;

            VerifyPhoneByCodeProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public VerifyPhoneByCode get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.verifyPhoneByCode());
            }
        }

        /**
         * Supplies the ReloadCurrentProfile from getRatingsFormatter; only the enter-code child
         * uses it.
         */
        private static final class CommonRepositoryProvider implements dagger.internal.Provider<ReloadCurrentProfile> {
            private final AppComponent dependencies;

            CommonRepositoryProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override()
            public ReloadCurrentProfile get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRatingsFormatter());
            }
        }
    }

    /**
     * Child component for one enter-code screen. Its three providers are cached per instance and
     * built from its module plus the parent's shared providers, which the parent finished setting
     * up before this child could exist.
     */
    private static final class EnterCodeComponentImpl implements VerifyPhoneNumberEnterCodeInjector {
        private final EnterCodeComponentImpl selfComponent = this;

        /**
         * The parent whose provider fields and AppComponent this child reads. It is never null,
         * since the parent passes itself.
         */
        private final MainComponentImpl mainComponent;

        dagger.internal.Provider<VerifyPhoneNumberEnterCodeUiStateReducer> uiStateReducerProvider;

        dagger.internal.Provider<EnterCodeCheckCodeLength> checkCodeLengthProvider;

        dagger.internal.Provider<EnterCodeSendToServer> sendToServerProvider;

        EnterCodeComponentImpl(MainComponentImpl mainComponent, VerifyPhoneNumberEnterCodeModule verifyPhoneNumberEnterCodeModule) {
            this.mainComponent = mainComponent;
            initialize(verifyPhoneNumberEnterCodeModule);
        }

        private void initialize(final VerifyPhoneNumberEnterCodeModule verifyPhoneNumberEnterCodeModule) {
            // Reuses the parent's providers by reference, so the VerifySmsCodeRepository seen here
            // is the same cached one the parent's interactors use.
            this.uiStateReducerProvider = dagger.internal.DoubleCheck.provider(VerifyPhoneNumberEnterCodeUiStateReducerFactory.create(verifyPhoneNumberEnterCodeModule, mainComponent.dataLockerProvider, mainComponent.verifyRepositoryProvider, mainComponent.featureProvider));
            this.checkCodeLengthProvider = dagger.internal.DoubleCheck.provider(EnterCodeCheckCodeLengthFactory.create(verifyPhoneNumberEnterCodeModule, mainComponent.dataLockerProvider, mainComponent.verifyRepositoryProvider));
            // Takes six providers, including the two that only this child reads from the parent.
            this.sendToServerProvider = dagger.internal.DoubleCheck.provider(EnterCodeSendToServerFactory.create(verifyPhoneNumberEnterCodeModule, mainComponent.verifyByCodeProvider, mainComponent.commonRepositoryProvider, mainComponent.dataLockerProvider, mainComponent.verifyRepositoryProvider, mainComponent.featureProvider));
        }

        /**
         * Injects ten members in a fixed order. The composer and event tracker come straight from
         * AppComponent on each call, child-scoped values come from this child's cache, and the
         * rest come from the parent's cache.
         */
        private VerifyPhoneNumberEnterCodeViewModel injectEnterCodeModel(VerifyPhoneNumberEnterCodeViewModel instance) {
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectComposer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(MainComponentImpl.getDependencies(mainComponent).getComposeRouter()));
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectCheckCodeLength(instance, checkCodeLengthProvider.get());
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectSendToServer(instance, sendToServerProvider.get());
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectEventTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(MainComponentImpl.getDependencies(mainComponent).getResourceManager()));
            // The parent's PhoneVerificationAnalytics instance, shared with the send-SMS child.
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectPhoneNumberInteractor(instance, mainComponent.checkCodeProvider.get());
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectSendCode(instance, mainComponent.verifyInteractorProvider.get());
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectUpdateVerifyPhoneNumber(instance, mainComponent.updateNumberProvider.get());
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectGetVerifyPhoneNumber(instance, mainComponent.getNumberProvider.get());
            VerifyPhoneNumberEnterCodeViewModelMembersInjector.injectErrorManager(instance, mainComponent.errorManagerProvider.get());
            return instance;
        }

        @Override
        public void bind(VerifyPhoneNumberEnterCodeViewModel instance) {
            injectEnterCodeModel(instance);
        }
    }

    /**
     * Child component for one send-SMS screen. It caches its reducer and InitSendSms per instance
     * and takes the send-code interactor and analytics from the parent, so both screens act on the
     * same objects.
     */
    private static final class SendSmsComponentImpl implements SendSmsViewModelBinder {
        private final SendSmsComponentImpl selfComponent = this;

        private final MainComponentImpl mainComponent;

        dagger.internal.Provider<SendSmsStateReducer> stateReducerProvider;

        dagger.internal.Provider<InitSendSms> initSendSmsProvider;

        SendSmsComponentImpl(MainComponentImpl mainComponent, SendSmsModule sendSmsModule) {
            this.mainComponent = mainComponent;
            initialize(sendSmsModule);
        }

        private void initialize(final SendSmsModule sendSmsModule) {
            this.stateReducerProvider = dagger.internal.DoubleCheck.provider(SendSmsStateReducerFactory.create(sendSmsModule));
            // Built from the parent's DataLocker and cached repository providers, so InitSendSms
            // shares the repository with the enter-code interactors.
            this.initSendSmsProvider = dagger.internal.DoubleCheck.provider(InitSendSmsFactory.create(sendSmsModule, mainComponent.dataLockerProvider, mainComponent.verifyRepositoryProvider));
        }

        /**
         * Injects seven members. The composer, event tracker and notifier are fetched from
         * AppComponent and null-checked on every bind; the rest come from cached providers.
         */
        private VerifyPhoneNumberSendSmsViewModel injectSendSmsModel(VerifyPhoneNumberSendSmsViewModel instance) {
            VerifyPhoneNumberSendSmsViewModelMembersInjector.injectComposer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(MainComponentImpl.getDependencies(mainComponent).getComposeRouter()));
            VerifyPhoneNumberSendSmsViewModelMembersInjector.injectSendSmsReducer(instance, stateReducerProvider.get());
            VerifyPhoneNumberSendSmsViewModelMembersInjector.injectInitSendSms(instance, initSendSmsProvider.get());
            // The same cached VerifyPhoneNumberSendCode that the enter-code child injects, so both
            // screens use one instance.
            VerifyPhoneNumberSendSmsViewModelMembersInjector.injectSendCode(instance, mainComponent.verifyInteractorProvider.get());
            VerifyPhoneNumberSendSmsViewModelMembersInjector.injectEventTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(MainComponentImpl.getDependencies(mainComponent).getResourceManager()));
            VerifyPhoneNumberSendSmsViewModelMembersInjector.injectPhoneNumberInteractor(instance, mainComponent.checkCodeProvider.get());
            VerifyPhoneNumberSendSmsViewModelMembersInjector.injectNotifier(instance, dagger.internal.Preconditions.checkNotNullFromComponent(MainComponentImpl.getDependencies(mainComponent).getReviewRepository()));
            return instance;
        }

        /**
         * Fills the view model's fields in place. Binding twice would inject the same cached
         * objects again, along with newly fetched AppComponent values.
         */
        @Override
        public void bind(VerifyPhoneNumberSendSmsViewModel instance) {
            injectSendSmsModel(instance);
        }
    }
}
