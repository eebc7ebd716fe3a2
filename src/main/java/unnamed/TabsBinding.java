/*
 * Declares the container, tab layout and view pager of a tabbed layout, each assigned once by the
 * constructor from views a subclass has found.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public abstract class TabsBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Takes the view pager before the tab layout, the reverse of the field order, so arguments
     * must follow this signature.
     */
    protected TabsBinding(DataBindingComponent component, View root, int localFieldCount, RelativeLayout container, ViewPager viewPager, TabLayout tabLayout) {
        super(component, root, localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
