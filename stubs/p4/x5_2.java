// Stand-in for Google Mobile Ads (not served here): a RIFF chunk header (id and size).
package p4;

public final class x5_2 {

    /** The chunk id, 4 bytes read big-endian. */
    public final int a;
    /** The chunk size, 4 bytes read little-endian unsigned. */
    public final long b;

    public x5_2(int id, long size) {
        this.a = id;
        this.b = size;
    }

    /** Reads the next 8-byte chunk header from input, using scratch's first 8 bytes. */
    public static x5_2 a(ns1 input, f7_2 scratch) {
        input.p(scratch.b, 0, 8, false);
        scratch.q(0);
        int id = (int) scratch.J();
        long size = scratch.c() & 0xFFFFFFFFL;
        return new x5_2(id, size);
    }
}
