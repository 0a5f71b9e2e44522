/*
 * Previews a background image and saves it as the chosen wallpaper when apply is called. With a
 * "cond" extra it shows the bitmap held in FullScreenContentCallback.croppedBackground and encodes
 * it up front as Base64 PNG text. Without that extra it shows the drawable id from the "wallpaper"
 * extra. useCustomBitmap records which path onCreate took, and apply reads it to decide what to
 * store before closing.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.callbacks.FullScreenContentCallback;
import com.bumptech.glide.load.ImageTransforms;
import com.bumptech.glide.request.ImageOptions;

import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

import java.io.ByteArrayOutputStream;

public class BackPreviewActivity extends BaseActivity {
    public ImageView wallpaperView;
    public PreferenceStore prefs;
    /**
     * Drawable id from the intent; apply stores it only when useCustomBitmap is false.
     */
    public int selectedWallpaper = 0;

    public boolean useCustomBitmap = false;
    /**
     * Base64 text of the PNG-compressed crop; filled in onCreate on the crop path only.
     */
    public String encodedBitmap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate for the theme to reach the inflated views.
        if (ThemeHelper.nightMode == 2) {
            setTheme(2131887203);

        } else {
            setTheme(2131886091);

        }
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        prefs = new PreferenceStore(this, 0);
        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getBoolean("theme", false)) {
            ThemeHelper.setNightMode(2);
        } else {
            ThemeHelper.setNightMode(1);
        }

        wallpaperView = findViewById(2131296524);

        // With "cond" present, FullScreenContentCallback.croppedBackground must be non-null,
        // because compress is called on it directly. It is null once the process has been killed,
        // and the crop is then gone, so the screen closes.
        if (getIntent().hasExtra("cond") && FullScreenContentCallback.croppedBackground == null) {
            finish();
            return;
        }
        if (getIntent().hasExtra("cond")){
            Bitmap bitmap = FullScreenContentCallback.croppedBackground;
            // Wrapping with getResources() gives the drawable the display's density.
            Drawable wallpaperDrawable = new BitmapDrawable(getResources(), bitmap);
            useCustomBitmap = true;

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT output
            // includes line breaks, which decoding with the same flag accepts.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            encodedBitmap = Base64.encodeToString(byteArray, Base64.DEFAULT);

            // The request is built directly with the drawable as its source and
            // ImageTransforms.DEFAULT applied, then loaded into the preview view.
            RequestManager manager = Glide.get(this).requestManagerRetriever.get(this);
            RequestBuilder<Drawable> builder = new RequestBuilder<Drawable>(manager.glide, manager, Drawable.class, manager.context).load(wallpaperDrawable);
            builder = builder.apply(new ImageOptions().transform(ImageTransforms.DEFAULT));
            builder.into(wallpaperView);
        } else {
            // Uses a fixed drawable id when the intent carries no "wallpaper" extra.
            int wallpaper = getIntent().getIntExtra("wallpaper", 2131231293);
            selectedWallpaper = wallpaper;
            Glide.get(this).requestManagerRetriever.get(this).load(wallpaper).into(wallpaperView);
            useCustomBitmap = false;
        }


    }


    public void finish(View view) {
        finish();
    }

    /**
     * For a crop, the Base64 string goes under bitmap_key2 in MyPrefs and the store's wallpaper
     * value is set to 0. For a resource, the selected id is written instead. Both paths write the
     * same wallpaper key, so the latest choice replaces the previous one; the screen closes
     * afterwards.
     */
    public void apply(View view) {
        if (useCustomBitmap){
            SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("bitmap_key2", encodedBitmap);
            // apply writes asynchronously, unlike the commit calls below.
            editor.apply();
            prefs.editor.putInt("wallpaper", 0);
            prefs.editor.commit();
        }else {
            prefs.editor.putInt("wallpaper", selectedWallpaper);
            prefs.editor.commit();
        }
        finish();
    }
}
