// Stand-in for Google Mobile Ads (not served here): a byte array read from a position.
package p4;

public final class f7_2 {

    public byte[] b;
    private int position;

    /** The second argument is not used. */
    public f7_2(int size, int unused) {
        b = new byte[size];
    }

    public void q(int position) {
        if (position < 0 || position > b.length) {
            throw new IllegalArgumentException("position " + position + " out of 0.." + b.length);
        }
        this.position = position;
    }

    /** Reads an unsigned 32-bit big-endian int. */
    public long J() {
        long value = (b[position] & 0xFFL) << 24
                | (b[position + 1] & 0xFFL) << 16
                | (b[position + 2] & 0xFFL) << 8
                | (b[position + 3] & 0xFFL);
        position += 4;
        return value;
    }

    /** Reads an unsigned 16-bit little-endian int. */
    public int B() {
        int value = (b[position] & 0xFF) | (b[position + 1] & 0xFF) << 8;
        position += 2;
        return value;
    }

    /** Reads a signed 32-bit little-endian int. */
    public int c() {
        int value = (b[position] & 0xFF)
                | (b[position + 1] & 0xFF) << 8
                | (b[position + 2] & 0xFF) << 16
                | (b[position + 3] & 0xFF) << 24;
        position += 4;
        return value;
    }
}
