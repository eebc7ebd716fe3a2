/*
 * Abstract binding holding a tab strip and a pager for one page. Linking the two is left to the
 * code that uses the binding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of a tabbed page: the tab strip and the pager it drives.
 */
public abstract class TabsBinding2 extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Both views are stored as passed; a subclass supplies them from its mapped slots.
     */
    protected TabsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
