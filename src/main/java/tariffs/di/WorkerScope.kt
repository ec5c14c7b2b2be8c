package tariffs.di

import javax.inject.Scope

/**
 * One instance per TariffsComponent: the tariffs screen's repositories, gateways and controller.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerScope
