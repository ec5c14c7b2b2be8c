package app.api

/**
 * An interactor set of the root graph that no caller reads a member of.
 */
interface GdInteractorsProvider
