package crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for uCrop's launcher: collects the crop options (source and destination Uris included)
 * and starts CropActivity with them for request code 69.
 */
public final class CropLauncher {
    public final Bundle options = new Bundle();

    private CropLauncher(Uri source, Uri destination) {
        this.options.putParcelable(CropActivity.INPUT_URI, source);
        this.options.putParcelable(CropActivity.OUTPUT_URI, destination);
    }

    public static CropLauncher of(Uri source, Uri destination) {
        return new CropLauncher(source, destination);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CropActivity.class).putExtras(this.options), 69);
    }
}
