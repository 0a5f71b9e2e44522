// Stand-in for the mobile ads SDK's ad request, built from a kind 19 ContextHolder; no ad server reads it.
package request;

import app.adapter.ContextHolder;

public class AdRequestConfig {
    public AdRequestConfig(ContextHolder builder) {
    }
}
