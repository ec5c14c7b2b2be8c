/*
 * Chooses one of two demuxers from bit 0 of the flags and forwards each Demuxer call to it, except
 * sniffing in the HEIF-only mode. With the bit set, sniffing uses HeifSniffer directly and
 * extraction goes to a SingleFormatDemuxer for image/heif; without it, HeicExtractor both sniffs
 * and extracts. The choice is fixed in the constructor and cannot change afterwards.
 */
package media.heif;

import demux.Demuxer;
import demux.DemuxerDefaults;
import demux.DemuxerInput;
import demux.DemuxerOutput;
import demux.SeekPosition;
import demux.SingleFormatDemuxer;

import java.io.IOException;
import java.util.List;

public final class AdaptiveExtractor implements Demuxer {

    private final Demuxer extractor;
    private final boolean heifOnly;

    public AdaptiveExtractor(int flags) {
        // Only the lowest bit counts: flags 3 gives 3 & 1 = 1 and the single-format path, while
        // flags 2 gives 0 and HeicExtractor.
        heifOnly = (flags & 1) != 0;
        if (heifOnly) {
            extractor = new SingleFormatDemuxer(-1, -1, "image/heif");
        } else {
            extractor = new HeicExtractor();
        }
    }

    @Override
    public boolean sniff(DemuxerInput input) throws IOException {
        if (heifOnly) {
            // Passing false makes HeifSniffer accept once the first box passes its brand check,
            // without looking for the later box that HeicExtractor's own sniff requires.
            return HeifSniffer.sniffHeif(input, false);
        }
        return extractor.sniff(input);
    }

    @Override
    public void init(DemuxerOutput output) {
        extractor.init(output);
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }

    @Override
    public int read(DemuxerInput input, SeekPosition seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public Demuxer getUnderlyingDemuxer() {
        // Passes this wrapper, not the delegate, to DemuxerDefaults; getDetails below does the
        // same.
        return DemuxerDefaults.underlyingOf(this);
    }

    @Override
    public List getDetails() {
        return DemuxerDefaults.detailsOf(this);
    }
}
