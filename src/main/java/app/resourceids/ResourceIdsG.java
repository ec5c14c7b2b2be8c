/*
 * Holds one fixed view id whose value differs from ViewIds.viewIdG.
 */
package app.resourceids;

final public class ResourceIdsG {

	public static final int viewIdG = 2131689490;

}
