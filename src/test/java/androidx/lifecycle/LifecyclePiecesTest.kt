/*
 * Robolectric tests of three small pieces: the order in which the service lifecycle dispatcher
 * posts events, what closing a coroutine scope does, and a helper that parses a WAV header, wraps
 * trace sections and classifies UTF-8 bytes.
 */
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event.*
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class LifecyclePiecesTest {
    @Test fun serviceLifecycleDispatcherHandsEachEventOnceInOrder() {
        val d = ServiceLifecycleDispatcher(ProcessLifecycleOwner.get())
        val seen = ArrayList<Lifecycle.Event>()
        d.registry.addObserver(LifecycleEventObserver { _, e -> seen += e })
        // Each post is queued on the main looper, and a new post first runs the still pending one
        // at once, so ON_START waits for the looper to idle.
        d.postDispatchRunnable(ON_CREATE)
        d.postDispatchRunnable(ON_START) // runs the pending ON_CREATE
        assertEquals(listOf(ON_CREATE), seen)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(ON_CREATE, ON_START), seen)
    }

    @Test fun closeableScopeCloseCancelsItsContextsJob() {
        val job = Job()
        CloseableScope(job).close()
        assertTrue(job.isCancelled)
        // A context without any Job must still close without throwing.
        CloseableScope(kotlin.coroutines.EmptyCoroutineContext).close()
    }

    /**
     * Builds a little-endian RIFF buffer whose two tags can be swapped; a 4-byte LIST chunk sits
     * before fmt, so the reader must step over it, and the 18-byte fmt chunk leaves two bytes past
     * its usual fields, read back as extra data.
     */
    private fun wav(riff: String = "RIFF", wave: String = "WAVE") = com.google.android.gms.internal.ads.DefaultExtractorInput(
        ByteBuffer.allocate(50).order(ByteOrder.LITTLE_ENDIAN)
            .put(riff.toByteArray()).putInt(42).put(wave.toByteArray())
            .put("LIST".toByteArray()).putInt(4).putInt(0)
            .put("fmt ".toByteArray()).putInt(18).putShort(1).putShort(2).putInt(44100).putInt(176400)
            .putShort(4).putShort(16).put(7).put(9).array())

    @Test fun wavTraceUtf8UtilReadsWavHeaderTracesAndTellsUtf8Bytes() {
        val h = WavTraceUtf8Util.readWavHeader(wav())
        assertEquals(listOf(1, 2, 44100, 4, 16), listOf(h.formatType, h.channelCount, h.frameRate, h.blockSize, h.bitsPerSample))
        assertArrayEquals(byteArrayOf(7, 9), h.extraData)
        // A wrong RIFF or WAVE tag yields null rather than an exception.
        assertNull(WavTraceUtf8Util.readWavHeader(wav(riff = "RIFX")))
        assertNull(WavTraceUtf8Util.readWavHeader(wav(wave = "AVI ")))
        // Sections go to android.os.Trace, seen here through Robolectric's trace shadow.
        WavTraceUtf8Util.beginSection("sect")
        assertEquals(listOf("sect"), ShadowTrace.getCurrentSections().toList())
        WavTraceUtf8Util.endSection()
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
        assertTrue(WavTraceUtf8Util.isSingleByte(65) && !WavTraceUtf8Util.isSingleByte(-128) && WavTraceUtf8Util.isNotContinuationByte(65) && WavTraceUtf8Util.isNotContinuationByte(-64)) // 'A', 0x80, 0xC0
        assertFalse(WavTraceUtf8Util.isNotContinuationByte(-128) || WavTraceUtf8Util.isNotContinuationByte(-65)) // continuation bytes 0x80, 0xBF
    }
}
