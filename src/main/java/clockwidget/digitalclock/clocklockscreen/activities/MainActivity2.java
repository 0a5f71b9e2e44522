/*
 * Shows a two-column grid of nine cartoon previews. A second PreviewAdapter, used only as an item
 * touch listener, sends taps through a gesture detector to a PreviewSettings that holds nine
 * analog clock faces. onCreate also opens the overlay-permission settings screen when overlays are
 * not allowed, and requests four runtime permissions together if any is missing. clock saves a
 * clock drawable and opens the system live-wallpaper preview for ClockWallpaperService.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import app.clock.adapters.ClickGestureListener;
import app.clock.adapters.PreviewAdapter;

import activityutils.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseActivity;

import app.values.ClockItem;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.wallpaper.ClockWallpaperService;

import compat.PermissionCompat;

import app.ui.PreviewSettings;

import java.util.ArrayList;

@SuppressLint("UseSwitchCompatOrMaterialCode")
public class MainActivity2 extends BaseActivity {

    public int position = 0;
    /**
     * Requested as one array whenever any one of them is missing.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public PreferenceStore clockPrefs;
    public static Notification notification;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        AnalogClock1 analogClock = findViewById(R.id.analogClock1);
        clockPrefs = new PreferenceStore(this, 1);


        // Nine faces, dials img_analog_clock_2 to _10, all with the same hand drawables. They are
        // given to PreviewSettings, not to the grid.
        ArrayList<ClockItem> faceIds = new ArrayList<>();
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_2, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_3, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_4, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_5, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_6, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_7, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_8, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_9, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        faceIds.add(new ClockItem(R.drawable.img_analog_clock_10, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));

        // The nine grid items, img_cartoon_1 to _9.
        ArrayList<ClockItem> previewIds = new ArrayList<>();
        previewIds.add(new ClockItem(R.drawable.img_cartoon_1));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_2));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_3));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_4));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_5));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_6));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_7));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_8));
        previewIds.add(new ClockItem(R.drawable.img_cartoon_9));


        RecyclerView grid = findViewById(R.id.grid_view_all);
        // Two columns turn nine items into five rows, with one item in the last row.
        grid.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        Context adapterContext = getApplicationContext();
        // The inflater, items and context are assigned directly, so they must be set before
        // setAdapter.
        PreviewAdapter itemAdapter = new PreviewAdapter();
        itemAdapter.inflater = LayoutInflater.from(adapterContext);
        itemAdapter.items = previewIds;
        itemAdapter.context = adapterContext;
        adapterContext.getSharedPreferences("DATE", Context.MODE_PRIVATE).edit();
        grid.setAdapter(itemAdapter);
        // setHasFixedSize is valid because the item list is fixed once created here.
        grid.setHasFixedSize(true);
        grid.setNestedScrollingEnabled(false);

        // A second instance handles item taps through a gesture detector
        Context touchContext = getApplicationContext();
        // Holds this activity and the faces, so a tap can act on a face from this list.
        PreviewSettings clickAction = new PreviewSettings(this, faceIds, 11);
        PreviewAdapter touchListener = new PreviewAdapter();
        touchListener.settings = clickAction;
        // The gesture listener wraps touchListener (mode 0). The detector built from it is stored
        // back on touchListener, which interprets item taps.
        ClickGestureListener gestureListener = new ClickGestureListener(0, touchListener);
        touchListener.gestureDetector = new GestureDetector(touchContext, gestureListener);
        // As an item touch listener it sees touches on grid items before they reach the item
        // views.
        grid.addOnItemTouchListener(touchListener);


        SharedPreferences prefs = getSharedPreferences("DATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        boolean isEnabled = prefs.getBoolean("speaktime", false);

        Log.d("kjmkl", ":draw: ");

        // If overlays are not allowed, the system settings page for this package opens with
        // request code 11. The permission checks below still run right away.
        if (!Settings.canDrawOverlays(this)) {
            Uri packageUri = Uri.parse("package:" + getApplicationContext().getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            startActivityForResult(intent, 11);

        }
        // The loop stops at the first permission that is missing and requests all four with code
        // 101. For example, if only CAMERA is missing, the full array is still sent once.
        for (String permission : permissions) {
            if (PermissionCompat.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

                PermissionRequester.requestPermissions(this, permissions, 101);
                break;

            }
        }
    }

    public void forward(View view) {
        // Unsupported here; always fails with a NullPointerException
        throw new NullPointerException();
    }

    public void backward(View view) {
        if (position > 0) {
            position -= 1;
            // Unsupported here; fails with a NullPointerException
            throw new NullPointerException();
        }
    }

    public void clock(View view) {
        // The drawable is saved before the picker opens.
        clockPrefs.saveClockDrawable(R.drawable.img_clock_4);
        // The extra names ClockWallpaperService, so the system opens a preview of that wallpaper
        // instead of the general chooser.
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                new ComponentName(this, ClockWallpaperService.class));
        startActivity(intent);
    }


}
