// Stand-in for the EasyImage image picker (pl.aprilapps.easyphotopicker, the 1.2.x API; not served
// by a registry here). openCamera/openGallery start the system camera / gallery intents;
// handleActivityResult turns their answer into an image file in the cache folder and hands it to
// the DefaultCallback. The camera is asked for its in-memory picture (no EXTRA_OUTPUT), so no
// FileProvider is needed.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {

    public enum ImageSource {
        GALLERY,
        CAMERA
    }

    // Request codes of the two sources; the caller's "type" is kept and handed back.
    private static final int REQUEST_GALLERY = 0x3400;
    private static final int REQUEST_CAMERA = 0x3500;
    private static final int TYPE_MASK = 0xff;

    private EasyImage() {
    }

    public static void openCamera(Activity activity, int type) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CAMERA | (type & TYPE_MASK));
    }

    public static void openGallery(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY | (type & TYPE_MASK));
    }

    /** Ignores results that are not the picker's own. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        ImageSource source;
        if ((requestCode & ~TYPE_MASK) == REQUEST_CAMERA)
            source = ImageSource.CAMERA;
        else if ((requestCode & ~TYPE_MASK) == REQUEST_GALLERY)
            source = ImageSource.GALLERY;
        else
            return;
        int type = requestCode & TYPE_MASK;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source, type);
            return;
        }
        try {
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            if (source == ImageSource.CAMERA) {
                Bitmap picture = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (picture == null)
                    throw new IOException("The camera returned no picture");
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            } else {
                Uri uri = data == null ? null : data.getData();
                if (uri == null)
                    throw new IOException("The gallery returned no image");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0)
                        out.write(buffer, 0, count);
                }
            }
            callback.onImagePicked(file, source, type);
        } catch (Exception e) {
            callback.onImagePickerError(e, source, type);
        }
    }
}
