package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBindingImpl extends ProfileBinding {

    private static final ViewDataBinding.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Thirty-six ids map to indices 1 through 36; each index must agree with the cast applied
        // to it in the constructor.
        sViewsWithIds.put(2131296677, 1);
        sViewsWithIds.put(2131297256, 2);
        sViewsWithIds.put(2131297290, 3);
        sViewsWithIds.put(2131297260, 4);
        sViewsWithIds.put(2131296862, 5);
        sViewsWithIds.put(2131296596, 6);
        sViewsWithIds.put(2131296595, 7);
        sViewsWithIds.put(2131297154, 8);
        sViewsWithIds.put(2131297242, 9);
        sViewsWithIds.put(2131297249, 10);
        sViewsWithIds.put(2131296668, 11);
        sViewsWithIds.put(2131296702, 12);
        sViewsWithIds.put(2131297252, 13);
        sViewsWithIds.put(2131297337, 14);
        sViewsWithIds.put(2131297243, 15);
        sViewsWithIds.put(2131297155, 16);
        sViewsWithIds.put(2131297127, 17);
        sViewsWithIds.put(2131296680, 18);
        sViewsWithIds.put(2131297338, 19);
        sViewsWithIds.put(2131296763, 20);
        sViewsWithIds.put(2131296640, 21);
        sViewsWithIds.put(2131297286, 22);
        sViewsWithIds.put(2131296749, 23);
        sViewsWithIds.put(2131296628, 24);
        sViewsWithIds.put(2131297215, 25);
        sViewsWithIds.put(2131296773, 26);
        sViewsWithIds.put(2131296629, 27);
        sViewsWithIds.put(2131297157, 28);
        sViewsWithIds.put(2131297339, 29);
        sViewsWithIds.put(2131296731, 30);
        sViewsWithIds.put(2131297269, 31);
        sViewsWithIds.put(2131297221, 32);
        sViewsWithIds.put(2131297284, 33);
        sViewsWithIds.put(2131297139, 34);
        sViewsWithIds.put(2131297301, 35);
        sViewsWithIds.put(2131297297, 36);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ProfileBindingImpl(jy bindingComponent, View root) {
        // 37 = the root at 0 plus 36 mapped views. A new index 37 would fall outside the array
        // unless this count grows with it.
        this(bindingComponent, root, a(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(jy bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileBinding's parameter order, not index order: guidelineStart reads
        // 7, guidelineEnd 6 and avatarImage 1. A view whose type does not match the cast at its
        // index throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (ImageView) bindings[24]
            , (ImageView) bindings[27]
            , (ImageView) bindings[21]
            , (ImageView) bindings[11]
            , (CircleImageView) bindings[1]
            , (XTextView) bindings[18]
            , (XTextView) bindings[12]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[26]
            , (NestedScrollView) bindings[5]
            , (ImageView) bindings[17]
            , (XTextView) bindings[34]
            , (XTextView) bindings[8]
            , (XTextView) bindings[16]
            , (XTextView) bindings[28]
            , (XTextView) bindings[25]
            , (XTextView) bindings[32]
            , (XTextView) bindings[9]
            , (XTextView) bindings[15]
            , (XTextView) bindings[10]
            , (XTextView) bindings[13]
            , (XTextView) bindings[2]
            , (XTextView) bindings[4]
            , (XTextView) bindings[31]
            , (XTextView) bindings[33]
            , (XTextView) bindings[22]
            , (XTextView) bindings[3]
            , (XTextView) bindings[36]
            , (XTextView) bindings[35]
            , (View) bindings[14]
            , (View) bindings[19]
            , (View) bindings[29]
            );
        // The root at index 0 is the only view kept outside the base class fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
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
            // Read and clear are one step under the lock, so a concurrent c() is not lost between
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void c() {
        synchronized (this) {
            // d() only tests for nonzero, so this exact bit does not change its result.
            mDirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            // Only this binding's own flags are checked; there is no included binding here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
