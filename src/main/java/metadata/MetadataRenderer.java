/*
 * Reads samples from the stream, decodes them with a decoder made by the factory, and flattens
 * nested wrapped entries. At most one decoded result is held in pendingMetadata until the playback
 * position reaches its time, or at once in legacy mode. e() repeats reading and output until
 * nothing is emitted. Results go to the MetadataOutput directly, or through a Handler message when
 * a looper is given. Z creates the decoder and sets streamOffsetUs, which toRendererTime subtracts
 * from media times; T and Q clear the pending state.
 */
package metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.exoplayer.source.e0_2;

import com.google.common.base.m_2;

import j5.d0_2;
import j5.x_2;

import java.util.ArrayList;
import java.util.List;

import m5.v0_2;

import org.checkerframework.dataflow.qual.SideEffectFree;

import r5.l0_2;
import r5.r0;

public final class MetadataRenderer extends androidx.media3.exoplayer.a_2 implements Handler.Callback{

  private final r6.b_2 buffer;


  private final MetadataDecoderFactory decoderFactory;

  private final Handler handler;

  private final MetadataOutput output;

  private final boolean legacyDecodingEnabled;

  private boolean inputStreamEnded;

  /**
   * While this is set, readSourceMetadata reads nothing more, which keeps results in order.
   */
  private d0_2 pendingMetadata;

  /**
   * Copied from the format's u when b0 returns -5, and written into the buffer's k before each
   * decode.
   */
  private long lastFormatSubsampleOffsetUs;

  private r6.a_2 decoder;
   private boolean ended;

  // -9223372036854775807L marks an unset offset
  private long streamOffsetUs;

  public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  public MetadataRenderer(
      MetadataOutput output, Looper outputLooper, MetadataDecoderFactory decoderFactory) {
    this(output, outputLooper, decoderFactory, /* legacyDecodingEnabled= */ false);
  }

  public MetadataRenderer(
      MetadataOutput output,
      Looper outputLooper,
      MetadataDecoderFactory decoderFactory,
      boolean legacyDecodingEnabled) {
    super(5);
    this.output = m_2.p(output);
    // With no looper the handler stays null, and dispatchMetadata calls the output inside e().
    handler =
        outputLooper == null ? null : v0_2.y(outputLooper, /* callback= */ this);
    this.decoderFactory = m_2.p(decoderFactory);
    this.legacyDecodingEnabled = legacyDecodingEnabled;
    buffer = new r6.b_2();
    streamOffsetUs = -9223372036854775807L;
  }

  @Override
  protected void Q() {
    pendingMetadata = null;
    decoder = null;
    streamOffsetUs = -9223372036854775807L;
  }


  @Override
  public int a(x_2 format) {
    if (decoderFactory.supportsFormat(format)) {
      return r0.a(format.Q == 0 ? 4 : 2);
    } else {
      return r0.a(0);
    }
  }

  @Override
  public String getName() {
    return "MetadataRenderer";
  }

  @Override
  public void e(long positionUs, long elapsedRealtimeUs) {
    boolean outputMetadata = true;
    // Example: with two due samples queued, the first and second passes each emit one. The third
    // pass stops, either finding no sample or holding one that is not due yet.
    while (outputMetadata) {
      readSourceMetadata();
      outputMetadata = maybeOutputPendingMetadata(positionUs);
    }
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean isEnded() {
    return ended;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        invokeOutput((d0_2) msg.obj);
        return true;
      default:
        break;
    }
    // Only message 1, posted by dispatchMetadata, is expected; any other what value reaches this
    // throw.
    throw new IllegalStateException();
  }

  // Private methods.


  private boolean maybeOutputPendingMetadata(long positionUs) {
    boolean didOutput = false;
    // Example: with streamOffsetUs 1_000_000 and positionUs 1_500_000 the renderer time is
    // 500_000. A pending value whose b is 400_000 is output, while one whose b is 600_000 waits.
    // Legacy mode skips this check.
    if (pendingMetadata != null && (legacyDecodingEnabled || pendingMetadata.b <= toRendererTime(positionUs))) {
      dispatchMetadata(pendingMetadata);
      pendingMetadata = null;
      didOutput = true;
    }
    // Ending needs both the end of input and an empty slot, so the last value is emitted before
    // isEnded turns true.
    if (this.inputStreamEnded && pendingMetadata == null) {
      ended = true;
    }
    return didOutput;
  }

  private void decodeEntries(d0_2 metadata, List<d0_2.a_2> decodedEntries){
    x_2 format;
    // An entry whose format the factory supports is decoded again by a new decoder, and its
    // results are flattened recursively into decodedEntries. Entries with no format or an
    // unsupported one are kept as they are.
    for (int i = 0; i < metadata.j(); i++) {
      format = metadata.e(i).b();
      if (format != null && decoderFactory.supportsFormat(format)) {
        r6.a_2 decoder = decoderFactory.createDecoder(format);
        byte[] wrappedMetadataBytes = m_2.p(metadata.e(i).c());
        buffer.g();
        buffer.B(wrappedMetadataBytes.length);
        v0_2.h(this.buffer.e).put(wrappedMetadataBytes);
        this.buffer.C();
        d0_2 inner = decoder.a(this.buffer);
        if (inner != null) {
          decodeEntries(inner, decodedEntries);
        }
      } else {
        decodedEntries.add(metadata.e(i));
      }
    }
  }

  private void readSourceMetadata() {
    if (this.inputStreamEnded
            || this.pendingMetadata != null) {
      return;
    }
    this.buffer.g();
    l0_2 formatHolder = H();
    int result = b0(formatHolder, buffer, 0);
    if (result == -4) {
      if (this.buffer.k()) {
        this.inputStreamEnded = true;
        return ;
      } else if (this.buffer.g >= this.J()) {
        this.buffer.k = this.lastFormatSubsampleOffsetUs;
        this.buffer.C();
        d0_2 metadata =
                v0_2.h(this.decoder).a(this.buffer);
        if (metadata != null) {
          List<d0_2.a_2> entries = new ArrayList<>(metadata.j());
          decodeEntries(metadata, entries);
          // An empty list, for example when every nested decode returns null, leaves nothing
          // pending.
          if (!entries.isEmpty()) {
            this.pendingMetadata =
                    new d0_2(this.toRendererTime(this.buffer.g), entries);
          }
        }
      }
    } else if (result == -5) {
      x_2 format = formatHolder.b;
      this.lastFormatSubsampleOffsetUs = m_2.p(format).u;
    }
  }

  @SideEffectFree
  private long toRendererTime(long mediaTimeUs) {
    m_2.u(mediaTimeUs != -9223372036854775807L);
    m_2.u(streamOffsetUs != -9223372036854775807L);
    return mediaTimeUs - streamOffsetUs;
  }


  private void dispatchMetadata(d0_2 metadata) {
    if (handler != null) {
      // With a handler, onMetadata runs when the message is handled, not within this call.
      handler.obtainMessage(1, metadata).sendToTarget();
    } else {
      invokeOutput(metadata);
    }
  }

  private void invokeOutput(d0_2 metadata) {
    output.onMetadata(metadata);
  }

  @Override
  protected void T(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame) {
    // Clearing the end flags lets reading resume; the decoder and streamOffsetUs are kept.
    pendingMetadata = null;
    inputStreamEnded = false;
    ended = false;
  }

  @Override
  protected void Z(x_2[] formats, long startPositionUs, long offsetUs, e0_2.b_2 mediaPeriodId) {
    // Only the first format is used to create the decoder.
    decoder = decoderFactory.createDecoder(formats[0]);
    d0_2 metadata = this.pendingMetadata;
    if (metadata != null) {
      // The pending value is rebuilt with b plus the old offset minus the new one. Example: b
      // 500_000, old offset 1_000_000 and new offset 3_000_000 give -1_500_000.
      this.pendingMetadata = metadata.c(metadata.b + streamOffsetUs - offsetUs);
    }
    // Assigned only after re-basing, because that step needs the old offset.
    streamOffsetUs = offsetUs;
  }

}
