/*
 * Binds a form layout that includes a toolbar layout to the eleven FormBinding view fields and the
 * model variable. mapBindings fills thirteen slots: the RelativeLayout root at 0, the included
 * layout's own binding at 1, and the id-mapped views at 2 through 12. The included binding is
 * registered as contained, and invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on it too, so parent and child rebind together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.CardEdittext;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FormWithToolbarBindingImpl extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // the toolbar layout is included into the root at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 is the view that holds the include, and {1} is the slot its binding lands in.
        // The size of 13 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_main"},
                        new int[] {1},
                        new int[] {R.layout.layout_toolbar_main});
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 2);
        sViewsWithIds.put(R.id.name_edit, 3);
        sViewsWithIds.put(R.id.card_edit, 4);
        sViewsWithIds.put(R.id.form_with_toolbar_subtitle_text, 5);
        sViewsWithIds.put(R.id.form_with_toolbar_phone_edit, 6);
        sViewsWithIds.put(R.id.form_with_toolbar_x_text_view_37e, 7);
        sViewsWithIds.put(R.id.form_with_toolbar_email_edit, 8);
        sViewsWithIds.put(R.id.avatar_image, 9);
        sViewsWithIds.put(R.id.check_box, 10);
        sViewsWithIds.put(R.id.message_text, 11);
        sViewsWithIds.put(R.id.confirm_button, 12);
    }
    // views
    private final RelativeLayout rootLayout;
    private final FourPanelBinding toolbarBinding;

    public FormWithToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FormWithToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // R.id.confirm_button maps to slot 12, which becomes confirmButton, the first view
        // argument.
        super(bindingComponent, root, 0
            , (XButton) bindings[12]
            , (CheckBox) bindings[10]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (XEditText) bindings[3]
            , (CardEdittext) bindings[4]
            , (XEditText) bindings[8]
            , (XEditText) bindings[6]
            , (XTextView) bindings[7]
            , (XTextView) bindings[5]
            , (XTextView) bindings[11]
            );
        this.toolbarBinding = (FourPanelBinding) bindings[1];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings share one lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after the parent's own flags
        // are cleared.
        this.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent also reports pending work when only the included binding has unexecuted
        // changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddCardViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR.viewModel is the only id this layout accepts. The cast throws ClassCastException for
        // any other type, while null passes and clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((AddCardViewModel) variable);
            return true;
        }
        return false;
    }
}
