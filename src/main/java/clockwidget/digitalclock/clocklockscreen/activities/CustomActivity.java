/*
 * Lets the user build an analog clock with a photo dial and pick hands and dials from four
 * horizontal lists. On first creation it asks for image read access (READ_MEDIA_IMAGES from API
 * 33, READ_EXTERNAL_STORAGE below) and opens the gallery once access is granted. The picked image
 * goes to CropLauncher with a square ratio and a 400-pixel cap; the crop result is masked to a
 * circle by circleCrop, published to FullScreenContentCallback.photoDial, saved through
 * BitmapStore and set as the CustomClock2 dial. Each list gets a LayoutAdapter and a
 * ColorPickListener indexed 0 to 3 for hour, minute, second and dial. A result that is not
 * RESULT_OK closes the screen.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import activityutils.PermissionRequester;

import compat.PermissionCompat;

import app.listeners.ColorPickListener;

import app.clock.adapters.LayoutAdapter;

import storage.BitmapStore;

import app.values.Token;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.clocks.CustomClock2;

import app.callbacks.FullScreenContentCallback;
import ads.AdState;

import app.adapter.ActivityClickListener;
import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ThemeHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import crop.CropLauncher;

public class CustomActivity extends BaseActivity {

    /**
     * Each starts equal to the first token of its list; after a new photo dial, onActivityResult
     * reapplies the three hand values to the clock.
     */
    public int hourHandRes = 2131231007,
            minuteHandRes = 2131231041,
            secondHandRes = 2131231196,
            defaultDialRes = 2131230974;
    public CustomClock2 clockView;
    /**
     * Latest crop output URI, stored before decoding.
     */
    public Uri outputUri = null;
    /**
     * 1 when the "theme" preference is true, otherwise 0; each LayoutAdapter receives it.
     */
    public int themeMode = 0;

    public void finish(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {


        // The theme is chosen from ThemeHelper.mode as it stands on entry; setTheme must come
        // before super.onCreate and setContentView to apply.
        if (ThemeHelper.mode == 2) setTheme(2131887203);

        else setTheme(2131886091);


        super.onCreate(bundle);
        setContentView(2131492898);
        final SharedPreferences pref = this.getSharedPreferences("CLOCK", Context.MODE_PRIVATE);

        pref.edit();
        if (pref.getBoolean("theme", false)) {
            themeMode = 1;
            ThemeHelper.setMode(2);
        } else {
            themeMode = 0;
            ThemeHelper.setMode(1);
        }

        // READ_MEDIA_IMAGES only exists from Android 13 (API 33) on. A recreated screen (e.g. after
        // rotation) has already opened the gallery once.
        if (bundle != null) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 100 ties this request to onRequestPermissionsResult, which opens the
            // gallery once access is granted; on denial the screen stays open with no photo
            // picked.
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 100);
            } else {
                // Access is already granted, so the picker opens at once.
                openGallery();
            }
        } else {
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                openGallery();
            }
        }


        clockView = findViewById(2131296391);
        TextView closeBtn = findViewById(2131296368);
        closeBtn.setOnClickListener(new ActivityClickListener(3,this));

        RecyclerView hourRecyclerView = findViewById(2131296695);
        RecyclerView minuteRecyclerView = findViewById(2131296696);
        RecyclerView secondRecyclerView = findViewById(2131296697);
        RecyclerView dialRecyclerView = findViewById(2131296698);

        // Hour-hand choices; the first matches hourHandRes.
        ArrayList<Token> hourHandTokens = new ArrayList<>();

        hourHandTokens.add(new Token(2131231007));
        hourHandTokens.add(new Token(2131231014));
        hourHandTokens.add(new Token(2131231015));
        hourHandTokens.add(new Token(2131231016));
        hourHandTokens.add(new Token(2131231017));
        hourHandTokens.add(new Token(2131230870));
        hourHandTokens.add(new Token(2131230872));
        hourHandTokens.add(new Token(2131230877));
        hourHandTokens.add(new Token(2131231143));
        hourHandTokens.add(new Token(2131231144));
        hourHandTokens.add(new Token(2131231145));
        hourHandTokens.add(new Token(2131231146));
        hourHandTokens.add(new Token(2131231147));

        // Each list gets its own ColorPickListener holding that same token list and an index: 0
        // for hour, 1 for minute, 2 for second, 3 for dial, in the order the four lists are built.
        LayoutAdapter hourAdapter = new LayoutAdapter(hourHandTokens, this, themeMode,new ColorPickListener(CustomActivity.this, hourHandTokens,0));
        // Horizontal and not reversed, so tokens run left to right in list order.
        hourRecyclerView.setLayoutManager(new LinearLayoutManager(CustomActivity.this, RecyclerView.HORIZONTAL, false));
        hourRecyclerView.setAdapter(hourAdapter);


        // Set up tokens for the minute hand
        ArrayList<Token> minuteHandTokens = new ArrayList<>();
        minuteHandTokens.add(new Token(2131231041));
        minuteHandTokens.add(new Token(2131231048));
        minuteHandTokens.add(new Token(2131231049));
        minuteHandTokens.add(new Token(2131231061));
        minuteHandTokens.add(new Token(2131231062));
        minuteHandTokens.add(new Token(2131230891));
        minuteHandTokens.add(new Token(2131230893));
        minuteHandTokens.add(new Token(2131230892));
        minuteHandTokens.add(new Token(2131231152));
        minuteHandTokens.add(new Token(2131231153));
        minuteHandTokens.add(new Token(2131231154));
        minuteHandTokens.add(new Token(2131231155));
        minuteHandTokens.add(new Token(2131231156));

        LayoutAdapter minuteAdapter = new LayoutAdapter(minuteHandTokens, this, themeMode,new ColorPickListener(CustomActivity.this, minuteHandTokens,1));
        minuteRecyclerView.setLayoutManager(new LinearLayoutManager(CustomActivity.this, RecyclerView.HORIZONTAL, false));
        minuteRecyclerView.setAdapter(minuteAdapter);

        // Set up tokens for the second hand
        ArrayList<Token> secondHandTokens = new ArrayList<>();
        secondHandTokens.add(new Token(2131231196));
        secondHandTokens.add(new Token(2131231197));
        secondHandTokens.add(new Token(2131231198));
        secondHandTokens.add(new Token(2131231199));
        secondHandTokens.add(new Token(2131231200));
        secondHandTokens.add(new Token(2131230908));

        LayoutAdapter secondAdapter = new LayoutAdapter(secondHandTokens, this, themeMode,new ColorPickListener(CustomActivity.this, secondHandTokens,2));
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(CustomActivity.this, RecyclerView.HORIZONTAL, false));
        secondRecyclerView.setAdapter(secondAdapter);

        // Set up tokens for the dial background
        ArrayList<Token> dialBgTokens = new ArrayList<>();
        // Dial choices; the first matches defaultDialRes.
        dialBgTokens.add(new Token(2131230974));
        dialBgTokens.add(new Token(2131230975));
        dialBgTokens.add(new Token(2131230976));
        dialBgTokens.add(new Token(2131230977));
        dialBgTokens.add(new Token(2131230978));
        dialBgTokens.add(new Token(2131230979));
        dialBgTokens.add(new Token(2131230980));

        LayoutAdapter dialAdapter = new LayoutAdapter(dialBgTokens, this, themeMode,new ColorPickListener(CustomActivity.this, dialBgTokens,3));
        dialRecyclerView.setLayoutManager(new LinearLayoutManager(CustomActivity.this, RecyclerView.HORIZONTAL, false));
        dialRecyclerView.setAdapter(dialAdapter);

    }


    /**
     * Request code 101 is the one onActivityResult answers by starting the crop; if no app can
     * handle the pick, a toast is shown instead.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 101);
        } else {
            Toast.makeText(this, "No app available to open the gallery", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because one permission is requested; an empty array,
        // which Android passes when the request is interrupted, is treated like a denial.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Non-OK results, such as a cancelled pick or crop, skip both branches and reach finish().
        if (resultCode == RESULT_OK) {
            if (requestCode == 101 && intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // The crop writes to "cropped" in the cache directory, the same path each
                    // time, and its result comes back under request code 69.
                    CropLauncher cropLauncher = CropLauncher.of(data, Uri.fromFile(new File(getCacheDir(), "cropped")));
                    Bundle bundle = cropLauncher.options;
                    // A 1:1 ratio makes the crop square, so circleCrop later keeps all of it; the
                    // 400 caps keep the output at most 400 by 400 pixels.
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                    // The same options bundle as above, reached through its BaseBundle type; both
                    // puts land in the launcher's options before start.
                    BaseBundle baseBundle = cropLauncher.options;
                    baseBundle.putInt("com.yalantis.ucrop.MaxSizeX", 400);
                    baseBundle.putInt("com.yalantis.ucrop.MaxSizeY", 400);
                    cropLauncher.start(this);
                    return;
                }
                return;
            } else if (requestCode == 69 && intent != null) {
                // The output URI is read from the crop library's extra key; a null URI returns
                // without finishing.
                Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                this.outputUri = uri;
                if (uri != null) {
                    try {
                        // Order: mask, publish to FullScreenContentCallback.photoDial, persist
                        // through BitmapStore, set the dial, then reset all three hands to the
                        // field values.
                        Bitmap bitmap = circleCrop(MediaStore.Images.Media.getBitmap(getContentResolver(), this.outputUri));
                        FullScreenContentCallback.photoDial = bitmap;
                        BitmapStore.save(this, bitmap);
                        this.clockView.setNewDialDrawable(bitmap);
                        this.clockView.setNewMinuteHandDrawable(this.minuteHandRes);
                        this.clockView.setNewHourHandDrawable(this.hourHandRes);
                        this.clockView.setNewSecondHandDrawable(this.secondHandRes);
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
        }
        // Reached on a non-OK result, or on an OK result whose request code is neither 101 nor 69
        // or whose intent is null.
        finish();
    }

    // Cuts a square from the top-left of the bitmap and masks it to a circle
    public static android.graphics.Bitmap circleCrop(android.graphics.Bitmap bitmap) {
        // The square side is the shorter edge: for an 800x600 bitmap min is 600, the output is
        // 600x600 and the radius is 300.
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        android.graphics.Bitmap output = android.graphics.Bitmap.createBitmap(min, min, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(output);
        android.graphics.Paint paint = new android.graphics.Paint();
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, min, min);
        new RectF(rect);
        float radius = ((float) min) / 2.0f;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Draws an opaque anti-aliased circle filling the square, centred at (radius, radius).
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps source pixels only where the destination already has pixels, so the bitmap
        // shows inside the circle and the corners stay transparent.
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        // Source and destination rect are the same 0..min square, so the top-left min-by-min
        // region is copied unscaled; in the 800x600 example the rightmost 200 columns are dropped.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public final void onResume() {
        // Unlike BackgroundActivity, nothing is rebuilt on resume; only the banner is attached
        // once AdState.initStatus is set.
        super.onResume();

        if (AdState.initStatus != null) {
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView((LinearLayout) findViewById(2131296331));
        }
    }


}
