// Stand-in for the mobile ads SDK's base mediation adapter; no network is ever mediated.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
