// Stand-in for the ads signal timing stats.
package metrics;

public class TimingStats {
    public long tcq, tpq, tcv, tpv, tchv, tphv, tcc, tpc;
}
