package androidx.lifecycle;

import android.os.Trace;

import p4.f7_2;
import p4.ns1;
import p4.q7_2;
import p4.t21;
import p4.tp1;
import p4.x5_2;

public final class d_2 {
    /**
     * Reads a WAV header. Returns null when either tag does not match.
     */
    public static t21 a(ns1 input) {
        f7_2 scratch = new f7_2(16, 0);
        // "RIFF"
        if (x5_2.a(input, scratch).a != 1380533830) {
            return null;
        }
        byte[] data = scratch.b;
        tp1 defaultInput = (tp1) input;
        defaultInput.p(data, 0, 4, false);
        scratch.q(0);
        // "WAVE"
        if (scratch.J() != 1463899717) {
            return null;
        }
        x5_2 chunkHeader;
        // Skips chunks up to the "fmt " chunk.
        while (true) {
            chunkHeader = x5_2.a(input, scratch);
            if (chunkHeader.a == 1718449184) {
                break;
            }
            defaultInput.n((int) chunkHeader.b, false);
        }
        // The fmt chunk must hold at least the 16 fixed bytes read next.
        com.google.android.gms.internal.ads.e_2.k(chunkHeader.b >= 16L);
        defaultInput.p(scratch.b, 0, 16, false);
        scratch.q(0);
        int formatType = scratch.B();
        int channelCount = scratch.B();
        int frameRate = scratch.c();
        scratch.c(); // average bytes per second, unused
        int blockSize = scratch.B();
        int bitsPerSample = scratch.B();
        // Bytes past the fixed 16 are kept as extra data. For example, an 18-byte chunk gives 2
        // extra bytes, and a 16-byte chunk uses q7_2.f.
        int extraSize = (int) chunkHeader.b - 16;
        byte[] extraData;
        if (extraSize > 0) {
            extraData = new byte[extraSize];
            defaultInput.p(extraData, 0, extraSize, false);
        } else {
            extraData = q7_2.f;
        }
        return new t21(formatType, channelCount, frameRate, blockSize, bitsPerSample, extraData);
    }

    public static void b(String s) {
        // Tracing runs only when q7_2.a is at least 18. Otherwise b and d do nothing.
        if (q7_2.a >= 18) {
            Trace.beginSection(s);
        }
    }

    // True for a single-byte (ASCII) character.
    public static boolean c(byte b) {
        return b >= 0;
    }

    public static void d() {
        // Ends the latest section begun by b on this thread, so calls must pair.
        if (q7_2.a >= 18) {
            Trace.endSection();
        }
    }

    // True unless b is a UTF-8 continuation byte.
    public static boolean e(byte b) {
        // -65 is 0xBF as a signed byte. Bytes 0x80 to 0xBF read as -128 to -65, so they fail the
        // test.
        return b > -65;
    }
}
