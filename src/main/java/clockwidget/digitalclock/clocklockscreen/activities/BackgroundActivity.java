/*
 * Lists background images in a three-column grid and lets the user bring in a gallery photo, crop
 * it and preview it. onCreate applies a theme from ThemeHelper.mode, then copies the "theme" flag
 * from the "CLOCK" preferences into ThemeHelper, picks the switch icon from
 * PreferenceStore.isEnabled and builds the grid. onResume rebuilds the grid and, once
 * AdState.initStatus is set, attaches a banner. A picked photo (request 11) is handed to
 * CropLauncher, and the crop result (request 69) is decoded and shown by BackPreviewActivity. A
 * result that is not RESULT_OK closes the activity.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import helpers.ClockStyles;

import prefs.PreferenceStore;

import app.clock.adapters.WallAdapter;

import app.values.Position;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FullScreenContentCallback;
import ads.AdState;

import app.adapter.ActivityClickListener;
import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import core.ItemCallback;
import app.adapter.ThemeHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import crop.CropLauncher;

public class BackgroundActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw list of grid entries, replaced by a new list on every setupRecycler call and handed to
     * the adapter by reference, so the adapter reads this same list.
     */
    public ArrayList imageIds;
    public ImageView switchImage;
    /**
     * URI of the latest crop output, read back from the crop result in onActivityResult before
     * decoding.
     */
    public Uri croppedUri;
    public ProgressDialog loadingDialog;
    /**
     * Preference wrapper opened with mode 0; onCreate uses isEnabled to choose which of two icons
     * the switch shows.
     */
    public PreferenceStore settings;

    /**
     * Takes a View so it can serve as a layout click handler; it only closes the screen.
     */
    public void finish(View view) {
        finish();
    }

    /**
     * Opens a picker for images in external media storage; request code 11 is the one
     * onActivityResult answers by starting the crop.
     */
    public void gallery(View view) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        // resolveActivity returns null when no installed app handles the pick intent, so the toast
        // replaces a start that would otherwise throw ActivityNotFoundException.
        if (galleryIntent.resolveActivity(this.getPackageManager()) != null) {
            startActivityForResult(galleryIntent, 11);
        } else {
            Toast.makeText(this, "No app available to open the gallery", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {


        // The theme is chosen from ThemeHelper.mode as it stands on entry, before the preference
        // read below; setTheme must come before super.onCreate and setContentView to apply to this
        // window.
        if (ThemeHelper.mode == 2) setTheme(2131887203);

        else setTheme(2131886091);


        super.onCreate(bundle);
        setContentView(2131492896);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading...");
        this.switchImage = (ImageView) findViewById(2131296458);
        this.settings = new PreferenceStore(this, 0);
        SharedPreferences pref = getSharedPreferences("CLOCK", Context.MODE_PRIVATE);
        pref.edit();

        // A missing "theme" key counts as false and selects mode 1.
        if (pref.getBoolean("theme", false)) {
            ThemeHelper.setMode(2);
        } else {
            ThemeHelper.setMode(1);
        }

        if (this.settings.isEnabled()) {
            this.switchImage.setImageResource(2131231230);
        } else {
            this.switchImage.setImageResource(2131231229);
        }
        this.switchImage.setOnClickListener(new ActivityClickListener(2,this));

        setupRecycler();
    }

    /**
     * Rebuilds the grid from scratch with a fresh list, a fresh layout manager and a fresh
     * adapter, so calling it from both onCreate and onResume repeats the whole setup each time.
     */
    public final void setupRecycler() {


        imageIds = new ArrayList<>();

        // Each call passes one drawable id and the list; the grid shows entries in list order,
        // three per row.
        ClockStyles.addItem(2131231293, imageIds);
        ClockStyles.addItem(2131231304, imageIds);
        ClockStyles.addItem(2131231315, imageIds);
        ClockStyles.addItem(2131231326, imageIds);
        ClockStyles.addItem(2131231334, imageIds);
        ClockStyles.addItem(2131231335, imageIds);
        ClockStyles.addItem(2131231336, imageIds);
        ClockStyles.addItem(2131231337, imageIds);
        ClockStyles.addItem(2131231338, imageIds);
        ClockStyles.addItem(2131231294, imageIds);
        ClockStyles.addItem(2131231295, imageIds);
        ClockStyles.addItem(2131231296, imageIds);
        ClockStyles.addItem(2131231297, imageIds);
        ClockStyles.addItem(2131231298, imageIds);
        ClockStyles.addItem(2131231299, imageIds);
        ClockStyles.addItem(2131231300, imageIds);
        ClockStyles.addItem(2131231301, imageIds);
        ClockStyles.addItem(2131231302, imageIds);
        ClockStyles.addItem(2131231303, imageIds);

        ClockStyles.addItem(2131231305, imageIds);
        ClockStyles.addItem(2131231306, imageIds);
        ClockStyles.addItem(2131231307, imageIds);
        ClockStyles.addItem(2131231308, imageIds);
        ClockStyles.addItem(2131231309, imageIds);
        ClockStyles.addItem(2131231310, imageIds);
        ClockStyles.addItem(2131231311, imageIds);
        ClockStyles.addItem(2131231312, imageIds);
        ClockStyles.addItem(2131231313, imageIds);
        ClockStyles.addItem(2131231314, imageIds);
        ClockStyles.addItem(2131231316, imageIds);
        ClockStyles.addItem(2131231317, imageIds);
        ClockStyles.addItem(2131231318, imageIds);
        ClockStyles.addItem(2131231319, imageIds);
        ClockStyles.addItem(2131231320, imageIds);
        ClockStyles.addItem(2131231321, imageIds);
        ClockStyles.addItem(2131231322, imageIds);
        ClockStyles.addItem(2131231323, imageIds);
        ClockStyles.addItem(2131231324, imageIds);
        ClockStyles.addItem(2131231325, imageIds);
        ClockStyles.addItem(2131231327, imageIds);
        ClockStyles.addItem(2131231328, imageIds);
        ClockStyles.addItem(2131231329, imageIds);
        ClockStyles.addItem(2131231330, imageIds);
        ClockStyles.addItem(2131231331, imageIds);
        ClockStyles.addItem(2131231332, imageIds);


        // The last entry is wrapped in a Position directly rather than passed through
        // ClockStyles.addItem.
        imageIds.add(new Position(2131231333));

        RecyclerView recyclerView = findViewById(2131296699);

        // Span count 3 puts three entries on each row, so the entry at index 6 starts the third
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        // The adapter's fields are assigned directly after construction and before setAdapter
        // hands it to the RecyclerView.
        ItemCallback itemCallback = new ItemCallback(10, this);
        WallAdapter wallAdapter = new WallAdapter();
        wallAdapter.inflater = LayoutInflater.from(this);
        wallAdapter.items = imageIds;
        wallAdapter.source = itemCallback;
        // A separate PreferenceStore instance opened with the same mode 0 as settings.
        wallAdapter.prefs = new PreferenceStore(this, 0);
        recyclerView.setAdapter(wallAdapter);
    }

    @Override
    public final void onResume() {
        // Rebuilding here refreshes the grid each time the screen comes back to the front, for
        // example after BackPreviewActivity closes.
        super.onResume();
        setupRecycler();

        // The banner is created only once the ads state has an init status; until then the
        // container keeps its layout contents.
        if (AdState.initStatus != null) {
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView((LinearLayout) findViewById(2131296331));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Non-OK results, including a cancelled pick or crop, skip both branches and fall through
        // to finish().
        if (resultCode == RESULT_OK) {
            if (requestCode == 11 && intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // The crop writes to a file named "cropped" in the cache directory, the same
                    // path on every run, and its result comes back under request code 69.
                    CropLauncher.of(data, Uri.fromFile(new File(getCacheDir(), "cropped"))).start(this);
                    return;
                }
                return;
            } else if (requestCode == 69 && intent != null) {
                // The output URI is read from the crop library's extra key; a null URI returns
                // without finishing and without a preview.
                Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                this.croppedUri = uri;
                if (uri != null) {
                    try {
                        // The bitmap reaches BackPreviewActivity through the static
                        // FullScreenContentCallback.croppedBackground, and only "cond" = 1 travels
                        // in the intent. FullScreenContentCallback.croppedBackground must therefore
                        // be set before startActivity.
                        FullScreenContentCallback.croppedBackground = MediaStore.Images.Media.getBitmap(getContentResolver(), this.croppedUri);
                        Intent intent2 = new Intent(this, BackPreviewActivity.class);
                        intent2.putExtra("cond", 1);
                        startActivity(intent2);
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
        // Reached on a non-OK result, or on an OK result whose request code is neither 11 nor 69
        // or whose intent is null.
        finish();
    }
}
