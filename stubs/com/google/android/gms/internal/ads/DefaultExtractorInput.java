// Stand-in for Google Mobile Ads (not served here): a byte source over an InputStream or a byte array.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class DefaultExtractorInput implements ExtractorInput {

    private final InputStream in;

    public DefaultExtractorInput(InputStream in) {
        this.in = in;
    }

    public DefaultExtractorInput(byte[] data) {
        this(new ByteArrayInputStream(data));
    }

    @Override
    public boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        int done = 0;
        while (done < length) {
            int count;
            try {
                count = in.read(buffer, offset + done, length - done);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (count < 0) {
                if (done == 0 && allowEndOfInput) {
                    return false;
                }
                throw new UncheckedIOException(new EOFException(
                        "end of input after " + done + " of " + length + " bytes"));
            }
            done += count;
        }
        return true;
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) {
        byte[] scratch = new byte[Math.min(Math.max(length, 0), 4096)];
        int left = length;
        boolean first = true;
        while (left > 0) {
            int step = Math.min(left, scratch.length);
            if (!readFully(scratch, 0, step, first && allowEndOfInput)) {
                return false;
            }
            first = false;
            left -= step;
        }
        return true;
    }
}
