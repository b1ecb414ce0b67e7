// Stand-in for Google Mobile Ads (not served here): the ads client; f is the shared one.
package p4;

public final class gl {

    public static final gl f = new gl();

    /** Makes the remote ad objects. */
    public final el b = new el();
}
