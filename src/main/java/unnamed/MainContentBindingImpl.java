package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * Slot layout: the root LinearLayout is at 0, the included FourPanelBinding at 1, and the 64 id'd
 * views at 2..65.
 */
public class MainContentBindingImpl extends MainContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 66 = 1 root + 1 include + 64 id'd views. This must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The root (slot 0) includes "layout_toolbar_main", bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_main"},
            new int[] {1},
            new int[] {2131493076});
        // Slot indices belong to this layout only. The same view id can map to different slots
        // than in BlackToolbarContentBindingImpl, for example a key that is 12 there and 15 here,
        // so the tables cannot be shared.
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
        sViewsWithIds.put(2131296718, 12);
        sViewsWithIds.put(2131296980, 13);
        sViewsWithIds.put(2131296982, 14);
        sViewsWithIds.put(2131297345, 15);
        sViewsWithIds.put(2131296849, 16);
        sViewsWithIds.put(2131297197, 17);
        sViewsWithIds.put(2131297344, 18);
        sViewsWithIds.put(2131297172, 19);
        sViewsWithIds.put(2131296574, 20);
        sViewsWithIds.put(2131297024, 21);
        sViewsWithIds.put(2131297111, 22);
        sViewsWithIds.put(2131297098, 23);
        sViewsWithIds.put(2131296981, 24);
        sViewsWithIds.put(2131297095, 25);
        sViewsWithIds.put(2131297096, 26);
        sViewsWithIds.put(2131297097, 27);
        sViewsWithIds.put(2131297100, 28);
        sViewsWithIds.put(2131297101, 29);
        sViewsWithIds.put(2131297121, 30);
        sViewsWithIds.put(2131297011, 31);
        sViewsWithIds.put(2131296719, 32);
        sViewsWithIds.put(2131297010, 33);
        sViewsWithIds.put(2131297012, 34);
        sViewsWithIds.put(2131297009, 35);
        sViewsWithIds.put(2131296507, 36);
        sViewsWithIds.put(2131296979, 37);
        sViewsWithIds.put(2131296505, 38);
        sViewsWithIds.put(2131296506, 39);
        sViewsWithIds.put(2131296509, 40);
        sViewsWithIds.put(2131296899, 41);
        sViewsWithIds.put(2131296848, 42);
        sViewsWithIds.put(2131296900, 43);
        sViewsWithIds.put(2131296949, 44);
        sViewsWithIds.put(2131296313, 45);
        sViewsWithIds.put(2131296716, 46);
        sViewsWithIds.put(2131296268, 47);
        sViewsWithIds.put(2131296269, 48);
        sViewsWithIds.put(2131296902, 49);
        sViewsWithIds.put(2131296642, 50);
        sViewsWithIds.put(2131297249, 51);
        sViewsWithIds.put(2131297248, 52);
        sViewsWithIds.put(2131296641, 53);
        sViewsWithIds.put(2131296267, 54);
        sViewsWithIds.put(2131296266, 55);
        sViewsWithIds.put(2131296952, 56);
        sViewsWithIds.put(2131296951, 57);
        sViewsWithIds.put(2131296515, 58);
        sViewsWithIds.put(2131296355, 59);
        sViewsWithIds.put(2131296977, 60);
        sViewsWithIds.put(2131296976, 61);
        sViewsWithIds.put(2131296989, 62);
        sViewsWithIds.put(2131296922, 63);
        sViewsWithIds.put(2131296955, 64);
        sViewsWithIds.put(2131296956, 65);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * This binding is not declared in MainContentBinding, so callers cannot reach it through the
     * base type.
     */
    private final unnamed.FourPanelBinding mboundView1;

    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0. Unlike BlackToolbarContentBindingImpl, the include is not observed
        // as a field, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.melrivia.android.views.XEditText) bindings[55]
            , (android.widget.RelativeLayout) bindings[54]
            , (com.melrivia.android.views.XTextView) bindings[47]
            , (com.melrivia.android.views.XTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , (com.melrivia.android.views.XButton) bindings[59]
            , (android.widget.LinearLayout) bindings[38]
            , (com.melrivia.android.views.XTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (com.melrivia.android.views.XTextView) bindings[40]
            , (android.widget.TextView) bindings[58]
            , (com.melrivia.android.views.XTextView) bindings[20]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (com.melrivia.android.views.XTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[63]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[56]
            , (com.melrivia.android.views.XTextView) bindings[64]
            , (com.melrivia.android.views.XTextView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrivia.android.views.XButton) bindings[61]
            , (android.widget.LinearLayout) bindings[60]
            , (com.melrivia.android.views.XTextView) bindings[37]
            , (com.melrivia.android.views.XTextView) bindings[13]
            , (com.melrivia.android.views.XTextView) bindings[24]
            , (com.melrivia.android.views.XTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.LinearLayout) bindings[35]
            , (com.melrivia.android.views.XTextView) bindings[33]
            , (com.melrivia.android.views.XTextView) bindings[31]
            , (com.melrivia.android.views.XTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melrivia.android.views.XTextView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (com.melrivia.android.views.XTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (com.melrivia.android.views.XTextView) bindings[29]
            , (com.melrivia.android.views.XTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (com.melrivia.android.views.XTextView) bindings[19]
            , (com.melrivia.android.views.XTextView) bindings[17]
            , (com.melrivia.android.views.XTextView) bindings[8]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (com.melrivia.android.views.XTextView) bindings[3]
            , (com.melrivia.android.views.XTextView) bindings[6]
            , (com.melrivia.android.views.XTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The include must be assigned before invalidateAll below, which dereferences mboundView1.
        // Running them in the other order throws NullPointerException during construction.
        this.mboundView1 = (unnamed.FourPanelBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag bit; the child keeps its own flags.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending while the child still has work, even if this binding's flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the include observes the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is running the include's pending bindings.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
