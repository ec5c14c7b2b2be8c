package routes

/**
 * The destinations of the design system's preview (DesignSystemActivity's NavHost), each by the
 * route string it is registered and navigated under.
 */
sealed class DesignSystemRoute(val route: String) {
    data object Main : DesignSystemRoute("main")
    data object Buttons : DesignSystemRoute("buttons")
    data object ControlCells : DesignSystemRoute("control_cells")
    data object NavBars : DesignSystemRoute("navbars")
    data object Palette : DesignSystemRoute("palette")
    data object Selectors : DesignSystemRoute("selectors")
    data object Separators : DesignSystemRoute("separators")
    data object TextFields : DesignSystemRoute("text_fields")
    data object Typography : DesignSystemRoute("typography")
    data object Systems : DesignSystemRoute("systems")
    data object Error : DesignSystemRoute("error")
    data object Text : DesignSystemRoute("text")
}
