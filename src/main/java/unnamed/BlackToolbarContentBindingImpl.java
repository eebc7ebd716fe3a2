package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * Slot layout: the root LinearLayout is at 0, the included toolbar at 1, and the 44 id'd views at
 * 2..45, giving 46 slots in all.
 */
public class BlackToolbarContentBindingImpl extends BlackToolbarContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the slot count given to mapBindings (46). A smaller table would not
        // cover slot 1 for the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The root (slot 0) includes "layout_toolbar_black_bg", bound into slot 1 with the given
        // layout resource id. The name, slot and id arrays are parallel and must stay the same
        // length.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_black_bg"},
            new int[] {1},
            new int[] {2131493075});
        // Maps view resource id to slot index. Every slot from 2 to 45 appears exactly once; a
        // duplicate key would overwrite an earlier entry and leave one slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297036, 2);
        sViewsWithIds.put(2131297268, 3);
        sViewsWithIds.put(2131296973, 4);
        sViewsWithIds.put(2131296743, 5);
        sViewsWithIds.put(2131297274, 6);
        sViewsWithIds.put(2131296772, 7);
        sViewsWithIds.put(2131297220, 8);
        sViewsWithIds.put(2131296685, 9);
        sViewsWithIds.put(2131296733, 10);
        sViewsWithIds.put(2131297020, 11);
        sViewsWithIds.put(2131297345, 12);
        sViewsWithIds.put(2131296849, 13);
        sViewsWithIds.put(2131297197, 14);
        sViewsWithIds.put(2131297344, 15);
        sViewsWithIds.put(2131297172, 16);
        sViewsWithIds.put(2131296574, 17);
        sViewsWithIds.put(2131297024, 18);
        sViewsWithIds.put(2131297111, 19);
        sViewsWithIds.put(2131297098, 20);
        sViewsWithIds.put(2131296981, 21);
        sViewsWithIds.put(2131297121, 22);
        sViewsWithIds.put(2131297011, 23);
        sViewsWithIds.put(2131296719, 24);
        sViewsWithIds.put(2131297010, 25);
        sViewsWithIds.put(2131297012, 26);
        sViewsWithIds.put(2131297009, 27);
        sViewsWithIds.put(2131296507, 28);
        sViewsWithIds.put(2131296979, 29);
        sViewsWithIds.put(2131296899, 30);
        sViewsWithIds.put(2131296848, 31);
        sViewsWithIds.put(2131296900, 32);
        sViewsWithIds.put(2131296949, 33);
        sViewsWithIds.put(2131296313, 34);
        sViewsWithIds.put(2131296716, 35);
        sViewsWithIds.put(2131296268, 36);
        sViewsWithIds.put(2131296269, 37);
        sViewsWithIds.put(2131296902, 38);
        sViewsWithIds.put(2131296642, 39);
        sViewsWithIds.put(2131297249, 40);
        sViewsWithIds.put(2131297248, 41);
        sViewsWithIds.put(2131296641, 42);
        sViewsWithIds.put(2131296267, 43);
        sViewsWithIds.put(2131296266, 44);
        sViewsWithIds.put(2131296365, 45);
    }
    private final android.widget.LinearLayout mboundView0;

    public BlackToolbarContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 46-entry array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private BlackToolbarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included toolbar is observed as local field 0 (see
        // onFieldChange). A cast that does not match the inflated view's type throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 1
            , (com.melrivia.android.views.XEditText) bindings[44]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.melrivia.android.views.XTextView) bindings[36]
            , (com.melrivia.android.views.XTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (com.melrivia.android.views.XButton) bindings[45]
            , (android.widget.LinearLayout) bindings[28]
            , (com.melrivia.android.views.XTextView) bindings[17]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (com.melrivia.android.views.XTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrivia.android.views.XTextView) bindings[29]
            , (com.melrivia.android.views.XTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (com.melrivia.android.views.XTextView) bindings[25]
            , (com.melrivia.android.views.XTextView) bindings[23]
            , (com.melrivia.android.views.XTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melrivia.android.views.XTextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (com.melrivia.android.views.XTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (com.melrivia.android.views.XTextView) bindings[16]
            , (unnamed.ToolbarImageBinding) bindings[1]
            , (com.melrivia.android.views.XTextView) bindings[14]
            , (com.melrivia.android.views.XTextView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (com.melrivia.android.views.XTextView) bindings[3]
            , (com.melrivia.android.views.XTextView) bindings[6]
            , (com.melrivia.android.views.XTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tag the layout left on the root. setRootTag then records this binding on the
        // root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call must come last: it dereferences toolbarBinding, which the super constructor
        // has already set. It also overwrites the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "rebind everything" bit and 0x1 the "toolbar changed" bit. Plain
                // assignment drops any earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own bindings rerun on the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's flags are set or the child still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData in the child observes the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((unnamed.ToolbarImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(unnamed.ToolbarImageBinding Toolbar, int fieldId) {
        // fieldId 0 is the whole-object change id, so only that id marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear happens under the lock, so a change that arrives during execution sets
        // fresh flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is running the child's pending bindings.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
