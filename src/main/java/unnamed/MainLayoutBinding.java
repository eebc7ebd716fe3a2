/*
 * Binds a layout whose LinearLayout root includes a main toolbar layout and 45 views found by id,
 * and passes those views to the MainLayoutBindingBase superclass. mapBindings fills a 47-slot
 * array once: slot 0 is the root, slot 1 is the include's FourPanelBinding, and slots 2 to 46 are
 * the views. The binding observes no fields and has no expressions. Its own dirty flag only marks
 * a pending rebind, while the included toolbar binding receives the lifecycle owner, invalidation,
 * execution and pending checks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

public class MainLayoutBinding extends MainLayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;
    private final LinearLayout rootLayout;
    private final FourPanelBinding toolbarMain;
    /**
     * The initial all-ones value is set once super(...) returns. invalidateAll in the constructor
     * then replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Sized 47 to match the slot count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(47);
        // Here the include sits directly in the root view (slot 0), and its binding lands in slot
        // 1.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_main"}, new int[]{1}, new int[]{R.layout.layout_toolbar_main});
        VIEW_INDEXES = new SparseIntArray();
        // The id-based views take slots 2 through 46, one per entry, with none shared.
        VIEW_INDEXES.put(R.id.appCompatSpinner, 2);
        VIEW_INDEXES.put(R.id.layout_container_queue, 3);
        VIEW_INDEXES.put(R.id.txt_title_queue, 4);
        VIEW_INDEXES.put(R.id.card_current_stop_name, 5);
        VIEW_INDEXES.put(R.id.btn_clear_queue, 6);
        VIEW_INDEXES.put(R.id.txt_title_queue_down, 7);
        VIEW_INDEXES.put(R.id.card_queue_down, 8);
        VIEW_INDEXES.put(R.id.btn_queue_down, 9);
        VIEW_INDEXES.put(R.id.txt_title_queue_up, 10);
        VIEW_INDEXES.put(R.id.card_queue_up, 11);
        VIEW_INDEXES.put(R.id.btn_queue_up, 12);
        VIEW_INDEXES.put(R.id.rv_queue, 13);
        VIEW_INDEXES.put(R.id.btn_controls_reset, 14);
        VIEW_INDEXES.put(R.id.btn_controls_conf, 15);
        VIEW_INDEXES.put(R.id.btn_controls_rest, 16);
        VIEW_INDEXES.put(R.id.btn_controls_up, 17);
        VIEW_INDEXES.put(R.id.card_current_floor, 18);
        VIEW_INDEXES.put(R.id.btn_controls_down, 19);
        VIEW_INDEXES.put(R.id.btn_controls_open, 20);
        VIEW_INDEXES.put(R.id.btn_controls_5, 21);
        VIEW_INDEXES.put(R.id.btn_controls_close, 22);
        VIEW_INDEXES.put(R.id.btn_controls_4, 23);
        VIEW_INDEXES.put(R.id.layout_controls, 24);
        VIEW_INDEXES.put(R.id.btn_controls_3, 25);
        VIEW_INDEXES.put(R.id.txt_title_controls_label, 26);
        VIEW_INDEXES.put(R.id.btn_controls_2, 27);
        VIEW_INDEXES.put(R.id.btn_controls_1, 28);
        VIEW_INDEXES.put(R.id.txt_title_controls_flr, 29);
        VIEW_INDEXES.put(R.id.btn_controls_0, 30);
        VIEW_INDEXES.put(R.id.btn_controls_m5, 31);
        VIEW_INDEXES.put(R.id.txt_title_controls_floor, 32);
        VIEW_INDEXES.put(R.id.btn_controls_m4, 33);
        VIEW_INDEXES.put(R.id.btn_controls_call, 34);
        VIEW_INDEXES.put(R.id.btn_controls_search, 35);
        VIEW_INDEXES.put(R.id.btn_controls_m3, 36);
        VIEW_INDEXES.put(R.id.txt_call, 37);
        VIEW_INDEXES.put(R.id.btn_controls_m2, 38);
        VIEW_INDEXES.put(R.id.btn_controls_fire, 39);
        VIEW_INDEXES.put(R.id.txt_sb_active, 40);
        VIEW_INDEXES.put(R.id.btn_controls_m1, 41);
        VIEW_INDEXES.put(R.id.txt_fi_active, 42);
        VIEW_INDEXES.put(R.id.btn_controls_auth, 43);
        VIEW_INDEXES.put(R.id.btn_controls_stop, 44);
        VIEW_INDEXES.put(R.id.btn_controls_bell, 45);
        VIEW_INDEXES.put(R.id.txt_lift_name, 46);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The array is built before the private constructor runs because the super call must come
        // first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, INCLUDES, VIEW_INDEXES));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Arguments follow the superclass parameter
        // order, so each cast must match the view mapBindings put in that slot; for example, slot
        // 46 (txt_lift_name) is passed first as an XButton.
        super(bindingComponent, root, 0
                , (XButton) bindings[46]
                , (ImageView) bindings[6]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[36]
                , (RecyclerView) bindings[8]
                , (XTextView) bindings[25]
                , (XTextView) bindings[29]
                , (XTextView) bindings[41]
                , (XTextView) bindings[38]
                , (XTextView) bindings[32]
                , (XTextView) bindings[23]
                , (XTextView) bindings[45]
                , (XTextView) bindings[22]
                , (XTextView) bindings[44]
                , (XTextView) bindings[12]
                , (LinearLayout) bindings[40]
                , (XTextView) bindings[35]
                , (XTextView) bindings[15]
                , (XTextView) bindings[19]
                , (XTextView) bindings[17]
                , (XTextView) bindings[7]
                , (LinearLayout) bindings[37]
                , (XTextView) bindings[10]
                , (XTextView) bindings[42]
                , (XTextView) bindings[26]
                , (XTextView) bindings[30]
                , (XTextView) bindings[39]
                , (XTextView) bindings[33]
                , (XTextView) bindings[4]
                , (XTextView) bindings[3]
        );
        // Registering the include as a contained binding links it to this one, so rebind requests
        // from the toolbar go through this binding.
        this.toolbarMain = (FourPanelBinding) bindings[1];
        setContainedBinding(this.toolbarMain);
        // Slot 0 is not in VIEW_INDEXES, so it was found by its tag; the tag is cleared once the
        // view is captured.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after toolbarMain is assigned, because invalidateAll calls
        // toolbarMain.invalidateAll and would otherwise dereference null.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included toolbar binds against the same lifecycle as this
        // layout.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Does nothing here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered in the super call, so every id returns false and no flag
        // is set.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flag under the same lock used by invalidateAll and
        // hasPendingBindings, so a concurrent invalidation is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0l;
        }
        // With no expressions here, the only binding work is the included toolbar's pending
        // bindings.
        executeBindingsOn(this.toolbarMain);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Invalidating the include as well means both bindings are redone on the next pass.
        this.toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The check falls through to the include, so this binding reports pending work whenever
        // the toolbar has any, even with its own flag at 0.
        if (this.toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
