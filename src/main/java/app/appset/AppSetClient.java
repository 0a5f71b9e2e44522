package app.appset;

import app.client.ServiceClient;

/**
 * Client of the app set id service; its service is an AppSetBinder once connected.
 */
public final class AppSetClient extends ServiceClient {
}
