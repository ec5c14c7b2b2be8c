package presentation

/**
 * The safety tips for executors: a fixed text with a close button, so the view shows nothing that
 * changes.
 */
interface RecommendationsView
