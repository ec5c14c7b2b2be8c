/*
 * Holds five immutable long values for a motion photo: the start and size of the photo and of the
 * video, plus the photo's presentation timestamp in microseconds. The three ConfigModule.Companion
 * methods forward to CompanionDefaults with this instance, so their behaviour is decided there.
 * equals, hashCode and toString cover all five fields, so instances with equal values compare
 * equal and hash alike.
 */
package media.metadata;

import com.google.common.primitives.Longs;

import mediacommon.CompanionDefaults;
import mediacommon.ConfigModule;
import mediacommon.Format;
import mediacommon.MediaInfo;

/**
 * <p>Represents motion photo metadata, including the byte range for the photo track and video track.</p>
 */
@Deprecated
public class MotionPhotoMetadata implements ConfigModule.Companion {

  /**
   * Values are stored exactly as given, with no range or overlap checks, so negative sizes or
   * overlapping ranges pass through unchanged.
   */
  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  @Override
  public void populate(MediaInfo.Builder builder) {
    CompanionDefaults.populate(this, builder);
  }

  @Override
  public Format getFormat() {
    return CompanionDefaults.getFormat(this);
  }

  @Override
  public byte[] getBytes() {
    return CompanionDefaults.getBytes(this);
  }

  public final long photoStartPosition;
  public final long photoSize;
  public final long photoPresentationTimestampUs;
  public final long videoStartPosition;
  public final long videoSize;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The class is not final, and comparing getClass() means an instance of a subclass never
    // equals a plain MotionPhotoMetadata, even with the same five values.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // The hash starts at 17 and multiplies by 31 before adding each field's Longs.hashCode, so
    // field order matters; with all five fields zero, the result is 17 × 31^5 = 486695567.
    int result = 17;
    result = 31 * result + Longs.hashCode(photoStartPosition);
    result = 31 * result + Longs.hashCode(photoSize);
    result = 31 * result + Longs.hashCode(photoPresentationTimestampUs);
    result = 31 * result + Longs.hashCode(videoStartPosition);
    result = 31 * result + Longs.hashCode(videoSize);
    return result;
  }

  @Override
  public String toString() {
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
}
