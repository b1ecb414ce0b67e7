// Stand-in for Google Mobile Ads (not served here): a wrapper around one object passed to the ads settings.
package n4;

public final class b_2 {

    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
