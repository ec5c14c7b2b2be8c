package appnavigation

import android.app.Application
import com.zalmefen.base.navigation.ComposeDialogFactoryBinder
import com.zalmefen.base.navigation.DialogFactoryBinder
import com.zalmefen.base.navigation.FragmentFactoryBinder
import com.zalmefen.base.navigation.IntentFactoryBinder
import preferences.store.PreferencesReceiver

object AppNavigationInstaller {
    /**
     * Builds one registrar, lets each feature and module add its factories and preferences, then
     * registers everything in one step.
     */
    fun install(
        rootIntentFactoryRegistrar: IntentFactoryBinder,
        rootFragmentFactoryRegistrar: FragmentFactoryBinder,
        rootDialogFragmentFactoryRegistrar: DialogFactoryBinder,
        featurePreferencesHolderRegistrar: PreferencesReceiver,
        rootComposeDialogFactoryRegistrar: ComposeDialogFactoryBinder,
        application: Application
    ) {
        val registrar = AppNavigationRegistrar(
            rootIntentFactoryRegistrar = rootIntentFactoryRegistrar,
            rootFragmentFactoryRegistrar = rootFragmentFactoryRegistrar,
            rootDialogFragmentFactoryRegistrar = rootDialogFragmentFactoryRegistrar,
            rootComposeDialogFactoryRegistrar = rootComposeDialogFactoryRegistrar,
            featurePreferencesHolderRegistrar,
            application = application
        )
        // Call order here sets the order of entries in each list handed to the binders. Each
        // feature's registrar joins this list once its sources are in the build (README, "start-app").
        com.zalmefen.blogImpl.BlogRegistrar.register(registrar)
        com.zalmefen.vacanciesImpl.VacanciesRegistrar.register(registrar)
        // small-features: the influencer landing (ObriLioRequest), which a chat's deep link opens.
        obriLio.ObriLioNavigationRegistrar.registerNavigation(registrar)
        // small-features: the reminder to a task's executor (SyvoDorRequest, a dialog).
        app.registration7.RegistrationModule.register(registrar)
        // small-features: the dispute form (ZaldeMexRequest), which the arbitration end screen opens.
        app.navigation.arbitration.ArbitrationNavigationModule.register(registrar)
        // small-features: the avatar viewer (AvatarViewRequest), which the profiles open.
        registrar.addIntentFactory(com.zalmefen.avatarViewImpl.AvatarViewIntentFactory())
        // small-features: the city search (FindCityRequest), answered with FindCityResult.
        registrar.addIntentFactory(findcity2.FindCityIntentFactory())
        com.zalmefen.fcm.handlerImpl.PushNotificationRegistrar.register(registrar)
        com.zalmefen.galvenor.handlerImpl.GalvenorRegistrar.register(registrar)
        app.res.ids.SupportChatInitializer.register(registrar)
        // The conversation and image viewer screens' requests (ConversationRequest, ImageViewerRequest).
        registrar.addIntentFactory(messaging.navigation.NavigationIntentFactory())
        // The conversation's chat menu sheet (ChatMenuBottomSheetDialogRequest), shown inside the conversation screen.
        registrar.addDialogFragmentFactory(messaging.navigation.ChatMenuDialogFactory())
        // The chat list screen, the navigation menu's chat tab (ChatDialogsRequest).
        registrar.addFragmentFactory(app.chat.navigation.ChatDialogsFragmentProvider())
        // The navigation menu's task browser, the feed (TellaNexRequest) (torte-dor).
        registrar.addFragmentFactory(com.zalmefen.torteDor.navigation.TellaNexFragmentFactory())
        com.zalmefen.designSystem.dialogsImpl.DesignSystemModule.register(registrar)
        app.registration2.AppRegistrar.registerModules(registrar)
        // My profile: its activity (MyProfileActivityRequest) and the menu's profile tab (MyProfileFragmentRequest).
        registration.AppModuleRegistrar.register(registrar)
        // The certificates pager (AllCertificatesRequest).
        app.init.AppInitializer.register(registrar)
        app.initializer.AppInitializer.register(registrar)
        activityNavigation.ActivityNavigationRegistrar.register(registrar)
        // other-versions-2: the Google sign-in (PlatformLoginRequest), which the sign-in and sign-up pages open.
        app.navigation.auth.AuthNavigationRegistrar.register(registrar)
        app.resources.ids3.WebViewNavigationRegistrar.register(registrar)
        // The launcher's own resolver: no feature registrar holds it, and a push's notification
        // opens the launcher through it (LauncherRequest.StartFromPushRequest).
        registrar.addIntentFactory(app.navigation.launcher.LauncherIntentResolver())
        // The navigation menu's own resolver (its requests: the menu, the task list, a new task,
        // becoming an executor, the partners' page); no feature registrar holds it either.
        registrar.addIntentFactory(com.zalmefen.navigationMenuImpl.android.NavigationRequestResolver())
        // task-card-features: the task card and its feature screens (taskCard.navigation).
        registrar.addIntentFactory(taskCard.navigation.NavigationIntentFactory())
        // task-card-features: the task card's sheets, pausing the offers (DranoFenRequest) and the offer buttons
        // (GarvoNorBottomSheetRequest).
        registrar.addDialogFragmentFactory(dranoFen.DranoFenFragmentFactory())
        // The need-update screen (NeedUpdateRequest), which the Retrofit error handler's NeedUpdateNavigator opens.
        registrar.addIntentFactory(navigation.intents.NeedUpdateNavigator())
        // settings-notifications: the push permission screen that the sign-in opens (PushPermissionRequest).
        registrar.addIntentFactory(app.pushpermission.PushPermissionNavigator())
        // settings-notifications: the notification settings screen (NotificationSettingsRequest), which the profile settings open.
        app.registration.data.DataRegistrationModule.register(registrar)
        // settings-notifications: the notifications list (NotificationsRequest), which the navigation menu asks for.
        com.zalmefen.notificationsImpl.NotificationsRegistrar.register(registrar)
        // settings-notifications: the task subscription settings (TeldeRaRequest), which the menu, the own profile and the task list ask for.
        registrar.addIntentFactory(pelreFen.SubscriptionIntentFactory())
        // The task feed's vacancies onboarding (VacanciesOnboardingRequest), which the feed opens (torte-dor).
        registrar.addIntentFactory(com.zalmefen.torteDor.navigation.VacanciesOnboardingIntentFactory())
        // The feed's filter sheet (TaskFilterRequest), which the feed's filter and map buttons ask for (torte-dor).
        registrar.addDialogFragmentFactory(com.zalmefen.torteDor.navigation.TaskFilterDialogFactory())
        // edit-task: the task editor's field pages (app.editTask.navigation.TaskNavigationIntentFactory).
        app.registration4.AppModuleRegistrar.configure(registrar)
        // finish-task: the cancel task screen (CancelTaskRequest).
        app.registration3.FeatureRegistrar.register(registrar)
        // finish-task: the end screens of finishing a task (pelvaLio.navigation.FinishTaskIntentFactory)
        // and the finishing dialogs (CyvoTecFactory).
        pelvaLio.navigation.FinishTaskRegistrar.register(registrar)
        // finish-task: the feedback editor (FeedbackEditRequest) and the finishing flows' screens.
        finishtask.FinishTaskRegistrar.register(registrar)
        // create-task: task creation by category (CreateTaskByCategoryRequest).
        registrar.addIntentFactory(app.createtask.CreateTaskByCategoryNavigator())
        // create-task: the task suggestions screen (SoltaZoRequest), the start pages' placeholder field.
        registrar.addIntentFactory(app.createtask.SoltaZoNavigator())
        // wizard-ixsara: the task-creation wizard (IxsaRaRequest), which the suggestions and start pages open.
        registrar.addIntentFactory(com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaIntentFactory())
        // create-task: the offer templates list, its new template and edit pages (DrareRiaRequest, CreateWelroBexRequest, EvlaVanRequest).
        registrar.addIntentFactory(app.drareria.navigation.DrareRiaNavigator())
        // create-task: the task-creation start page (CreateTaskRequest), the navigation menu's default screen.
        registrar.addFragmentFactory(app.bootstrap.CreateTaskFragmentNavigator())
        // create-task: the task-creation success screen (TaskCreationSuccessRequest), which the wizard opens.
        registrar.addIntentFactory(resources.layouts.TaskCreationSuccessNavigator())
        // payments: the balance screen (BalanceRequest).
        registrar.addIntentFactory(app.balance.BalanceIntentFactory())
        // payments: the balance's about page (MellaRioRequest, a bottom sheet), which its menu opens.
        registrar.addDialogFragmentFactory(com.zalmefen.balanceImpl.about.android.MellaRioDialogFactory())
        // verification-camera: the simplified verification's about-me example sheet (IxtaRoExampleDialogRequest).
        registrar.addDialogFragmentFactory(com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.navigation.IxtaRoExampleDialogFactory())
        // payments: the card payment (CardPaymentRequest) and the payment success page (PaymentSuccessRequest).
        registrar.addIntentFactory(cardpayment.navigation.NavigationIntentResolver())
        // payments: changing the card (ChangeCardForCreatorRequest), which the notifications open.
        registrar.addIntentFactory(app.changecard.navigation.ChangeCardNavigator())
        // payments: the safe deal's pages (RegisterDealWalletOneRequest...), mapped by the draneZa resolver.
        registrar.addIntentFactory(app.draneZa.NavigationIntentResolver())
        // payments: the recharge (RechargeAccountRequest) and the Sberpay link (SberpayRequest), which the balance,
        // the menu and the offers ask for.
        registrar.addIntentFactory(app.recharge.RechargeNavigator())
        // tasks-lists-insurance: insurance connection, policies and purchase (InsuranceConnectionRequest,
        // InsurancePoliciesRequest from my profile, InsurancePurchaseRequest from the badges).
        registrar.addIntentFactory(insurance.navigation.InsuranceIntentFactory())
        // tasks-lists-insurance: a user's task list (UserTasksRequest), which the profiles open.
        registrar.addIntentFactory(com.zalmefen.tasksListImpl.android.TasksNavigationHandler())
        // tasks-lists-insurance: the navigation menu's my tasks (MyTasksRequest), shown inside the menu.
        registrar.addFragmentFactory(com.zalmefen.tasksListImpl.android.TasksNavigationHandler())
        // tasks-lists-insurance: about myself (IxtaRoRequest), by the tree's registration module for its resolver.
        app.registration5.AppRegistrationModule.register(registrar)
        // auth: the change password screen (ChangePasswordRequest), which the profile settings open.
        registrar.addIntentFactory(app.changepassword.navigation.ChangePasswordNavigationHandler())
        // auth: the phone number page (PhoneNumberRequest), which the profile and the task card ask for.
        registrar.addIntentFactory(app.phone.navigation.PhoneNumberIntentFactory())
        // auth: the phone verification (VerifyPhoneNumberRequest), which the phone number page and the task card open.
        registrar.addIntentFactory(app.navigation.phone.PhoneVerificationIntentResolver())
        // verification-camera: the camera (CameraRequest), which the media pickers open.
        registrar.addIntentFactory(com.zalmefen.cameraImpl.android.CameraNavigationIntentProvider())
        // dalbedex-ralvonia-cbr: the review editor (EditReviewRequest) and its feedback page (FeedbackEditRequest).
        registrar.addIntentFactory(com.zalmefen.ralvoNiaImpl.android.EditReviewIntentFactory())
        // dalbedex-ralvonia-cbr: the documents check (DalbeDexRequest), which the documents push asks.
        registrar.addIntentFactory(com.zalmefen.dalbeDexImpl.android.DalbeDexIntentProvider())
        // tariffs-trial: the trial (TrialRequest), its details, tariffs, new card and 3-D Secure pages.
        registrar.addIntentFactory(app.trial2.TrialIntentResolver())
        // tariffs-trial: the tariffs (TariffsRequest): my tariffs or the tariff choice, the carts, packages, city choice, cards, 3-D Secure.
        registrar.addIntentFactory(app.tariffs.navigation.TariffsIntentFactory())
        // task-card-pages: the expanded offer sheet (SyleBexRequest), which the creator's offers list opens.
        registrar.addDialogFragmentFactory(lorviLia.OfferDialogFactory())
        // add-offer: the offer flow, as the task card opens it (AddOfferBottomSheetDialogRequest, a bottom
        // sheet holding AddOfferFragment) and as a page (AddOfferRequest).
        app.modules.ModuleRegistrar.registerModules(registrar)
        // torbeno-menu-status: the business status (BusinessStatusRequest from the profile and the task card's
        // offer, BusinessStatusSuccessRequest after the OGRN), mapped by BusinessStatusIntentFactory.
        app.registration.AppInitializer.registerComponents(registrar)
        // Keep this last: the binders get their lists only here, so any feature registered after
        // this call misses that step.
        registrar.registerAll()
    }
}
