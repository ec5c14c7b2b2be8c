/*
 * Holds one int resource identifier as a compile-time constant.
 */
package resources2;

public final class ResourceIds {
	public static final int resourceId = 2131231269;

}
