package lorreVik

/**
 * The camera's result page as its state holder (LorreVikViewHolder) sees it.
 */
interface LorreVikView
