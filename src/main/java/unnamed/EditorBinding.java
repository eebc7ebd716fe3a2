/*
 * Declares the view references of an editor layout and the ChangePhoneViewModel that a subclass
 * binds to them through setViewModel. Each reference is assigned once in the constructor, from
 * views the subclass has already found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class EditorBinding extends ViewDataBinding {
    public final com.melrivia.android.views.XButton saveButton;
    public final com.melrivia.android.views.XEditText titleInput;
    public final LinearLayout headerLayout;
    public final ImageView iconView;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final ToolbarHeaderBinding toolbarLayout;
    public final com.melrivia.android.views.XTextView titleText;
    /**
     * Null until setViewModel runs; the subclass re-reads it on every rebind and click, so it may
     * be replaced between them.
     */
    protected ChangePhoneViewModel viewModel;

    protected EditorBinding(DataBindingComponent component, View root, int localFieldCount, XButton saveButton, XEditText titleInput, LinearLayout headerLayout, ImageView iconView, LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection, ToolbarHeaderBinding toolbarLayout, XTextView titleText) {
        super(component, root, localFieldCount);
        this.saveButton = saveButton;
        this.titleInput = titleInput;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.toolbarLayout = toolbarLayout;
        // Registering the included toolbar binding as contained makes this binding its parent, so
        // a rebind the toolbar requests is forwarded here and executed together with this binding.
        setContainedBinding(this.toolbarLayout);
        this.titleText = titleText;
    }

    public abstract void setViewModel(ChangePhoneViewModel viewModel);
}
