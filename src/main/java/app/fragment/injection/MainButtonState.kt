package app.fragment.injection

/**
 * The UI state of a sheet whose only action is its main button: it carries nothing.
 */
class MainButtonState
