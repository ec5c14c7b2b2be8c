/*
 * Finds a byte position in a stream of packs for a target timestamp. The constructor hands the
 * i6.e_2 superclass lastTimestampUs, lastTimestampUs + 1, durationUs, fixed values and a b_2
 * holding the timestamp adjuster. Each b_2.a reads up to 20000 bytes into one reused buffer, and c
 * finds words equal to 442 via k and compares each pack's adjusted timestamp with the target. d
 * skips each pack's body. Returned offsets are buffer positions plus the input position.
 */
package p7;

import java.io.IOException;

import m5.v0_2;

final class z_2 extends i6.e_2 {

    public z_2(m5.m0_2 timestampAdjuster, long lastTimestampUs, long durationUs) {
        super(
                new i6.e_2.b_2(),
                new z_2.b_2(timestampAdjuster),
                lastTimestampUs,
                0L,
                lastTimestampUs + 1L,
                0L,
                durationUs,
                188L,
                1000);
    }

    // Reads a big-endian int starting at pos.
    private static int k(byte[] data, int pos) {
        return (data[pos] & 0xFF) << 24
                | (data[pos + 1] & 0xFF) << 16
                | (data[pos + 2] & 0xFF) << 8
                | (data[pos + 3] & 0xFF);
    }

    private static final class b_2 implements i6.e_2.f_2 {

        private final m5.m0_2 a;
        private final m5.e0_2 b;

        private b_2(m5.m0_2 timestampAdjuster) {
            a = timestampAdjuster;
            b = new m5.e0_2();
        }

        @Override
        public i6.e_2.e_3 a(i6.t input, long targetTimestampUs) throws IOException {
            long inputPosition = input.getPosition();
            // Caps the read at 100 * 200 = 20000 bytes. At position 45000 of a 50000-byte input it
            // reads 5000.
            int packetsToRead = (int) Math.min(100 * 200, input.getLength() - inputPosition);
            b.b0(packetsToRead);
            input.k(b.f(), 0, packetsToRead);

            return c(b, targetTimestampUs, inputPosition);
        }

        @Override
        public void b() {
            b.c0(v0_2.f);
        }

        // Scans the buffer for pack headers and compares their timestamps with the target.
        private i6.e_2.e_3 c(m5.e0_2 packetBuffer, long targetTimestampUs, long startOfBufferInStream) {
            // The sentinel -9223372036854775807L means no pack before the target has been recorded
            // yet.
            long timestampAtSync = -9223372036854775807L;
            int bytePositionAtSync = -1;

            // Set after each d call. Whenever timestampAtSync is set, this is set in the same
            // pass, so -1 never reaches the final offset.
            int startOfLastPacketPosition = -1;

            while (packetBuffer.a() >= 4) {
                long timestamp;
                // No pack starts here, so step one byte and retry, since packs may sit at any
                // offset.
                if (z_2.k(packetBuffer.f(), packetBuffer.g()) != 442) {
                    packetBuffer.g0(1);
                    continue;
                }
                packetBuffer.g0(4); // Skip the pack start code
                timestamp = a0_2.l(packetBuffer);
                if (timestamp != -9223372036854775807L) {
                    long timeUs = a.b(timestamp);
                    // Past the target: with no earlier candidate, return e_3.d with timeUs and the
                    // buffer start, otherwise e_3.e at the earlier pack. For target 5_000_000, an
                    // earlier pack at 4_000_000 and this one at 5_200_000, the earlier pack's
                    // offset wins.
                    if (timeUs > targetTimestampUs) {
                        if (timestampAtSync == -9223372036854775807L) {
                            return i6.e_2.e_3.d(timeUs, startOfBufferInStream);
                        }
                        return i6.e_2.e_3.e(
                                startOfBufferInStream + bytePositionAtSync);
                    } else if (100_000 + timeUs > targetTimestampUs) {
                        return i6.e_2.e_3.e(
                                startOfBufferInStream + packetBuffer.g());
                    }
                    bytePositionAtSync = packetBuffer.g();
                    timestampAtSync = timeUs;
                }
                d(packetBuffer);
                startOfLastPacketPosition = packetBuffer.g();
            }

            // Out of bytes without passing the target: return the last candidate's time with the
            // offset after the last skipped pack, or e_3.d if none was found.
            if (timestampAtSync != -9223372036854775807L) {
                return i6.e_2.e_3.f(
                        timestampAtSync, startOfBufferInStream + startOfLastPacketPosition);
            }
            return i6.e_2.e_3.d;
        }

        // Moves the buffer past the current pack, or to its limit if the pack is incomplete.
        private static void d(m5.e0_2 buffer) {
            int limit = buffer.j();
            if (buffer.a() < 10) {
                buffer.f0(limit);
                return;
            } else {
                buffer.g0(9);
            }
            // Only the low three bits count, so a Q value of 250 gives 250 & 7 = 2.
            int packStuffingLength = buffer.Q() & 0x07;

            if (buffer.a() < packStuffingLength) {
                buffer.f0(limit);
                return;
            } else {
                buffer.g0(packStuffingLength);
            }
            if (buffer.a() < 4) {
                buffer.f0(limit);
                return;
            }

            if (k(buffer.f(), buffer.g()) == 443) {
                buffer.g0(4);
                int systemHeaderLength = buffer.Y();
                if (buffer.a() < systemHeaderLength) {
                    buffer.f0(limit);
                    return;
                } else {
                    buffer.g0(systemHeaderLength);
                }
            }
            while (buffer.a() >= 4) {
                int startCodePrefixAndStreamId = k(buffer.f(), buffer.g());
                // Stop at the next pack, at code 441, or where no start code prefix follows.
                if (startCodePrefixAndStreamId == 442) {
                    return;
                }
                if (startCodePrefixAndStreamId == 441) {
                    return;
                }
                if (startCodePrefixAndStreamId >>> 8 != 1) {
                    return;
                }
                buffer.g0(4);
                if (buffer.a() < 2) {
                    buffer.f0(limit);
                    return;
                }

                int pesPacketLength = buffer.Y();
                // Clamps to the limit so an overrunning length ends the skip there: position 100,
                // length 300 and limit 250 give 250.
                int skipLength = Math.min(buffer.j(), buffer.g() + pesPacketLength);
                buffer.f0(skipLength);
            }
        }
    }
}
