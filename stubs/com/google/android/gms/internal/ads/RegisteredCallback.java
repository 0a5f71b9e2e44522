// Stand-in for the mobile ads SDK's registered callback; the app never receives one here.
package com.google.android.gms.internal.ads;

public class RegisteredCallback {
}
