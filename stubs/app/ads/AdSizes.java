// Stand-in for the mobile ads SDK's ad size, in dp.
package app.ads;

public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes(320, 50);

    public final int width, height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
