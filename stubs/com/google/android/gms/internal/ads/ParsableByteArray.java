// Stand-in for Google Mobile Ads (not served here): a byte array read from a position.
package com.google.android.gms.internal.ads;

public final class ParsableByteArray {

    public byte[] data;
    private int position;

    /** The second argument is not used. */
    public ParsableByteArray(int size, int unused) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("position " + position + " out of 0.." + data.length);
        }
        this.position = position;
    }

    /** Reads an unsigned 32-bit big-endian int. */
    public long readUnsignedInt() {
        long value = (data[position] & 0xFFL) << 24
                | (data[position + 1] & 0xFFL) << 16
                | (data[position + 2] & 0xFFL) << 8
                | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }

    /** Reads an unsigned 16-bit little-endian int. */
    public int readLittleEndianUnsignedShort() {
        int value = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8;
        position += 2;
        return value;
    }

    /** Reads a signed 32-bit little-endian int. */
    public int readLittleEndianInt() {
        int value = (data[position] & 0xFF)
                | (data[position + 1] & 0xFF) << 8
                | (data[position + 2] & 0xFF) << 16
                | (data[position + 3] & 0xFF) << 24;
        position += 4;
        return value;
    }
}
