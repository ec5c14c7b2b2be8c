package app.ixtavik

import javax.inject.Scope

/**
 * One instance per album page graph (WeldeDorComponent), so its interactors, reducer and view
 * model share one repository.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeScope
