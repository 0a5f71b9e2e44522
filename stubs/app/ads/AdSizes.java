// Stand-in for the mobile ads SDK's ad size: only the banner size is asked for.
package app.ads;

public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes();
}
