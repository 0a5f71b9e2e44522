package app.core;

import app.util.LinkOpener;

/**
 * Shared services of the app: the link opener.
 */
public final class CloudSync {
    public static final CloudSync instance = new CloudSync();
    public final LinkOpener linkOpener = new LinkOpener();
}
