/*
 * Static helpers for an Android app: they decode and downscale images from content URIs, turn them
 * upright from EXIF data, and convert bitmaps into JPEG multipart upload parts. They also reformat
 * date, time and number strings for display and wrap a few system services. The image path is
 * loadScaledBitmap, which runs a bounds-only pass sized by calculateInSampleSize and then
 * fixOrientation and rotateBitmap. createImagePartFromFile feeds that result into createImagePart.
 * Most helpers catch their own exceptions and fall back to the raw input, 0.0 or null instead of
 * throwing, and no state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melrivia.android.App;
import com.melrivia.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Image, date and formatting helpers.
 */

public class ImageDateUtils {

    /**
     * Any parse failure, including a null or blank string, yields 0.0, so a caller cannot tell bad
     * input from a real zero.
     */
    public static double toDouble(String data) {
        try {
            return Double.parseDouble(data);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Picks a decode divisor so the decoded image holds at most about twice reqWidth*reqHeight
     * pixels. It starts from the smaller of the rounded side ratios, then raises the divisor until
     * the pixel count fits. Example: 4000x3000 against 1024x1024 gives round(3.91)=4 and
     * round(2.93)=3, so 3; 12,000,000/9 is about 1,333,333, under the 2,097,152 target, so 3 is
     * returned. Images already within both bounds keep 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(halfHeight, halfWidth);
            final float totalPixels = width * height;
            final float targetPixels = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > targetPixels) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads the EXIF orientation of the same URI the bitmap was decoded from and returns the
     * bitmap turned upright. Only the 90, 180 and 270 rotate tags are handled, so mirrored or
     * missing tags return the input unchanged.
     */
    private static Bitmap fixOrientation(Context context, Bitmap bitmap, Uri uri) throws IOException {
        ExifInterface exif;
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        try {
            // The stream constructor of the platform ExifInterface exists only from API 24, which
            // is what this check guards; older devices read the EXIF data from the URI's path
            // instead.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ) {
                exif = new ExifInterface(inputStream);
            }
            else {
                exif = new ExifInterface(uri.getPath());
            }
        } finally {
            // ExifInterface reads the attributes while it is constructed, so closing the stream
            // here does not affect getAttributeInt below.
            if (inputStream != null) inputStream.close();
        }

        // A default of 1 is the EXIF value for normal orientation, so images without the tag are
        // not rotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        int rotationAngle = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
        if (rotationAngle == 0) {
            return bitmap;
        }

        return rotateBitmap(bitmap, rotationAngle);
    }

    /**
     * Decodes the same URI in two passes. The first reads only the dimensions; the second decodes
     * with the computed sample size. The stream is reopened because the first pass consumes it.
     * The result then goes through fixOrientation, which may recycle this intermediate bitmap and
     * return a new one.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri) throws IOException{
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;

        InputStream input = context.getContentResolver().openInputStream(uri);

        BitmapFactory.decodeStream(input, null, bmOptions);
        input.close();

        // 1024 only feeds the sample size calculation; the decoded bitmap is not cropped or scaled
        // to exactly this size.
        int maxSize = 1024; // maximum dimension of the image
        int inSampleSize = calculateInSampleSize(bmOptions, maxSize, maxSize);
        bmOptions.inSampleSize = inSampleSize;

        bmOptions.inJustDecodeBounds = false;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bmOptions);
        input.close();

        return fixOrientation(context, bitmap, uri);
    }

    /**
     * Returns a new rotated bitmap and recycles the original, so callers must not use the bitmap
     * they passed in afterwards.
     */
    private static Bitmap rotateBitmap(Bitmap original, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        original.recycle();
        return rotatedBitmap;
    }

    /**
     * Looks up a drawable by its resource name at run time and stretches it to exactly width x
     * height without filtering, so the aspect ratio is not kept.
     */
    public static Bitmap loadScaledDrawable(String identifier, int width, int height, Context context) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(
                context.getResources(),
                context.getResources().getIdentifier(
                        identifier,
                        "drawable",
                        context.getPackageName()));
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    /**
     *
     * Returns the Android ID
     */
    public static String getAndroidId() {

        // Reads through the application singleton's content resolver, so callers need no Context
        // of their own.
        return Settings.Secure.getString(App.getInstance().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }


    /**
     * Uses the default locale, so 3.14159 becomes "3.14" or "3,14" depending on the device.
     */
    public static String formatDecimal(double input) {
        try {
            return String.format("%.2f", input);
        }
        catch(Exception e) {
            return String.valueOf(input);

        }
    }

    /**
     * Expects yyyy-MM-dd input. Today and tomorrow map to localized strings, and any other date
     * maps to the full weekday, short month and two-digit day. A string that fails to parse is
     * returned as is.
     */
    public static String formatDate(String input, Context context) {
        String dt = input;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(dt);
            SimpleDateFormat df2 = new SimpleDateFormat("EEEE, MMM dd");
            if (ImageDateUtils.isToday(date )) {
                //  today is the date
                return context.getString(R.string.today);
            }
            else if (ImageDateUtils.isTomorrow(date)) {
                //  tomorrow is the date
                return context.getString(R.string.tomorrow);
            }
            else {
                return df2.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * Joins a yyyy-MM-dd date and an HH:mm time into the weekday form plus a 12-hour time; for
     * example, 14:30 becomes 02:30 PM in an English locale. If either parse fails, its Date stays
     * null, the format call then throws, and the outer catch returns both inputs joined by a
     * space.
     */
    public static String formatDateTime(String input, String time) {
        try {
            String inputPattern = "yyyy-MM-dd";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            Date date = null;
            try {
                date = inputFormat.parse(input);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMM dd");
            String dateString = dateFormat.format(date);
            System.out.println(dateString);

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            Date timeDate = null;
            try {
                timeDate = timeFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat timeFormatParsed = new SimpleDateFormat("hh:mm a");
            String timeString = timeFormatParsed.format(timeDate);


            return dateString + " " + timeString;
        }
        catch (Exception e) {
            e.printStackTrace();
            return input + " " + time;
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 90 and writes it to a new file in the external
     * storage root, named after the current time in milliseconds. That file is wrapped as a
     * multipart form part under key and stays on disk after the call. Any IO failure returns null.
     */
    public static MultipartBody.Part createImagePart(Bitmap bitmap, boolean to_encrypt, String key) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

            // The part is sent with media type multipart/form-data and uses the generated file
            // name as its filename.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), destination);
            return MultipartBody.Part.createFormData(key, destination.getName(), reqFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The file is downscaled and rotated through loadScaledBitmap and re-encoded, so the upload is
     * not the file's original bytes. Any failure along the way returns null.
     */
    public static MultipartBody.Part createImagePartFromFile(File file, boolean b, String key) {
        try {
            Bitmap bitmap = ImageDateUtils.loadScaledBitmap(App.getInstance().getApplicationContext(),
                    Uri.fromFile(file));
            return createImagePart(bitmap, b, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Walks the TabLayout's first child, which must be a ViewGroup whose children are per-tab
     * ViewGroups, and gives every TextView found the bundled font with all-caps turned off. Any
     * other layout throws ClassCastException. Only tabs that exist at call time are changed.
     */
    public static void setTabFont(final TabLayout tablayout, Activity activity) {
        final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.fontZonaPro_Regular));
        final ViewGroup vg = (ViewGroup) tablayout.getChildAt(0);
        final int vgCount = vg.getChildCount();
        for (int j = 0; j < vgCount; j++) {
            final ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            final int tabChildCount = vgTab.getChildCount();
            for (int k = 0; k < tabChildCount; k++) {
                final View tabViewChild = vgTab.getChildAt(k);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                    ((TextView)tabViewChild).setAllCaps(false);
                }
            }
        }
    }

    /**
     * Only the GPS provider is checked; network-based location being on does not count.
     */
    public static boolean isGpsEnabled(Activity context) {
        final LocationManager manager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            return false;
        }
        return true;
    }

    public static boolean isToday(Date date){
        return DateUtils.isToday(date.getTime());
    }

    /**
     * Drops the seconds, so 08:05:30 becomes 08:05; anything not in HH:mm:ss form is returned
     * unchanged.
     */
    public static String formatTime(String time) {
        try {
            Date date = new SimpleDateFormat("HH:mm:ss").parse(time);
            return new SimpleDateFormat("HH:mm").format(date);
        }
        catch(Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Clears all notifications posted by this app; any failure is only logged.
     */
    public static void cancelNotifications() {
        try {
            ((NotificationManager) App.getInstance().getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shifting the date back by one day turns "is tomorrow" into "is today", using the same clock
     * and time zone as isToday.
     */
    public static boolean isTomorrow(Date date) {
        return DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Same two-decimal, default-locale output as formatDecimal, but taking a string; non-numeric
     * or null input is returned unchanged.
     */
    public static String formatTwoDecimals(String dis) {
        try {
            return String.format("%.2f", Double.parseDouble(dis));
        }
        catch(Exception e) {
            return dis;
        }
    }
}
