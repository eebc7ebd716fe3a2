package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

public class TextListBindingImpl extends TextListBinding {

    private static final ViewDataBinding.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is at 1 and the XTextView at 2, the reverse of the constructor argument
        // order.
        sViewsWithIds.put(2131296971, 1);
        sViewsWithIds.put(2131296866, 2);
    }
    // views
    private final RelativeLayout rootLayout;

    public TextListBindingImpl(jy bindingComponent, View root) {
        // 3 = the root at 0 plus two mapped views.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextListBindingImpl(jy bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XTextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        // Called once every field is set; leaves the flags at 0x1.
        c();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void c() {
        synchronized (this) {
            // Nonzero keeps d() true until b() resets it to 0.
            mDirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
