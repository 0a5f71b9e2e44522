/*
 * A single, eagerly created instance whose LinkOpener is built once along with it.
 */
package app.core;

import app.util.LinkOpener;

/**
 * Shared services of the app: the link opener.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();
    public final LinkOpener linkOpener = new LinkOpener();
}
