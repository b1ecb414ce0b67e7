// Stand-in for Google Mobile Ads (not served here): the mediation adapter creator handed to the ad builders.
package p4;

public final class qw {
}
