package androidx.lifecycle;

import android.os.Build;
import android.os.Trace;

import com.google.android.gms.internal.ads.Assertions;
import com.google.android.gms.internal.ads.ChunkHeader;
import com.google.android.gms.internal.ads.ExtractorInput;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.Util;
import com.google.android.gms.internal.ads.WavHeader;

public final class WavTraceUtf8Util {
    /**
     * Reads a WAV header. Returns null when either tag does not match.
     */
    public static WavHeader readWavHeader(ExtractorInput input) {
        ParsableByteArray scratch = new ParsableByteArray(16, 0);
        // "RIFF"
        if (ChunkHeader.read(input, scratch).id != 1380533830) {
            return null;
        }
        input.readFully(scratch.data, 0, 4, false);
        scratch.setPosition(0);
        // "WAVE"
        if (scratch.readUnsignedInt() != 1463899717) {
            return null;
        }
        ChunkHeader chunkHeader;
        // Skips chunks up to the "fmt " chunk.
        while (true) {
            chunkHeader = ChunkHeader.read(input, scratch);
            if (chunkHeader.id == 1718449184) {
                break;
            }
            input.skipFully((int) chunkHeader.size, false);
        }
        // The fmt chunk must hold at least the 16 fixed bytes read next.
        Assertions.checkArgument(chunkHeader.size >= 16L);
        input.readFully(scratch.data, 0, 16, false);
        scratch.setPosition(0);
        int formatType = scratch.readLittleEndianUnsignedShort();
        int channelCount = scratch.readLittleEndianUnsignedShort();
        int frameRate = scratch.readLittleEndianInt();
        scratch.readLittleEndianInt(); // average bytes per second, unused
        int blockSize = scratch.readLittleEndianUnsignedShort();
        int bitsPerSample = scratch.readLittleEndianUnsignedShort();
        // Bytes past the fixed 16 are kept as extra data. For example, an 18-byte chunk gives 2
        // extra bytes, and a 16-byte chunk uses Util.EMPTY_BYTE_ARRAY.
        int extraSize = (int) chunkHeader.size - 16;
        byte[] extraData;
        if (extraSize > 0) {
            extraData = new byte[extraSize];
            input.readFully(extraData, 0, extraSize, false);
        } else {
            extraData = Util.EMPTY_BYTE_ARRAY;
        }
        return new WavHeader(formatType, channelCount, frameRate, blockSize, bitsPerSample, extraData);
    }

    public static void beginSection(String s) {
        // Tracing runs only when Util.SDK_INT is at least JELLY_BEAN_MR2 (18). Otherwise beginSection
        // and endSection do nothing.
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(s);
        }
    }

    // True for a single-byte (ASCII) character.
    public static boolean isSingleByte(byte b) {
        return b >= 0;
    }

    public static void endSection() {
        // Ends the latest section begun by beginSection on this thread, so calls must pair.
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    // True unless b is a UTF-8 continuation byte.
    public static boolean isNotContinuationByte(byte b) {
        // -65 is 0xBF as a signed byte. Bytes 0x80 to 0xBF read as -128 to -65, so they fail the
        // test.
        return b > -65;
    }
}
