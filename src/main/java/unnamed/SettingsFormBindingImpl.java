/*
 * Builds the settings form's binding. mapBindings fills a 43-slot array in one pass over the view
 * tree: the root LinearLayout goes in slot 0, the included toolbar's binding in slot 1, and
 * id-mapped views in slots 2 to 42. The private constructor casts each slot to the matching parent
 * parameter. mDirtyFlags, guarded by synchronized(this), is the shared state: invalidateAll and
 * onChangeToolbar set bits, hasPendingBindings checks them, and executeBindings takes and clears
 * them. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the included ToolbarTitleBinding, so a caller drives both through this outer binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SettingsFormBindingImpl extends SettingsFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 43 equals the array size passed to mapBindings; the two must grow together if a slot is
        // added.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The include sits directly in the root view at slot 0, and its binding, built from the
        // named layout, goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_transparent"}, new int[] {1}, new int[] {R.layout.layout_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        // Slot order here is not the constructor's parameter order. Each slot is read once below;
        // for example, slot 40 is the first argument and slot 4 the second.
        sViewsWithIds.put(R.id.phone_label, 2);
        sViewsWithIds.put(R.id.address_label, 3);
        sViewsWithIds.put(R.id.first_name_input, 4);
        sViewsWithIds.put(R.id.name_label, 5);
        sViewsWithIds.put(R.id.last_name_label, 6);
        sViewsWithIds.put(R.id.first_name_label, 7);
        sViewsWithIds.put(R.id.option_label, 8);
        sViewsWithIds.put(R.id.city_label, 9);
        sViewsWithIds.put(R.id.country_label, 10);
        sViewsWithIds.put(R.id.gender_group, 11);
        sViewsWithIds.put(R.id.female_radio, 12);
        sViewsWithIds.put(R.id.male_radio, 13);
        sViewsWithIds.put(R.id.row_three, 14);
        sViewsWithIds.put(R.id.row_five, 15);
        sViewsWithIds.put(R.id.icon_five, 16);
        sViewsWithIds.put(R.id.birthday_label, 17);
        sViewsWithIds.put(R.id.row_two, 18);
        sViewsWithIds.put(R.id.address_input, 19);
        sViewsWithIds.put(R.id.bottom_panel, 20);
        sViewsWithIds.put(R.id.notes_label, 21);
        sViewsWithIds.put(R.id.footer_icon_two, 22);
        sViewsWithIds.put(R.id.footer_icon_one, 23);
        sViewsWithIds.put(R.id.row_one, 24);
        sViewsWithIds.put(R.id.email_input, 25);
        sViewsWithIds.put(R.id.email_label, 26);
        sViewsWithIds.put(R.id.zip_label, 27);
        sViewsWithIds.put(R.id.last_name_input, 28);
        sViewsWithIds.put(R.id.password_layout, 29);
        sViewsWithIds.put(R.id.phone_input, 30);
        sViewsWithIds.put(R.id.top_panel, 31);
        sViewsWithIds.put(R.id.badge_icon, 32);
        sViewsWithIds.put(R.id.badge_label, 33);
        sViewsWithIds.put(R.id.divider, 34);
        sViewsWithIds.put(R.id.row_four, 35);
        sViewsWithIds.put(R.id.icon_one, 36);
        sViewsWithIds.put(R.id.icon_four, 37);
        sViewsWithIds.put(R.id.icon_two, 38);
        sViewsWithIds.put(R.id.icon_three, 39);
        // The save button and avatar use settings_-prefixed ids but feed the saveButton and
        // profileImage fields.
        sViewsWithIds.put(R.id.settings_save_button, 40);
        sViewsWithIds.put(R.id.settings_avatar, 41);
        sViewsWithIds.put(R.id.state_label, 42);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SettingsFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before this object's fields exist, so it is evaluated in the
        // this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and its id 0 is the only one onFieldChange routes to
        // the toolbar. Moving one argument shifts the view that every later field receives.
        super(bindingComponent, root, 1
            , (com.melrivia.android.views.XButton) bindings[40]
            , (com.melrivia.android.views.XEditText) bindings[4]
            , (com.melrivia.android.views.XEditText) bindings[28]
            , (com.melrivia.android.views.XTextView) bindings[7]
            , (com.melrivia.android.views.XTextView) bindings[6]
            , (com.melrivia.android.views.XEditText) bindings[25]
            , (com.melrivia.android.views.XEditText) bindings[30]
            , (com.melrivia.android.views.XTextView) bindings[3]
            , (com.melrivia.android.views.XEditText) bindings[19]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[41]
            , (com.melrivia.android.views.XTextView) bindings[5]
            , (com.melrivia.android.views.XTextView) bindings[26]
            , (com.melrivia.android.views.XTextView) bindings[2]
            , (com.melrivia.android.views.XTextView) bindings[9]
            , (android.view.View) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (com.melrivia.android.views.XTextView) bindings[8]
            , (ToolbarTitleBinding) bindings[1]
            , (com.melrivia.android.views.XTextView) bindings[27]
            , (com.melrivia.android.views.XTextView) bindings[10]
            , (com.melrivia.android.views.XTextView) bindings[42]
            , (com.melrivia.android.views.XTextView) bindings[17]
            , (com.melrivia.android.views.XTextView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (com.melrivia.android.views.XTextView) bindings[33]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            );
        // The root LinearLayout has no entry in sViewsWithIds and is reachable only through this
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the processed layout gave the root; mapBindings has already used
        // it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be found from the view later.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll calls into toolbarInclude.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1, the bit the flag map leaves without a field, is set, replacing the
                // all-ones start value; bit 0 is mapped to the toolbar.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated after the lock is released, so this method never holds both
        // bindings' locks at once.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With own flags at 0 the answer still depends on the toolbar, for example after only the
        // toolbar's own invalidateAll ran.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded after super, so the included toolbar follows the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 fall through to false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarTitleBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps earlier bits. A toolbar change after invalidateAll leaves 0x2 | 0x1
                    // = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a bit set by another thread after this point stays set
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run as part of this pass, whatever bits the snapshot
        // held.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
