/*
 * Adds a mutable scope set and a failure handler to BaseClient. getScopes returns the live set, so
 * callers' changes show up here. requestService has an empty body in this class.
 */
package app.client;

import java.util.HashSet;
import java.util.Set;

/**
 * A client that asks its service for a set of scopes and reports failures to failedListener.
 */
public abstract class ServiceClient extends BaseClient {
    public final Set<String> scopes = new HashSet<>();
    public ConnectionFailureHandler failedListener;

    public Set<String> getScopes() {
        return scopes;
    }

    public void requestService(Object account, Set<String> scopes) {
    }
}
