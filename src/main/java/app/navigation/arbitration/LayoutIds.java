/*
 * Holds two layout resource ids as public compile-time int constants.
 */
package app.navigation.arbitration;

/**
 * Contains resource ids
 */
public final class LayoutIds {

	public static final int offersLayoutId = 2131558429;
	public static final int commentCellId = 2131558766;

}
