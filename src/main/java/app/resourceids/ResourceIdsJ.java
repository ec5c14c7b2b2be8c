/*
 * Holds one fixed view id whose value differs from ViewIds.viewIdJ.
 */
package app.resourceids;

public final class ResourceIdsJ {

	public static final int viewIdJ = 2132017500;

}
