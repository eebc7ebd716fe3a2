/*
 * Binds a LinearLayout-rooted layout that embeds a transparent toolbar through an include.
 * mapBindings collects 32 slots: slot 0 is the root, slot 1 the FrameLayout hosting the include,
 * slot 2 the included ToolbarTitleBinding, and slots 3 through 31 go to ToolbarScrollBaseBinding
 * in a fixed order. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each
 * forward to the included toolbar, so both are refreshed and reported together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ListingDetailBinding extends ToolbarScrollBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This child binding is created by mapBindings from the includes table and received through
     * slot 2.
     */
    private final ToolbarTitleBinding includedToolbar;

    private final LinearLayout rootLayout;
    private final FrameLayout frameContainer;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public ListingDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 32 slots: 0 through 2 for the root, the host frame and the include, and 3 through 31 for
        // the ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, sViewsWithIds));
    }

    private ListingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 3 through 31 is used once, in ToolbarScrollBaseBinding's parameter order
        // rather than slot order. For example, slot 21 comes first and slot 30
        // (form_with_toolbar_avatar_image) is the CircleImageView argument.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[21], (RelativeLayout) bindings[27], (RelativeLayout) bindings[24], (FrameLayout) bindings[7], (ImageView) bindings[22], (ImageView) bindings[25], (ImageView) bindings[28], (XTextView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[11], (CircleImageView) bindings[30], (XTextView) bindings[18], (XTextView) bindings[15], (LinearLayout) bindings[14], (LinearLayout) bindings[9], (XButton) bindings[23], (XTextView) bindings[19], (TextView) bindings[20], (XTextView) bindings[4], (XTextView) bindings[17], (XTextView) bindings[6], (XTextView) bindings[16], (XTextView) bindings[31], (XButton) bindings[29], (XButton) bindings[26]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Slot 1 has no entry in sViewsWithIds; it is filled because the includes table names it
        // as the parent of the toolbar include.
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag((Object) null);
        this.includedToolbar = (ToolbarTitleBinding) bindings[2];
        // Registers the toolbar as a child so its rebind requests are routed through this binding.
        this.setContainedBinding(this.includedToolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the included toolbar's pending bindings inside this pass; this is where the
        // invalidation from invalidateAll is actually applied to the child.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only flag used here; any non-zero value reads as pending.
            this.mDirtyFlags = 1L;
        }

        // The child is invalidated before requestRebind, so it is already dirty when the scheduled
        // pass reaches executeBindingsOn.
        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending when the included toolbar still has work, even after this binding's own
        // flags are zero.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    // Included toolbar layout and view ids mapped to their binding indexes
    static {
        (includes = new IncludedLayouts(32)).setIncludes(1, new String[]{"layout_toolbar_transparent"}, new int[]{2}, new int[]{R.layout.layout_toolbar_transparent});
        // The includes entry above places the layout_toolbar_transparent binding in slot 2, with
        // slot 1 as its parent view, so the ids here start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_scroll_base_image_view_3, 3);
        sViewsWithIds.put(R.id.id_number_text, 4);
        sViewsWithIds.put(R.id.toolbar_scroll_base_image_view_5, 5);
        sViewsWithIds.put(R.id.toolbar_scroll_base_x_text_view_6, 6);
        sViewsWithIds.put(R.id.toolbar_scroll_base_frame_layout_7, 7);
        sViewsWithIds.put(R.id.listing_detail_name_text, 8);
        sViewsWithIds.put(R.id.toolbar_scroll_base_linear_layout_9, 9);
        sViewsWithIds.put(R.id.listing_detail_smoking_image, 10);
        sViewsWithIds.put(R.id.music_image, 11);
        sViewsWithIds.put(R.id.food_image, 12);
        sViewsWithIds.put(R.id.luggage_image, 13);
        sViewsWithIds.put(R.id.toolbar_scroll_base_linear_layout_14, 14);
        sViewsWithIds.put(R.id.phone_text, 15);
        sViewsWithIds.put(R.id.toolbar_scroll_base_x_text_view_16, 16);
        sViewsWithIds.put(R.id.joined_date_text, 17);
        sViewsWithIds.put(R.id.email_text, 18);
        sViewsWithIds.put(R.id.id_type_text, 19);
        sViewsWithIds.put(R.id.link_text, 20);
        sViewsWithIds.put(R.id.toolbar_scroll_base_relative_layout_21, 21);
        sViewsWithIds.put(R.id.toolbar_scroll_base_image_view_22, 22);
        sViewsWithIds.put(R.id.change_phone_button, 23);
        sViewsWithIds.put(R.id.toolbar_scroll_base_relative_layout_24, 24);
        sViewsWithIds.put(R.id.toolbar_scroll_base_image_view_25, 25);
        sViewsWithIds.put(R.id.vehicle_detail_button, 26);
        sViewsWithIds.put(R.id.start_point_text, 27);
        sViewsWithIds.put(R.id.toolbar_scroll_base_image_view_28, 28);
        sViewsWithIds.put(R.id.personal_detail_button, 29);
        sViewsWithIds.put(R.id.form_with_toolbar_avatar_image, 30);
        sViewsWithIds.put(R.id.value_text1, 31);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
