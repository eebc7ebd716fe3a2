// Stand-in for Android Image Cropper's CropImageActivity (not served by a registry here). It shows
// no cropping frame: it crops the source image at once to the centred largest area of the asked
// aspect ratio (1:1 gives a square; no ratio keeps the whole image), saves it as a JPEG in the cache
// folder and answers RESULT_OK with that file's Uri, or 204 with the error, like the library.
// Declare it in the manifest (it finishes in onCreate, so Theme.NoDisplay fits).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        try {
            Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
            int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            data.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(crop(source, aspectX, aspectY)));
            setResult(RESULT_OK, data);
        } catch (Exception e) {
            data.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        }
        finish();
    }

    private File crop(Uri source, int aspectX, int aspectY) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null)
            throw new IOException("Failed to load the image to crop: " + source);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX)
                width = Math.max(1, height * aspectX / aspectY);
            else
                height = Math.max(1, width * aspectY / aspectX);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
