/*
 * Holds two immutable values, a capture frame rate and a temporal layer count. The Companion
 * methods forward to CompanionDefaults with this instance. equals, hashCode and toString use both
 * fields.
 */
package media.metadata;

import com.google.common.primitives.Floats;

import mediacommon.CompanionDefaults;
import mediacommon.ConfigModule;
import mediacommon.Format;
import mediacommon.MediaInfo;

/**
 * Represents the track metadata from Samsung Motion Photo's "smta" box.
 */
public final class SmtaMetadata implements ConfigModule.Companion {

  /** The capture frame rate, specified in frames per second. */
  public final float captureFrameRate;

  /** The number of layers in scalable video coding. */
  public final int svcTemporalLayerCount;

  /**
   * Neither argument is checked, so zero or negative rates and counts are stored as given.
   */
  public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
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

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || SmtaMetadata.class != obj.getClass()) {
      return false;
    }
    SmtaMetadata other = (SmtaMetadata) obj;
    return captureFrameRate == other.captureFrameRate && svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // For example, with captureFrameRate 0f and svcTemporalLayerCount 2, this step gives 17 × 31 +
    // 0 = 527, and the next gives 527 × 31 + 2 = 16339.
    result = 31 * result + Floats.hashCode(captureFrameRate);
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount=" + svcTemporalLayerCount;
  }
}
