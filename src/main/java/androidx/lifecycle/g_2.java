package androidx.lifecycle;

public interface g_2 {
    /**
     * Receives the owner, the event, the onAny flag and a logger.
     */
    void a(m_2 owner, h_2.b_2 event, boolean onAny, f.r_2 logger);
}
