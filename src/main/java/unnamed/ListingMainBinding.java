package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

/**
 * Binds the listing layout in four slots: root LinearLayout at 0, included toolbar binding at 1,
 * RecyclerView at 2 and XTextView at 3.
 */
public class ListingMainBinding extends RecyclerBindingBase {

    private static final ViewDataBinding.b includes;
    private static final SparseIntArray sViewsWithIds;
    private final FourPanelBinding toolbarMain;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;


    public ListingMainBinding(jy bindingComponent, View root) {
        // The count 4 must stay above 3, the highest index the constructor below reads from the
        // array.
        this(bindingComponent, root, a(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private ListingMainBinding(jy bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (XTextView) bindings[3], (RecyclerView) bindings[2]);
        this.toolbarMain = (FourPanelBinding) bindings[1];
        this.b(this.toolbarMain);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.a(root);
        this.c();
    }

    @Override
    public void a(lw lifecycleOwner) {
        super.a(lifecycleOwner);
        this.toolbarMain.a(lifecycleOwner);
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        a(toolbarMain);
    }

    @Override
    public void c() {
        synchronized (this) {
            // Any nonzero value keeps d() true until b() clears it; the included toolbar is reset
            // in the same call so both are rebound together.
            this.mDirtyFlags = 1L;
        }

        this.toolbarMain.c();
        this.g();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding counts as pending when either its own flags or the included toolbar are
        // dirty.
        if (this.toolbarMain.d()) {
            return true;
        } else {
            return false;
        }
    }

    // Included toolbar layout and view ids mapped to their binding indexes
    static {
        (includes = new b(4)).a(0, new String[]{"layout_toolbar_main"}, new int[]{1}, new int[]{2131493076});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296988, 2);
        sViewsWithIds.put(2131296866, 3);
    }
}
