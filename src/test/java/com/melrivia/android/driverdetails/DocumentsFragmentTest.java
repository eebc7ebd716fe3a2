/*
 * Uploads two pictures of different sizes for a new driver, logs in and opens the documents
 * fragment from the drawer. It then checks that each image view shows the picture meant for it.
 * png builds blank images whose width identifies them. shownWidth reports a width only once the
 * image loader's own drawable is in place, so the wait ends when both downloads have landed.
 */
package com.melrivia.android.driverdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;

import unnamed.DocumentsFragment;

/** A driver sees the documents they uploaded, from the drawer's "documents". */
public class DocumentsFragmentTest extends AppTestBase {

    /**
     * Only the dimensions matter; the pixels keep their default value.
     */
    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static int shownWidth(ImageView view) {
        Drawable d = view.getDrawable();
        // Only the loader's own drawable counts, so -1 means its picture is not shown yet.
        return d instanceof BitmapDrawable && d.getClass().getSimpleName().equals("PicassoDrawable")
                ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void showsTheUploadedLicenceAndIdentityDocument() throws IOException {
        String key = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Dina", "Driver");
        TestAccounts.upload("common/profileupdate", key, "licenseImage", "licence.png", png(37, 23));
        TestAccounts.upload("common/profileupdate", key, "passportImage", "passport.png", png(41, 29));
        TestAccounts.logIn(key);

        Fragment screen = drawer(main(), R.string.lbl_documents);
        assertTrue(screen instanceof DocumentsFragment);
        ImageView licence = screen.getView().findViewById(R.id.image_pair_left_image);
        ImageView identity = screen.getView().findViewById(R.id.image_pair_right_image);
        waitFor("both pictures", () -> shownWidth(licence) > 0 && shownWidth(identity) > 0);
        // The widths 37 and 41 differ, so swapping the left and right pictures would fail these
        // checks.
        assertEquals(37, shownWidth(licence));
        assertEquals(41, shownWidth(identity));
    }
}
