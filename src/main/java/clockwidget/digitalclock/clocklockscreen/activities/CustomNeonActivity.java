/*
 * Builds a clock face from a gallery photo plus dial and hand choices. A fresh onCreate checks the
 * image-read permission for the running API level and either opens the picker or requests the
 * permission with code 100. The picked image (code 101) is sent to a square crop capped at 320
 * pixels, and the crop result (code 69) is masked to a circle by cropCircle, shown on the clock
 * and stored. A non-OK result, a null Intent or an unknown request code closes the screen. Four
 * rows of Tokens use NeonDrawableSelector tagged 0 to 3.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.clock.adapters.LayoutAdapter;
import app.adapter.ActivityClickListener;
import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ThemeHelper;
import compat.PermissionCompat;
import crop.CropLauncher;
import app.listeners.NeonDrawableSelector;
import activityutils.PermissionRequester;
import storage.BitmapStore;
import app.values.Token;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.CustomClock;

import app.callbacks.FullScreenContentCallback;
import ads.AdState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CustomNeonActivity extends BaseActivity {

    /**
     * Declared as CustomClock, which takes the dial both as a bitmap through setNewDialDrawable
     * and as a value through setNewDialDrawable2.
     */
    public CustomClock clockView;

    /**
     * These four are reapplied to the clock after every successful crop. dialRes and
     * secondHandRes equal entry 0 of their lists below.
     */
    public int hourHandRes = 2131231143, minuteHandRes = 2131231152, secondHandRes = 2131231196, dialRes = 2131231172;


    /**
     * Has the public void (View) shape for a layout onClick attribute; it ends the screen without
     * saving anything.
     */
    public void finish(View view) {
        finish();
    }


    public int themeMode = 0;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        if (ThemeHelper.theme == 2) {
            setTheme(2131887203);
        } else {
            setTheme(2131886091);
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492901);

        SharedPreferences prefs = getSharedPreferences("CLOCK", MODE_PRIVATE);
        prefs.edit();
        boolean theme = prefs.getBoolean("theme", false);
        if(theme){
            themeMode = 1;
            ThemeHelper.applyTheme(2);
        }else {
            themeMode = 0;
            ThemeHelper.applyTheme(1);
        }

        // Below API 33 (TIRAMISU), gallery reads need READ_EXTERNAL_STORAGE; from 33 on they need
        // READ_MEDIA_IMAGES. If the permission is already granted, the picker opens at once.
        // Otherwise request code 100 comes back in onRequestPermissionsResult.
        // A recreated screen (e.g. after rotation) has already opened the gallery once.
        if (savedInstanceState != null) {
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Any result other than PERMISSION_GRANTED, including an earlier denial, leads to a
            // new request on each fresh start.
            if (PermissionCompat.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // when permission is not granted
                PermissionRequester.request(
                        CustomNeonActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        100);
            }else {
                // Create an intent to open the gallery
                pickImage();
            }
        }else {
            // This READ_MEDIA_IMAGES branch uses the same request code 100, so
            // onRequestPermissionsResult handles both branches alike.
            if (PermissionCompat.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                // when permission is not granted
                PermissionRequester.request(
                        CustomNeonActivity.this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        100);
            }else {
                pickImage();
            }
        }

        // pickImage may already have run above, but its result only arrives through
        // onActivityResult after onCreate returns, so clockView is assigned by then.
        clockView = findViewById(R.id.clock_view);
        TextView done = findViewById(R.id.done);

        done.setOnClickListener(new ActivityClickListener(6, this));

        RecyclerView rvMinute = findViewById(R.id.default_clock_rv_minute_hand);
        RecyclerView rvHour = findViewById(R.id.default_clock_rv_hour_hand);
        RecyclerView rvSecond = findViewById(R.id.default_clock_rv_second_hand);
        RecyclerView rvDial = findViewById(R.id.default_clock_rv_dial);

        // The minute, hour and second lists match CustomDefaultNeonActivity's; only the dial list
        // differs.
        ArrayList<Token> minuteHandArray = new ArrayList<>();
        minuteHandArray.add(new Token(2131231143));
        minuteHandArray.add(new Token(2131231144));
        minuteHandArray.add(new Token(2131231145));
        minuteHandArray.add(new Token(2131231146));
        minuteHandArray.add(new Token(2131231147));

        LayoutAdapter mAdapMinute = new LayoutAdapter(minuteHandArray, this,themeMode, new NeonDrawableSelector(this, minuteHandArray, 0));
        RecyclerView.LayoutManager mLayoutManagerMinute = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMinute.setLayoutManager(mLayoutManagerMinute);
        rvMinute.setAdapter(mAdapMinute);


        ArrayList<Token> hourHandArray = new ArrayList<>();
        hourHandArray.add(new Token(2131231152));
        hourHandArray.add(new Token(2131231153));
        hourHandArray.add(new Token(2131231154));
        hourHandArray.add(new Token(2131231155));
        hourHandArray.add(new Token(2131231156));

        LayoutAdapter mAdapHour = new LayoutAdapter(hourHandArray, this,themeMode, new NeonDrawableSelector(this, hourHandArray, 1));
        RecyclerView.LayoutManager mLayoutManagerHour = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvHour.setLayoutManager(mLayoutManagerHour);
        rvHour.setAdapter(mAdapHour);


        ArrayList<Token> secondHandArray = new ArrayList<>();
        secondHandArray.add(new Token(2131231196));
        secondHandArray.add(new Token(2131231197));
        secondHandArray.add(new Token(2131231198));
        secondHandArray.add(new Token(2131231199));
        secondHandArray.add(new Token(2131231200));
        secondHandArray.add(new Token(2131230908));

        LayoutAdapter mAdapSecond = new LayoutAdapter(secondHandArray, this,themeMode, new NeonDrawableSelector(this, secondHandArray, 2));
        RecyclerView.LayoutManager mLayoutManagerSecond = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSecond.setLayoutManager(mLayoutManagerSecond);
        rvSecond.setAdapter(mAdapSecond);


        ArrayList<Token> dialArray = new ArrayList<>();
        dialArray.add(new Token(2131231172));
        dialArray.add(new Token(2131231173));
        dialArray.add(new Token(2131231174));
        dialArray.add(new Token(2131231175));
        dialArray.add(new Token(2131231176));
        dialArray.add(new Token(2131231177));
        dialArray.add(new Token(2131231178));
        dialArray.add(new Token(2131231179));
        dialArray.add(new Token(2131231180));

        LayoutAdapter mAdapDial = new LayoutAdapter(dialArray, this,themeMode, new NeonDrawableSelector(this, dialArray, 3));
        RecyclerView.LayoutManager mLayoutManagerDial = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvDial.setLayoutManager(mLayoutManagerDial);
        rvDial.setAdapter(mAdapDial);

    }

    /**
     * Starts an ACTION_PICK over external images with request code 101. If no installed app
     * resolves the intent, only a toast appears and no result ever comes back, so the screen stays
     * open without a photo.
     */
    public final void pickImage() {
        // Create an intent to open the gallery
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        // Check if there's an app available to open the gallery
        if (galleryIntent.resolveActivity(getPackageManager()) != null) {
            // Start the gallery activity
            startActivityForResult(galleryIntent, 101);
        } else {
            // Show a toast to inform the user
            Toast.makeText(this, "No app available to open the gallery", Toast.LENGTH_SHORT).show();
        }
    }

    public Uri outputUri;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and a non-null Intent are required; backing out of the gallery or the
        // crop screen gives a non-OK code and ends this screen through the last else.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) { // image picked from the gallery
                Uri selectedImageUri = data.getData();
                // A null URI from the picker ends the call with nothing done, and the screen stays
                // open.
                if (selectedImageUri != null) {
                    // Start crop activity after selecting an image from gallery
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
                    CropLauncher uCrop = CropLauncher.of(selectedImageUri, destinationUri);
                    // The options Bundle is filled with the crop library's own keys before start;
                    // a 1:1 ratio makes the crop square, and the MaxSize pair limits it to 320 by
                    // 320, which also bounds the bitmap that cropCircle later receives.
                    Bundle cropOptions = uCrop.options;

                    // Set aspect ratio
                    cropOptions.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
                    cropOptions.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);

                    // Set max size
                    cropOptions.putInt("com.yalantis.ucrop.MaxSizeX", 320);
                    cropOptions.putInt("com.yalantis.ucrop.MaxSizeY", 320);

                    // Start the crop activity
                    uCrop.start(this);
                }
            } else if (requestCode == 69) { // result of the crop activity
                // The URI is read from the crop library's OutputUri extra; if it is null, nothing
                // is loaded and the screen stays open.
                outputUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (outputUri != null) {
                    // Load the cropped image
                    try {
                        // The round bitmap is set as the clock face, assigned to
                        // FullScreenContentCallback.photoDial and saved through BitmapStore; then
                        // the four resource fields are reapplied. On IOException only the stack
                        // trace is printed, the clock keeps its old face and the screen stays open.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), outputUri);
                        // With a square crop, cropCircle uses the whole image: a 320 by 320 crop
                        // gives a 320 by 320 circle with transparent corners.
                        Bitmap roundBitmap = cropCircle(bitmap);
                        clockView.setNewDialDrawable(roundBitmap);
                        FullScreenContentCallback.photoDial = roundBitmap;
                        BitmapStore.save(this, roundBitmap);
                        clockView.setNewDialDrawable2(dialRes);
                        clockView.setNewMinuteHandDrawable(minuteHandRes);
                        clockView.setNewHourHandDrawable(hourHandRes);
                        clockView.setNewSecondHandDrawable(secondHandRes);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                finish();
            }
        }else {
            finish();
        }
    }

    /**
     * Masks the top-left square of side min(width, height) to a circle of that diameter. For a 400
     * by 300 bitmap the diameter is 300, the circle has radius 150 centred at (150, 150), and
     * source columns 300 to 399 are dropped rather than the square being centred. The input is
     * only read; a new ARGB_8888 bitmap is returned.
     */
    public static Bitmap cropCircle(Bitmap bitmap) {
        int diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 keeps an alpha channel, which the transparent area outside the circle needs.
        Bitmap output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src = new Rect(0, 0, diameter, diameter);
        final RectF dst = new RectF(src);
        final float radius = diameter / 2f;

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        // The circle is drawn first as the mask; its antialiased edge gives partial alpha, which
        // softens the photo's edge after SRC_IN.
        canvas.drawCircle(radius, radius, radius, paint);

        // SRC_IN draws the source only where the destination already has alpha, so the bitmap must
        // be drawn after the circle; if it were drawn first, nothing would show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // src serves as both the source and the destination rectangle, so pixels are copied 1:1
        // from the photo's top-left corner without scaling.
        canvas.drawBitmap(bitmap, src, src, paint);

        return output;
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner step is skipped while AdState.initStatus is null; otherwise it repeats on
        // every resume.
        if (AdState.initStatus != null) {
            ContextHolder adHelper = ContextHolder.getInstance();
            adHelper.createBannerAd(this);
            LinearLayout adLayout = findViewById(R.id.adHolder);
            adHelper.attachAdView(adLayout);
        }
    }
}
