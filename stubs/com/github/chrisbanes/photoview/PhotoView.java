// Stand-in for PhotoView (com.github.chrisbanes:PhotoView 2.x, served only by JitPack): an image view
// that a layout can inflate and that accepts a maximum zoom scale. Pinch zoom itself is not
// reproduced; the image is shown as a plain ImageView, so the scale is not kept.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaximumScale(float maximumScale) {
    }
}
