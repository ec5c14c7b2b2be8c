// Stand-in for the Galvenor SDK's dependency modules (cloud.galvenor.mobile_sdk.di.modules: AppContextModule, ApiModule, DataModule, DomainModule, MonitoringModule, PresentationModule, AppModule).
package cloud.galvenor.mobile_sdk.di.modules

import android.app.Application

/** One layer of the SDK's object graph; each is made from the layers it rests on. */
sealed interface GalvenorModule

interface AppContextModule : GalvenorModule {
    val appContext: Application
}

interface ApiModule : GalvenorModule

interface DataModule : GalvenorModule

interface DomainModule : GalvenorModule

interface MonitoringModule : GalvenorModule

interface PresentationModule : GalvenorModule

/** The whole graph: every layer's members through one object (the context's are the only ones callers reach). */
interface AppModule : AppContextModule, ApiModule, DataModule, DomainModule, MonitoringModule, PresentationModule

fun AppContextModule(application: Application): AppContextModule = object : AppContextModule {
    override val appContext: Application = application
}

fun ApiModule(appContextModule: AppContextModule): ApiModule = object : ApiModule {}

fun DataModule(appContextModule: AppContextModule, apiModule: ApiModule): DataModule = object : DataModule {}

fun DomainModule(dataModule: DataModule, apiModule: ApiModule): DomainModule = object : DomainModule {}

fun MonitoringModule(appContextModule: AppContextModule, apiModule: ApiModule, dataModule: DataModule): MonitoringModule =
    object : MonitoringModule {}

fun PresentationModule(
    domainModule: DomainModule,
    monitoringModule: MonitoringModule,
    apiModule: ApiModule,
    dataModule: DataModule,
    appContextModule: AppContextModule,
): PresentationModule = object : PresentationModule {}

fun AppModule(
    applicationContextModule: AppContextModule,
    domainModule: DomainModule,
    monitoringModule: MonitoringModule,
    presentationModule: PresentationModule,
    dataModule: DataModule,
    apiModule: ApiModule,
): AppModule = object : AppModule, AppContextModule by applicationContextModule {}
