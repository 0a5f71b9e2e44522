/*
 * Shows a fixed layout on top of BaseActivity's setup and keeps no state or behaviour of its own.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import android.os.Bundle;

import app.adapter.BaseActivity;

public class RingActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492913);
    }
}
