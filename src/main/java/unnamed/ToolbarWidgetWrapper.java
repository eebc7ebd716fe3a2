/*
 * Adapts an appcompat Toolbar to the DecorToolbar interface. Title, subtitle, icon, logo,
 * navigation icon, custom view and tab view are kept in fields, and only what the display-option
 * bits allow is pushed to the toolbar. setDisplayOptions refreshes only the parts whose bits
 * flipped, and the private update methods recompute the navigation icon, its description and the
 * logo from the fields and the bits. The constructor either applies the theme's ActionBar
 * attributes or derives the bits from the toolbar, then routes navigation clicks to the window
 * callback. Menus go through a presenter made and attached by reflection.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public abstract class ToolbarWidgetWrapper
        implements DecorToolbar {
    Toolbar toolbar;
    /**
     * Receives the home menu item when the navigation button is clicked. It stays null until
     * setWindowCallback, and clicks are dropped while it is null.
     */
    Window.Callback windowCallback;
    /**
     * Bits read by the update methods: 1 prefers the logo over the icon, 2 shows the logo or icon,
     * 4 shows the navigation icon and its description, 8 shows the title and subtitle, and 16
     * attaches the custom view.
     */
    private int displayOptions;
    private View customView;
    private Drawable navigationIcon;
    /**
     * Used by updateNavigationIcon when navigationIcon is null. It comes from the theme's
     * homeAsUpIndicator or, without theme setup, from the toolbar's own icon.
     */
    private Drawable defaultNavigationIcon;
    private Drawable icon;
    private Drawable logo;
    /**
     * An androidx.appcompat.widget.ActionMenuPresenter. That class is package-private, so it is
     * held by its public base class and made and handed to the toolbar reflectively.
     */
    private BaseMenuPresenter actionMenuPresenter;
    private View tabContainer;
    /**
     * Kept even while bit 8 hides it, so the title comes back when the bit is turned on again.
     */
    CharSequence title;
    private CharSequence subtitle;
    private CharSequence navigationContentDescription;
    /**
     * Starts at 0, so the first non-zero default passed to setDefaultNavigationContentDescription
     * counts as a change.
     */
    private int defaultNavigationContentDescriptionRes = 0;
    /**
     * Once true, setWindowTitle no longer replaces the title. It starts true when the toolbar
     * already has a title.
     */
    private boolean titleSet;
    /**
     * Read by the navigation click listener; setMenuPrepared sets it and nothing here clears it.
     */
    boolean menuPrepared;
    /**
     * Only mode 2 lets setEmbeddedTabView attach a tab view to the toolbar.
     */
    private int navigationMode = 0;

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean setTitleImmediately) {
        // Uses appcompat's own up-button description and back-arrow drawable as the defaults.
        this(toolbar, setTitleImmediately, R.string.abc_action_bar_up_description, R.drawable.abc_ic_ab_back_material);
    }

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean setTitleImmediately, int defaultNavigationContentDescription, int defaultNavigationIcon) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSet = this.title != null;
        this.navigationIcon = this.toolbar.getNavigationIcon();
        // Resolved against actionBarStyle so the theme's ActionBar values apply. The array is
        // recycled once, after the last read in either branch.
        TintTypedArray themedAttributes = TintTypedArray.obtainStyledAttributes(toolbar.getContext(), null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        this.defaultNavigationIcon = themedAttributes.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
        if (setTitleImmediately) {
            CharSequence charSequence = themedAttributes.getText(R.styleable.ActionBar_title);
            // Empty or missing theme strings are skipped, which leaves the toolbar's existing
            // title and subtitle in place.
            if (!TextUtils.isEmpty(charSequence)) {
                // displayOptions is still 0 here, so setTitle only stores the title and marks it
                // set. The title reaches the toolbar when setDisplayOptions below turns on bit 8.
                this.setTitle(charSequence);
            }
            if (!TextUtils.isEmpty(charSequence = themedAttributes.getText(R.styleable.ActionBar_subtitle))) {
                this.setSubtitle(charSequence);
            }
            Drawable logoDrawable = themedAttributes.getDrawable(R.styleable.ActionBar_logo);
            if (logoDrawable != null) {
                this.setLogo(logoDrawable);
            }
            Drawable iconDrawable = themedAttributes.getDrawable(R.styleable.ActionBar_icon);
            if (iconDrawable != null) {
                this.setIcon(iconDrawable);
            }
            // The theme arrow is used only when the toolbar had no icon. While bit 4 is clear,
            // updateNavigationIcon pushes null, so the arrow appears only once the theme's options
            // set bit 4.
            if (this.navigationIcon == null && this.defaultNavigationIcon != null) {
                this.setNavigationIcon(this.defaultNavigationIcon);
            }
            // Replaces the zero bits outright, so the XOR in setDisplayOptions pushes every part
            // the theme turns on. For example, bit 8 sends the stored title and subtitle.
            this.setDisplayOptions(themedAttributes.getInt(R.styleable.ActionBar_displayOptions, 0));
            int customNavigationLayout = themedAttributes.getResourceId(R.styleable.ActionBar_customNavigationLayout, 0);
            if (customNavigationLayout != 0) {
                // If bit 16 is off, the view is only stored, and the next call adds it once. If
                // the theme already set bit 16, setCustomView adds the view and the OR flips
                // nothing.
                this.setCustomView(LayoutInflater.from(this.toolbar.getContext()).inflate(customNavigationLayout, this.toolbar, false));
                this.setDisplayOptions(this.displayOptions | 0x10);
            }
            int height = themedAttributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
            // Only a positive height is applied, and the toolbar must already have layout params.
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = height;
                this.toolbar.setLayoutParams(layoutParams);
            }
            int contentInsetStart = themedAttributes.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetStart, -1);
            int contentInsetEnd = themedAttributes.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetEnd, -1);
            // A value of -1 means the theme left that inset out, and a missing side becomes 0. For
            // example, start 16 and end -1 gives insets of 16 and 0.
            if (contentInsetStart >= 0 || contentInsetEnd >= 0) {
                this.toolbar.setContentInsetsRelative(Math.max(contentInsetStart, 0), Math.max(contentInsetEnd, 0));
            }
            int titleTextStyle = themedAttributes.getResourceId(R.styleable.ActionBar_titleTextStyle, 0);
            if (titleTextStyle != 0) {
                this.toolbar.setTitleTextAppearance(this.toolbar.getContext(), titleTextStyle);
            }
            int subtitleTextStyle = themedAttributes.getResourceId(R.styleable.ActionBar_subtitleTextStyle, 0);
            if (subtitleTextStyle != 0) {
                this.toolbar.setSubtitleTextAppearance(this.toolbar.getContext(), subtitleTextStyle);
            }
            int popupTheme = themedAttributes.getResourceId(R.styleable.ActionBar_popupTheme, 0);
            if (popupTheme != 0) {
                this.toolbar.setPopupTheme(popupTheme);
            }
        } else {
            this.displayOptions = this.computeDisplayOptions();
        }
        themedAttributes.recycle();
        // Reading the description back afterwards keeps navigationContentDescription equal to what
        // the toolbar shows.
        this.setDefaultNavigationContentDescription(defaultNavigationContentDescription);
        this.navigationContentDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            final ActionMenuItem homeMenuItem;
            {
                // Built once with the title as it was at construction, so later title changes do
                // not reach this item.
                this.homeMenuItem = new ActionMenuItem(ToolbarWidgetWrapper.this.toolbar.getContext(), 0, android.R.id.home, 0, 0, ToolbarWidgetWrapper.this.title);
            }

            @Override
            public void onClick(View v) {
                // Clicks are forwarded only after both setWindowCallback and setMenuPrepared;
                // before that they do nothing.
                if (ToolbarWidgetWrapper.this.windowCallback != null && ToolbarWidgetWrapper.this.menuPrepared) {
                    ToolbarWidgetWrapper.this.windowCallback.onMenuItemSelected(0, this.homeMenuItem);
                }
            }
        });
    }

    @Override
    public ViewGroup getViewGroup() {
        return this.toolbar;
    }

    @Override
    public Context getContext() {
        return this.toolbar.getContext();
    }

    @Override
    public boolean hasExpandedActionView() {
        return this.toolbar.hasExpandedActionView();
    }

    @Override
    public void collapseActionView() {
        this.toolbar.collapseActionView();
    }

    @Override
    public void setWindowCallback(Window.Callback cb) {
        this.windowCallback = cb;
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        if (!this.titleSet) {
            this.setTitleInternal(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        // Reads the toolbar rather than the title field, and the two can differ: turning bit 8 off
        // clears the toolbar's title while the field keeps it.
        return this.toolbar.getTitle();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleSet = true;
        this.setTitleInternal(title);
    }

    private void setTitleInternal(CharSequence title) {
        this.title = title;
        // With bit 8 clear the title is only stored; setDisplayOptions pushes it once the bit is
        // turned on.
        if ((this.displayOptions & 8) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        if ((this.displayOptions & 8) != 0) {
            this.toolbar.setSubtitle(subtitle);
        }
    }

    @Override
    public int getDisplayOptions() {
        return this.displayOptions;
    }

    @Override
    public void setDisplayOptions(int options) {
        // XOR yields the bits that changed, and only those parts are refreshed. For example, going
        // from 11 to 15 gives a toggle of 4, so only the navigation description and icon are
        // updated.
        int toggle = this.displayOptions ^ options;
        // Stored before the updates run, because each update method reads the new bits from the
        // field.
        this.displayOptions = options;
        if (toggle != 0) {
            if ((toggle & 4) != 0) {
                // The description is refreshed only when bit 4 turns on; turning the bit off just
                // clears the icon.
                if ((options & 4) != 0) {
                    this.updateNavigationContentDescription();
                }
                this.updateNavigationIcon();
            }
            if ((toggle & 3) != 0) {
                this.updateLogo();
            }
            if ((toggle & 8) != 0) {
                if ((options &8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            // A flip of bit 16 with no custom view does nothing; a later setCustomView applies the
            // bit then.
            if ((toggle &0x10) != 0 && this.customView != null) {
                if ((options&16) != 0) {
                    this.toolbar.addView(this.customView);
                } else {
                    this.toolbar.removeView(this.customView);
                }
            }
        }
    }

    @Override
    public int getNavigationMode() {
        return this.navigationMode;
    }

    @Override
    public void setNavigationMode(int mode) {
        // Only recorded: a tab view that is already set is not moved until setEmbeddedTabView is
        // called again.
        this.navigationMode = mode;
    }

    @Override
    public void setIcon(int resId) {
        // A resource id of 0 clears the icon.
        Drawable drawable = resId != 0 ? AppCompatResources.getDrawable(this.getContext(), resId) : null;
        this.setIcon(drawable);
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        // The toolbar's single logo slot shows either the logo or the icon, so both setters
        // recompute it.
        this.updateLogo();
    }

    @Override
    public void setLogo(int resId) {
        Drawable drawable = resId != 0 ? AppCompatResources.getDrawable(this.getContext(), resId) : null;
        this.setLogo(drawable);
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
        this.updateLogo();
    }

    @Override
    public boolean canShowOverflowMenu() {
        return this.toolbar.canShowOverflowMenu();
    }

    @Override
    public boolean isOverflowMenuShowing() {
        return this.toolbar.isOverflowMenuShowing();
    }

    @Override
    public boolean isOverflowMenuShowPending() {
        return this.toolbar.isOverflowMenuShowPending();
    }

    @Override
    public boolean showOverflowMenu() {
        return this.toolbar.showOverflowMenu();
    }

    @Override
    public boolean hideOverflowMenu() {
        return this.toolbar.hideOverflowMenu();
    }

    @Override
    public void setMenuPrepared() {
        this.menuPrepared = true;
    }

    @Override
    public void setMenu(Menu menu, MenuPresenter.Callback cb) {
        // The presenter is made once and reused for later menus; only its callback is replaced on
        // each call.
        if (this.actionMenuPresenter == null) {
            this.actionMenuPresenter = newActionMenuPresenter(this.toolbar.getContext());
            this.actionMenuPresenter.setId(R.id.action_menu_presenter);
        }
        this.actionMenuPresenter.setCallback(cb);
        try {
            // The menu must be a MenuBuilder, or the cast throws ClassCastException. The method is
            // looked up with the presenter's runtime class as its second parameter, and any
            // reflective failure is rethrown as IllegalStateException.
            Toolbar.class.getMethod("setMenu", MenuBuilder.class, this.actionMenuPresenter.getClass())
                    .invoke(this.toolbar, (MenuBuilder) menu, this.actionMenuPresenter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BaseMenuPresenter newActionMenuPresenter(Context context) {
        try {
            // getDeclaredConstructor finds the constructor whatever its visibility, and
            // setAccessible lets it be called. Any failure surfaces as IllegalStateException.
            java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.appcompat.widget.ActionMenuPresenter")
                    .getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            return (BaseMenuPresenter) constructor.newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void dismissPopupMenus() {
        this.toolbar.dismissPopupMenus();
    }

    @Override
    public void setMenuCallbacks(MenuPresenter.Callback pcb, MenuBuilder.Callback mcb) {
        this.toolbar.setMenuCallbacks(pcb, mcb);
    }

    @Override
    public Menu getMenu() {
        return this.toolbar.getMenu();
    }

    @Override
    public void setVisibility(int visibility) {
        this.toolbar.setVisibility(visibility);
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        this.navigationIcon = icon;
        this.updateNavigationIcon();
    }

    @Override
    public void initProgress() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void initIndeterminateProgress() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void setNavigationContentDescription(int resId) {
        // A resource id of 0 clears the custom description, so the default id is shown while bit 4
        // is set.
        this.setNavigationContentDescription(resId == 0 ? null : this.getContext().getString(resId));
    }

    public void setNavigationContentDescription(CharSequence description) {
        this.navigationContentDescription = description;
        this.updateNavigationContentDescription();
    }

    public void setDefaultNavigationContentDescription(int defaultNavigationContentDescription) {
        // Acts only when the id changes and the toolbar has no description yet. In that case the
        // new id's string becomes the description, which reaches the toolbar only while bit 4 is
        // set.
        if (defaultNavigationContentDescription != this.defaultNavigationContentDescriptionRes) {
            this.defaultNavigationContentDescriptionRes = defaultNavigationContentDescription;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                this.setNavigationContentDescription(this.defaultNavigationContentDescriptionRes);
            }
        }
    }

    @Override
    public void setCollapsible(boolean collapsible) {
        this.toolbar.setCollapsible(collapsible);
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled) {
    }

    private void updateNavigationContentDescription() {
        if ((this.displayOptions & 4) != 0) {
            // Empty or null custom text falls back to the default resource id.
            if (TextUtils.isEmpty(this.navigationContentDescription)) {
                this.toolbar.setNavigationContentDescription(this.defaultNavigationContentDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationContentDescription);
            }
        }
    }

    private void updateNavigationIcon() {
        Toolbar toolbar;
        Drawable toolbarIcon;
        // With bit 4 set, the custom icon is shown, or the default if there is none; without bit 4
        // the toolbar's icon is cleared. For example, bit 4 set, no custom icon and a theme arrow
        // shows the arrow.
        if ((this.displayOptions & 4) != 0) {
            toolbar = this.toolbar;
            toolbarIcon = this.navigationIcon != null ? this.navigationIcon : this.defaultNavigationIcon;
        } else {
            toolbar = this.toolbar;
            toolbarIcon = null;
        }
        toolbar.setNavigationIcon(toolbarIcon);
    }

    private void updateLogo() {
        Drawable drawable = null;
        // Bit 2 must be set for anything to show, and then bit 1 picks the logo if one exists,
        // otherwise the icon. For example, options 11 with no logo show the icon, and options 8
        // show nothing.
        if ((this.displayOptions & 2) != 0) {
            drawable = (this.displayOptions & 1) != 0 && this.logo != null ? this.logo : this.icon;
        }
        this.toolbar.setLogo(drawable);
    }

    public void setCustomView(View view) {
        View oldCustomView = this.customView;
        // The old view is removed only if bit 16 kept it attached, and the new one is added under
        // the same bit, so a swap does not leave the old view behind.
        if (oldCustomView != null && (this.displayOptions & 0x10) != 0) {
            this.toolbar.removeView(oldCustomView);
        }
        this.customView = view;
        if (view != null && (this.displayOptions & 0x10) != 0) {
            this.toolbar.addView(this.customView);
        }
    }

    @Override
    public ViewPropertyAnimatorCompat setupAnimatorToVisibility(final int visibility, long duration) {
        // A visibility of 0 (visible) fades to full alpha; any other value fades to transparent.
        return ViewCompat.animate(this.toolbar).alpha(visibility == 0 ? 1.0f : 0.0f).setDuration(duration).setListener(new ViewPropertyAnimatorListenerAdapter(){
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(View view) {
                // Made visible first so that a fade-in can be seen.
                ToolbarWidgetWrapper.this.toolbar.setVisibility(0);
            }

            @Override
            public void onAnimationEnd(View view) {
                // A cancelled run leaves the toolbar visible instead of applying the target
                // visibility. The flag belongs to this listener, so each call starts with a fresh
                // one.
                if (!this.cancelled) {
                    ToolbarWidgetWrapper.this.toolbar.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationCancel(View view) {
                this.cancelled = true;
            }
        });
    }

    private int computeDisplayOptions() {
        // 11 turns on bits 1, 2 and 8, which means the logo is preferred, the logo or icon is
        // shown and the title is shown. Bit 4 is added only if the toolbar already has a
        // navigation icon, which then becomes the default.
        int options = 11;
        if (this.toolbar.getNavigationIcon() != null) {
            options |= 4;
            this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
        }
        return options;
    }

    @Override
    public void setEmbeddedTabView(ScrollingTabContainerView view) {
        // The old tab view is removed only while the toolbar is still its parent.
        if (this.tabContainer != null && this.tabContainer.getParent() == this.toolbar) {
            this.toolbar.removeView(this.tabContainer);
        }
        this.tabContainer = view;
        // The new view is always stored but attached only in mode 2. It goes at index 0 so it is
        // the toolbar's first child, and its layout params are changed in place.
        if (view != null && this.navigationMode == 2) {
            this.toolbar.addView(this.tabContainer, 0);
            final Toolbar.LayoutParams lp = (Toolbar.LayoutParams) this.tabContainer.getLayoutParams();
            lp.width = -2;
            lp.height = -2;
            lp.gravity = 8388691;
            view.setAllowCollapse(true);
        }
    }

}
