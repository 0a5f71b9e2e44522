package app.client;

import java.util.HashSet;
import java.util.Set;

/**
 * A client that asks its service for a set of scopes and reports failures to failedListener.
 */
public abstract class ServiceClient extends BaseClient {
    public final Set<String> scopes = new HashSet<>();
    public ConnectionFailureHandler failedListener;
    /** The account and scopes of the last request; null account means the default one. */
    public Object requestedAccount;
    public Set<String> requestedScopes;

    public Set<String> getScopes() {
        return scopes;
    }

    public void requestService(Object account, Set<String> scopes) {
        this.requestedAccount = account;
        this.requestedScopes = scopes;
    }
}
