// Stand-in for Google Mobile Ads (not served here): the format fields of a WAV header.
package com.google.android.gms.internal.ads;

public final class WavHeader {

    public final int formatType;
    public final int channelCount;
    public final int frameRate;
    public final int blockSize;
    public final int bitsPerSample;
    public final byte[] extraData;

    public WavHeader(int formatType, int channelCount, int frameRate, int blockSize, int bitsPerSample,
               byte[] extraData) {
        this.formatType = formatType;
        this.channelCount = channelCount;
        this.frameRate = frameRate;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
