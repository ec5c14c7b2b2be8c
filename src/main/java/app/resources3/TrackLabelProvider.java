/*
 * Declares the single method for turning an x_2 into a display label; TrackLabelFormatter
 * implements it.
 */
package app.resources3;

import j5.x_2;

public interface TrackLabelProvider {
    String getLabel(x_2 track);
}
