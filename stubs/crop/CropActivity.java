package crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for uCrop's crop screen, without a crop UI: it cuts the centre of the source image to the
 * asked aspect ratio (none keeps the image's own), scales it down to fit the maximum size when one is
 * given, writes it as PNG to the destination (a file Uri, as uCrop's output is) and returns RESULT_OK
 * with the destination in OUTPUT_URI, or RESULT_CANCELED when the image cannot be read or written.
 */
public class CropActivity extends Activity {
    public static final String INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri destination = intent.getParcelableExtra(OUTPUT_URI);
        try {
            Bitmap image;
            try (InputStream input = getContentResolver().openInputStream(intent.getParcelableExtra(INPUT_URI))) {
                image = BitmapFactory.decodeStream(input);
            }
            if (image == null) {
                throw new IOException("not an image");
            }
            int width = image.getWidth();
            int height = image.getHeight();
            float ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
            float ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
            if (ratioX > 0 && ratioY > 0) {
                // Keep the full height when the image is wider than the ratio, else the full width
                if (width * ratioY > height * ratioX) {
                    width = Math.max(1, Math.round(height * ratioX / ratioY));
                } else {
                    height = Math.max(1, Math.round(width * ratioY / ratioX));
                }
            }
            Bitmap result = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            int maxX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
            int maxY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                float scale = Math.min((float) maxX / width, (float) maxY / height);
                result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            try (FileOutputStream output = new FileOutputStream(destination.getPath())) {
                // Always PNG at full quality here; uCrop defaults to JPEG at quality 90 unless the
                // options set a format.
                result.compress(Bitmap.CompressFormat.PNG, 100, output);
            }
            // Only the output Uri is returned; uCrop's result also carries the crop's aspect
            // ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(OUTPUT_URI, destination));
        } catch (IOException e) {
            // uCrop reports a failure as UCrop.RESULT_ERROR with the error attached.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
