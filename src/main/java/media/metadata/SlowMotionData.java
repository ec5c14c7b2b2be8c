package media.metadata;

import com.google.common.base.Preconditions;
import com.google.common.collect.ComparisonChain;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import mediacommon.CompanionDefaults;
import mediacommon.ConfigModule;
import mediacommon.Format;
import mediacommon.MediaInfo;
import mediautil.Util;

/** Represents what segments of the associated video have been {@linkplain SlowMotionSegment captured} in slow motion. */
public final class SlowMotionData implements ConfigModule.Companion {

  /** A segment of the video that was captured at a higher frame rate than the video frame rate. */
  public static final class SlowMotionSegment {

    /** Compares segments by their {@link #startTimeMs} then their {@link #endTimeMs} then their {@link #speedDivisor}. */
    public static final Comparator<SlowMotionSegment> segmentOrder = (s1, s2) -> ComparisonChain.start().compare(s1.startTimeMs, s2.startTimeMs).compare(s1.endTimeMs, s2.endTimeMs).compare(s1.speedDivisor, s2.speedDivisor).result();

    /** The start time of this segment, in milliseconds. */
    public final long startTimeMs;
    /**
     * The end time of this segment, in milliseconds.
     *
     * <p>The end time is exclusive; samples with timestamp {@code endTimeMs} do not belong to the segment.
     */
    public final long endTimeMs;
    /**
     * A divisor for converting between video frames per second (FPS) and capture FPS.
     *
     * <p>For example, if the capture FPS is 240 and the video FPS is 30, then the speed divisor is 8.
     */
    public final int speedDivisor;

    /**
     * Constructs a new instance.
     *
     * @param startTimeMs The start time of this segment, in milliseconds.
     * @param endTimeMs The end time of this segment, in milliseconds.
     * @param speedDivisor A divisor for converting between video frames per second (FPS) and capture FPS.
     */
    public SlowMotionSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
      // End is exclusive, so start must be strictly smaller. A zero-length segment such as [5, 5)
      // or a reversed one throws IllegalArgumentException. speedDivisor is not checked.
      Preconditions.checkArgument(startTimeMs < endTimeMs);
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
      this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      SlowMotionSegment other = (SlowMotionSegment) obj;
      return startTimeMs == other.startTimeMs && endTimeMs == other.endTimeMs && speedDivisor == other.speedDivisor;
    }

    @Override
    public int hashCode() {
      // Objects.hash boxes the three fields. It covers exactly the fields equals compares.
      return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
    }

    @Override
    public String toString() {
      return Util.format("Segment: startTimeMs=%d, endTimeMs=%d, speedDivisor=%d", startTimeMs, endTimeMs, speedDivisor);
    }

  }

  /** The segments of the video that have been captured in slow motion. */
  public final List<SlowMotionSegment> segments;

  /**
   * Constructs a new instance.
   *
   * @param segments The {@linkplain SlowMotionSegment segments} of the video that have been captured in slow motion. The elements must be sorted in
   *     ascending order of start time and must not overlap in time.
   */
  public SlowMotionData(List<SlowMotionSegment> segments) {
    this.segments = segments;
    // Runs after the assignment, but a failed check throws from the constructor, so the instance
    // is never returned. A null list throws NullPointerException here.
    Preconditions.checkArgument(!hasUnsortedSegments(segments));
  }

  /**
   * Returns true when any segment starts before the previous one ends. Every segment has start <
   * end, so passing also implies strictly ascending start times. Touching segments are allowed:
   * [0, 10) then [10, 20) passes, while [0, 10) then [5, 20) fails.
   */
  private static boolean hasUnsortedSegments(List<SlowMotionSegment> segments) {
    // An empty list is accepted. A single segment skips the loop and is also accepted.
    if (segments.isEmpty()) {
      return false;
    }
    long lastEndTimeMs = segments.get(0).endTimeMs;
    for (int i = 1; i < segments.size(); i++) {
      if (segments.get(i).startTimeMs < lastEndTimeMs) {
        return true;
      }
      lastEndTimeMs = segments.get(i).endTimeMs;
    }
    return false;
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
    // Comparing against SlowMotionData.class matches getClass() because the class is final.
    if (obj == null || SlowMotionData.class != obj.getClass()) {
      return false;
    }
    SlowMotionData other = (SlowMotionData) obj;
    // List equality is order-sensitive and uses SlowMotionSegment.equals. Equal segments held in a
    // different List implementation still compare equal.
    return segments.equals(other.segments);
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + segments;
  }
}
