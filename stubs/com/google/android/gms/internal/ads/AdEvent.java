// Stand-in for the mobile ads SDK's ad event; no ad raises one here.
package com.google.android.gms.internal.ads;

public class AdEvent {
}
