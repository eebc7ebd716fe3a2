// Stand-in for the image-picker library's default callback (EasyImage-like, see ImagePicker):
// onImagePicked gets the picked file; errors and cancels do nothing unless overridden.
package unnamed;

import java.io.File;

public abstract class ImagePickerCallback {

    public abstract void onImagePicked(File imageFile, ImagePicker.ImageSource source, int type);

    public void onImagePickerError(Exception e, ImagePicker.ImageSource source, int type) {
    }

    public void onCanceled(ImagePicker.ImageSource source, int type) {
    }
}
