// Stand-in for Google Mobile Ads (not served here): the listener a mediation adapter is handed (no members are called).
package p3;

public interface a_2 {
}
