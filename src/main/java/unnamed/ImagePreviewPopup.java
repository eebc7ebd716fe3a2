/*
 * A full-screen popup that appears as soon as it is built, centered in the anchor's window, and
 * shows a pinch-zoomable image. Picasso loads img asynchronously and shows a placeholder while it
 * loads and when it fails. The close button, outside touches and, because the popup is focusable,
 * the back key all dismiss it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.melrivia.android.R;
import com.squareup.picasso.Picasso;

public class ImagePreviewPopup extends PopupWindow {

    ProgressBar progressBar;
    ViewGroup photoParent;
    PhotoView photoView;

    Context context;

    View contentView;

    private static ImagePreviewPopup instance;

    public ImagePreviewPopup(Context context, int resImage, View anchor, String img) {
        super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.image_preview_popup, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setElevation exists only from API 21, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(5.0f);
        }

        this.context = context;
        contentView = getContentView();

        ImageButton btnClose = (ImageButton) contentView.findViewById(R.id.btn_close);
        setOutsideTouchable(true);
        setFocusable(true);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        photoView = (PhotoView) contentView.findViewById(R.id.image);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);

        // Allows zooming in up to six times the fitted size.
        photoView.setMaximumScale(6);
        photoParent = ((ViewGroup) photoView.getParent());
        progressBar.setIndeterminate(true);
        // The progress bar starts hidden, and nothing in this class shows it.
        progressBar.setVisibility(View.GONE);

        // If building the Picasso request throws, the catch loads only the placeholder drawable,
        // so the view is never left empty.
        try {
            Picasso.with(context).load(img).placeholder(R.drawable.image_preview_placeholder).error(R.drawable.image_preview_placeholder)
            .into(photoView);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).load(R.drawable.image_preview_placeholder).into(photoView);
        }

        // showAtLocation needs the anchor to be attached to a window.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
