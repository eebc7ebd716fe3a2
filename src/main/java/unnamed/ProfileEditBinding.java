/*
 * Holds the views of a profile editing layout as public final references: a RelativeLayout, the
 * LinearLayout container, a save XButton, a CircleImageView, a MaterialRatingBar, three XTextView
 * fields and an XEditText. The subclass finds the views and passes them in once; nothing else is
 * kept.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final XButton saveButton;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final XTextView nameText;
    @NonNull
    public final MaterialRatingBar ratingBar;
    @NonNull
    public final XTextView emailText;
    @NonNull
    public final XTextView phoneText;
    @NonNull
    public final XEditText inputField;
    /**
     * The view field named root arrives as root1, because the parameter root already carries the
     * binding's root View for the base class.
     */
    protected ProfileEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , RelativeLayout root1, LinearLayout container, XButton saveButton, CircleImageView avatar, XTextView nameText
        , MaterialRatingBar ratingBar, XTextView emailText, XTextView phoneText, XEditText inputField
    ) {
        super(bindingComponent, root, localFieldCount);
        // this.root is the RelativeLayout found by R.id.root, not the View given to super. In
        // ProfileEditBindingImpl the binding root is container, at slot 0.
        this.root = root1;
        this.container = container;
        this.saveButton = saveButton;
        this.avatar = avatar;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.inputField = inputField;
    }
}
