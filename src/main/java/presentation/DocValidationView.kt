package presentation

/**
 * The documents success page's view (the page shows fixed content; its presenter calls nothing on it).
 */
interface DocValidationView
