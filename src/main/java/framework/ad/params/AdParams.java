/*
 * The app framework's ad params plus auto-refresh and express-ad flags.
 */
package framework.ad.params;

public class AdParams extends app.framework.ad.params.AdParams {
    public boolean autoRefresh;
    public boolean expressAd;
}
