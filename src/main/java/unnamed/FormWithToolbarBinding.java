/*
 * Concrete binding for the form layout that also embeds a main toolbar layout. The static tables
 * tell mapBindings where each view lands in a 46-slot array. The private constructor casts those
 * slots into the base class's fields and registers the toolbar's nested binding as a child.
 * Invalidation, pending checks, execution and the lifecycle owner all propagate to that child.
 * Setting the view model through setVariable or setViewModel only stores it; nothing in this class
 * reads it during executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FormWithToolbarBinding extends FormLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size covers slots 0 through 45: 0 is the root frame, 1 the content layout and 2 the
        // included toolbar binding, with the id-mapped views filling 3 to 45.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Registers the toolbar include inside the view at slot 1, inflating it from the main
        // toolbar layout and storing its nested binding at slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar_main"}, new int[]{2}, new int[]{R.layout.layout_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its array slot; the slot numbers must agree with the casts
        // in the private constructor below, or a view is cast to the wrong type.
        sViewsWithIds.put(R.id.driver_type_button, 3);
        sViewsWithIds.put(R.id.user_type_button, 4);
        sViewsWithIds.put(R.id.form_with_toolbar_avatar_image, 5);
        sViewsWithIds.put(R.id.value_text1, 6);
        sViewsWithIds.put(R.id.third_row, 7);
        sViewsWithIds.put(R.id.email_input, 8);
        sViewsWithIds.put(R.id.fifth_row, 9);
        sViewsWithIds.put(R.id.address_input, 10);
        sViewsWithIds.put(R.id.second_row, 11);
        sViewsWithIds.put(R.id.name_input, 12);
        sViewsWithIds.put(R.id.editor_second_section, 13);
        sViewsWithIds.put(R.id.icon_view, 14);
        sViewsWithIds.put(R.id.editor_title_text, 15);
        sViewsWithIds.put(R.id.editor_first_section, 16);
        sViewsWithIds.put(R.id.city_input, 17);
        sViewsWithIds.put(R.id.top_row, 18);
        sViewsWithIds.put(R.id.form_with_toolbar_title_text, 19);
        sViewsWithIds.put(R.id.label_text1, 20);
        sViewsWithIds.put(R.id.option_group, 21);
        sViewsWithIds.put(R.id.secondRadio, 22);
        sViewsWithIds.put(R.id.first_radio, 23);
        sViewsWithIds.put(R.id.eighth_row, 24);
        sViewsWithIds.put(R.id.twelfth_row, 25);
        sViewsWithIds.put(R.id.right_image, 26);
        sViewsWithIds.put(R.id.value_text3, 27);
        sViewsWithIds.put(R.id.seventh_row, 28);
        sViewsWithIds.put(R.id.zip_input, 29);
        sViewsWithIds.put(R.id.root_layout, 30);
        sViewsWithIds.put(R.id.details_input, 31);
        sViewsWithIds.put(R.id.badge_image2, 32);
        sViewsWithIds.put(R.id.badge_image1, 33);
        sViewsWithIds.put(R.id.fourth_row, 34);
        sViewsWithIds.put(R.id.phone_input, 35);
        sViewsWithIds.put(R.id.ninth_row, 36);
        sViewsWithIds.put(R.id.icon_image, 37);
        sViewsWithIds.put(R.id.country_input, 38);
        sViewsWithIds.put(R.id.tenth_row, 39);
        sViewsWithIds.put(R.id.header_image, 40);
        sViewsWithIds.put(R.id.note_input, 41);
        sViewsWithIds.put(R.id.check_box, 42);
        sViewsWithIds.put(R.id.message_text, 43);
        sViewsWithIds.put(R.id.action_button, 44);
        sViewsWithIds.put(R.id.label_text2, 45);
    }

    private final FourPanelBinding toolbar;
    private final FrameLayout rootFrame;
    /**
     * Begins with all bits set; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout contentLayout;

    public FormWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private FormWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 44 becomes submitButton and slot 12 becomes nameInput. Several slots go to fields
        // whose names differ from their ids, such as slot 14 (icon_view) as leftImage, slot 16
        // (editor_first_section) as sixthRow and slot 15 (editor_title_text) as valueText2.
        super(bindingComponent, root, 0
                , (XButton) bindings[44]
                , (CheckBox) bindings[42]
                , (XTextView) bindings[19]
                , (XEditText) bindings[12]
                , (XEditText) bindings[8]
                , (XEditText) bindings[35]
                , (XEditText) bindings[10]
                , (XEditText) bindings[17]
                , (XEditText) bindings[29]
                , (XEditText) bindings[38]
                , (XEditText) bindings[41]
                , (ImageView) bindings[37]
                , (RadioGroup) bindings[21]
                , (ImageView) bindings[14]
                , (ImageView) bindings[26]
                , (CircleImageView) bindings[5]
                , (RelativeLayout) bindings[30]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[25]
                , (RadioButton) bindings[23]
                , (RadioButton) bindings[22]
                , (ImageView) bindings[40]
                , (XTextView) bindings[20]
                , (XTextView) bindings[45]
                , (TextView) bindings[43]
                , (XTextView) bindings[6]
                , (XTextView) bindings[15]
                , (XTextView) bindings[27]
                , (XTextView) bindings[31]
                , (ImageView) bindings[33]
                , (ImageView) bindings[32]
                , (XTextView) bindings[3]
                , (XTextView) bindings[4]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbar = (FourPanelBinding) bindings[2];
        // Registering the toolbar binding as contained routes the child's rebind requests through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must run after the toolbar field is assigned, because invalidateAll calls
        // toolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void setViewModel(PlaceholderFragment viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // does not refresh any views.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included toolbar on the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the toolbar's pending bindings after this binding's own step, which updates no
        // views itself.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh here also redoes the toolbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the toolbar is dirty, so callers waiting for a
        // settled layout also wait for the include.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((PlaceholderFragment) variable);
            return true;
        }
        return false;
    }
}
