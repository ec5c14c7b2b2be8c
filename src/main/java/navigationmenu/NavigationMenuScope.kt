package navigationmenu

import javax.inject.Scope

/**
 * One instance per navigation menu graph (NavigationMenuModule's bindings).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NavigationMenuScope
