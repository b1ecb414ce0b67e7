// Stand-in for Google Mobile Ads (not served here): a source of bytes read in order.
package com.google.android.gms.internal.ads;

public interface ExtractorInput {

    /**
     * Reads exactly length bytes into buffer. Returns false if the input was already at its end
     * and allowEndOfInput is true; any other early end throws.
     */
    boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    /** Skips exactly length bytes, with the same end-of-input rule as readFully. */
    boolean skipFully(int length, boolean allowEndOfInput);
}
