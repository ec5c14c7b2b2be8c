/*
 * Adds nothing to MotionPhotoMetadata: the constructor forwards the photo start, size and
 * timestamp and the video start and size unchanged, in that order.
 */
package media.thumbnail;

import media.metadata.MotionPhotoMetadata;

public final class ThumbnailRange extends MotionPhotoMetadata {

    public ThumbnailRange(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {

        super(photoStartPosition, photoSize, photoPresentationTimestampUs, videoStartPosition, videoSize);

    }

}
