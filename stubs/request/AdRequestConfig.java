// Stand-in for the mobile ads SDK's ad request: the test config of a kind 19 ContextHolder.
package request;

import app.adapter.ContextHolder;
import app.adconfig.TestAdConfig;

public class AdRequestConfig {
    public final TestAdConfig config;

    public AdRequestConfig(ContextHolder builder) {
        this.config = (TestAdConfig) builder.value;
    }
}
