/*
 * Abstract data-binding base for a layout with a tab strip and a page container. It keeps the
 * ViewPager and TabLayout as public final fields so callers can link them, and leaves the binding
 * work to subclasses such as TabPagerBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;


    protected AbstractTabPagerBinding (DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
        , com.google.android.material.tabs.TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

}
