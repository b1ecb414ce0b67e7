// Stand-in for Google Mobile Ads (not served here): a RIFF chunk header (id and size).
package com.google.android.gms.internal.ads;

public final class ChunkHeader {

    /** The chunk id, 4 bytes read big-endian. */
    public final int id;
    /** The chunk size, 4 bytes read little-endian unsigned. */
    public final long size;

    public ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Reads the next 8-byte chunk header from input, using scratch's first 8 bytes. */
    public static ChunkHeader read(ExtractorInput input, ParsableByteArray scratch) {
        input.readFully(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        int id = (int) scratch.readUnsignedInt();
        long size = scratch.readLittleEndianInt() & 0xFFFFFFFFL;
        return new ChunkHeader(id, size);
    }
}
