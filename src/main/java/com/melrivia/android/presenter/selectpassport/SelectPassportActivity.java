package com.melrivia.android.presenter.selectpassport;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.melrivia.android.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import unnamed.BaseActivity;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import unnamed.ToolbarContainerBinding;

/* Lets the user pick and crop an image of the travel passport */
public class SelectPassportActivity extends BaseActivity {

    private ToolbarContainerBinding passportBinding; //SelectPassportActivity component binding class

    /*---------------------- START ----------------------
      * Handles the option chosen in the dialog:
      * 0 and 1 open the two image sources of EasyImage.
      * used as input @param is DialogInterface and which (option)*/
    private void onImageSourceChosen(DialogInterface dialog, int which) {
        // Both sources use request code 0. An index other than 0 or 1 closes the dialog without an
        // action.
        switch (which) {
            case 0:
                EasyImage.openCamera(SelectPassportActivity.this, 0);
                break;
            case 1:
                EasyImage.openGallery(SelectPassportActivity.this, 0);
                break;
        }
    }

    /*---------------------- START ----------------------
     * Starts cropping the selected image with a rectangular shape
     * startCrop function uses Uri object in input param*/
    private void startCrop(Uri uri) {

        // The crop result comes back through onActivityResult with request code 203.
        CropImage.activity(uri)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .start(SelectPassportActivity.this);
    }

    /* Shows the dialog with the image source options */
    public void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SelectPassportActivity.this);
        // The order of R.array.profilePictureOption decides which source is index 0 and which is
        // index 1 in onImageSourceChosen.
        builder.setTitle(R.string.SELECT_OPTIONS)
                .setItems(R.array.profilePictureOption, (DialogInterface item, int which) -> onImageSourceChosen(item, which));
        AlertDialog dialog = builder.create();
        dialog.show();


    }

    /*---------------------- START ----------------------
       onSelectClicked opens the image source options
       used input param View */
    private void onSelectClicked(View v) {
        showImageSourceDialog();
    }

    /*---------------------- START ----------------------
       onChooseClicked opens the image source options
       used input param is View */
    private void onChooseClicked(View v) {
        showImageSourceDialog();
    }

    /* ---------- START --------------
         A picked image is passed on to cropping; a successfully
         cropped image (request code 203) is returned to the caller as "uri"
         @requestCode image request code
         @resultCode result of the picker or cropper*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to EasyImage first. A picked file is passed to cropping, and picker
        // errors and cancels keep the default handling.
        EasyImage.handleActivityResult(requestCode, resultCode, data, SelectPassportActivity.this, new DefaultCallback() {
            @Override
            public void onCanceled(EasyImage.ImageSource source, int requestCode) {
                super.onCanceled(source, requestCode);
            }

            @Override
            public void onImagePicked(File imagePath, EasyImage.ImageSource source, int requestCode) {
                startCrop(Uri.fromFile(imagePath));
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int requestCode) {
                super.onImagePickerError(e, source, requestCode);
            }
        });
        // 203 is the cropper's request code. Result 204 is handled by calling getError() on the
        // crop result.
        if (requestCode == 203) {
            CropImage.ActivityResult cropImageResult = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri uri = cropImageResult.getUri();
                Intent input = new Intent();
                // The caller reads the cropped image Uri under the key "uri".
                input.putExtra("uri", uri);
                setResult(RESULT_OK, input);
                finish();

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showMessageRes(R.string.error_try_again);
            }
        }
    }
    /*---------------------- START ----------------------
       Initialization of SelectPassportActivity Class
       implementation of setupToolbar*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passportBinding = DataBindingUtil.setContentView(this, R.layout.toolbar_container);
        setupToolbar(getString(R.string.SELECT_PASSPORT), Gravity.START);
        // The button and the icon both open the same source dialog.
        passportBinding.actionButton.setOnClickListener((View v) -> onChooseClicked(v));
        passportBinding.iconImage.setOnClickListener((View v) -> onSelectClicked(v));

    }
}
