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

import androidx.appcompat.widget.Toolbar;

/**
 * Wraps an appcompat Toolbar. The displayOptions bits as used here: 1 prefers logo over icon, 2
 * shows logo or icon, 4 shows the navigation icon and its description, 8 shows title and subtitle,
 * and 0x10 shows the custom view.
 */
public class ToolbarWidgetWrapper
        implements ck {
    Toolbar toolbar;
    Window.Callback windowCallback;
    private int displayOptions;
    private View customView;
    private Drawable navigationIcon;
    private Drawable defaultNavigationIcon;
    private Drawable icon;
    private Drawable logo;
    private bo actionMenuPresenter;
    private View tabContainer;
    CharSequence title;
    private CharSequence subtitle;
    private CharSequence navigationContentDescription;
    private int defaultNavigationContentDescriptionRes = 0;
    private boolean titleSet;
    boolean menuPrepared;
    private int navigationMode = 0;

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean setTitleImmediately) {
        this(toolbar, setTitleImmediately, m.h.abc_action_bar_up_description, m.e.abc_ic_ab_back_material);
    }

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean setTitleImmediately, int defaultNavigationContentDescription, int defaultNavigationIcon) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // A title already on the toolbar counts as explicitly set, so a() will not replace it.
        this.titleSet = this.title != null;
        this.navigationIcon = this.toolbar.getNavigationIcon();
        dc themedAttributes = dc.a(toolbar.getContext(), null, m.j.ActionBar, m.a.actionBarStyle, 0);
        this.defaultNavigationIcon = themedAttributes.a(m.j.ActionBar_homeAsUpIndicator);
        // displayOptions is still 0 here, so title, subtitle, logo and icon are only stored. The
        // c() call below applies them once their bits turn on.
        if (setTitleImmediately) {
            CharSequence charSequence = themedAttributes.c(m.j.ActionBar_title);
            if (!TextUtils.isEmpty(charSequence)) {
                this.b(charSequence);
            }
            if (!TextUtils.isEmpty(charSequence = themedAttributes.c(m.j.ActionBar_subtitle))) {
                this.setSubtitle(charSequence);
            }
            Drawable logoDrawable = themedAttributes.a(m.j.ActionBar_logo);
            if (logoDrawable != null) {
                this.setLogo(logoDrawable);
            }
            Drawable iconDrawable = themedAttributes.a(m.j.ActionBar_icon);
            if (iconDrawable != null) {
                this.a(iconDrawable);
            }
            // Falls back to the theme's up indicator only when the toolbar has no navigation icon
            // of its own.
            if (this.navigationIcon == null && this.defaultNavigationIcon != null) {
                this.b(this.defaultNavigationIcon);
            }
            this.c(themedAttributes.a(m.j.ActionBar_displayOptions, 0));
            int customNavigationLayout = themedAttributes.g(m.j.ActionBar_customNavigationLayout, 0);
            if (customNavigationLayout != 0) {
                // setCustomView does not add the view yet because bit 0x10 is still clear. The
                // following c() call then adds it exactly once.
                this.setCustomView(LayoutInflater.from(this.toolbar.getContext()).inflate(customNavigationLayout, this.toolbar, false));
                this.c(this.displayOptions | 0x10);
            }
            int height = themedAttributes.f(m.j.ActionBar_height, 0);
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = height;
                this.toolbar.setLayoutParams(layoutParams);
            }
            // A value of -1 marks an inset absent from the theme. If only one inset is set, the
            // other is clamped to 0; for example, start 16 and end -1 give (16, 0).
            int contentInsetStart = themedAttributes.d(m.j.ActionBar_contentInsetStart, -1);
            int contentInsetEnd = themedAttributes.d(m.j.ActionBar_contentInsetEnd, -1);
            if (contentInsetStart >= 0 || contentInsetEnd >= 0) {
                this.toolbar.a(Math.max(contentInsetStart, 0), Math.max(contentInsetEnd, 0));
            }
            int titleTextStyle = themedAttributes.g(m.j.ActionBar_titleTextStyle, 0);
            if (titleTextStyle != 0) {
                this.toolbar.a(this.toolbar.getContext(), titleTextStyle);
            }
            int subtitleTextStyle = themedAttributes.g(m.j.ActionBar_subtitleTextStyle, 0);
            if (subtitleTextStyle != 0) {
                this.toolbar.b(this.toolbar.getContext(), subtitleTextStyle);
            }
            int popupTheme = themedAttributes.g(m.j.ActionBar_popupTheme, 0);
            if (popupTheme != 0) {
                this.toolbar.setPopupTheme(popupTheme);
            }
        } else {
            // Without theme values, the defaults come from the toolbar itself.
            this.displayOptions = this.computeDisplayOptions();
        }
        themedAttributes.a();
        // Runs after displayOptions is known, and applies the default description only if the
        // toolbar has none.
        this.setDefaultNavigationContentDescription(defaultNavigationContentDescription);
        this.navigationContentDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            final aq homeMenuItem;
            {
                // Built once, using the title held when the listener is created.
                this.homeMenuItem = new aq(ToolbarWidgetWrapper.this.toolbar.getContext(), 0, android.R.id.home, 0, 0, ToolbarWidgetWrapper.this.title);
            }

            @Override
            public void onClick(View v) {
                // Clicks are only forwarded after a window callback is set and m() has been
                // called.
                if (ToolbarWidgetWrapper.this.windowCallback != null && ToolbarWidgetWrapper.this.menuPrepared) {
                    ToolbarWidgetWrapper.this.windowCallback.onMenuItemSelected(0, this.homeMenuItem);
                }
            }
        });
    }

    @Override
    public ViewGroup a() {
        return this.toolbar;
    }

    @Override
    public Context b() {
        return this.toolbar.getContext();
    }

    @Override
    public boolean c() {
        return this.toolbar.g();
    }

    @Override
    public void d() {
        this.toolbar.h();
    }

    @Override
    public void a(Window.Callback cb) {
        this.windowCallback = cb;
    }

    @Override
    public void a(CharSequence title) {
        // An implicit title never replaces one set through b() or present at construction.
        if (!this.titleSet) {
            this.setTitleInternal(title);
        }
    }

    @Override
    public CharSequence e() {
        return this.toolbar.getTitle();
    }

    @Override
    public void b(CharSequence title) {
        this.titleSet = true;
        this.setTitleInternal(title);
    }

    private void setTitleInternal(CharSequence title) {
        this.title = title;
        // The title is stored even when hidden, so it appears once bit 8 is turned on.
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
    public int o() {
        return this.displayOptions;
    }

    @Override
    public void c(int options) {
        // Only bits that changed are acted on. For example, going from 11 to 15 gives toggle 4, so
        // only the navigation icon and description are refreshed.
        int toggle = this.displayOptions ^ options;
        this.displayOptions = options;
        if (toggle != 0) {
            if ((toggle & 4) != 0) {
                if ((options & 4) != 0) {
                    this.updateNavigationContentDescription();
                }
                this.updateNavigationIcon();
            }
            // Mask 3 covers both logo bits.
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
            // Skipped when no custom view exists; setCustomView adds the view later if bit 0x10 is
            // set by then.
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
    public int p() {
        return this.navigationMode;
    }

    @Override
    public void a(int resId) {
        // A resource id of 0 clears the icon.
        Drawable drawable = resId != 0 ? ab.b(this.b(), resId) : null;
        this.a(drawable);
    }

    @Override
    public void a(Drawable icon) {
        this.icon = icon;
        this.updateLogo();
    }

    @Override
    public void b(int resId) {
        Drawable drawable = resId != 0 ? ab.b(this.b(), resId) : null;
        this.setLogo(drawable);
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
        this.updateLogo();
    }

    @Override
    public boolean h() {
        return this.toolbar.a();
    }

    @Override
    public boolean i() {
        return this.toolbar.b();
    }

    @Override
    public boolean j() {
        return this.toolbar.c();
    }

    @Override
    public boolean k() {
        return this.toolbar.d();
    }

    @Override
    public boolean l() {
        return this.toolbar.e();
    }

    @Override
    public void m() {
        this.menuPrepared = true;
    }

    @Override
    public void a(Menu menu, be.a cb) {
        if (this.actionMenuPresenter == null) {
            this.actionMenuPresenter = new bo(this.toolbar.getContext());
            this.actionMenuPresenter.a(m.f.action_menu_presenter);
        }
        this.actionMenuPresenter.a(cb);
        this.toolbar.a((ax) menu, this.actionMenuPresenter);
    }

    @Override
    public void n() {
        this.toolbar.f();
    }

    @Override
    public void a(be.a pcb, ax.a mcb) {
        this.toolbar.a(pcb, mcb);
    }

    @Override
    public Menu q() {
        return this.toolbar.getMenu();
    }

    @Override
    public void e(int visibility) {
        this.toolbar.setVisibility(visibility);
    }

    @Override
    public void b(Drawable icon) {
        this.navigationIcon = icon;
        this.updateNavigationIcon();
    }

    @Override
    public void f() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void g() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void d(int resId) {
        this.setNavigationContentDescription(resId == 0 ? null : this.b().getString(resId));
    }

    public void setNavigationContentDescription(CharSequence description) {
        this.navigationContentDescription = description;
        this.updateNavigationContentDescription();
    }

    public void setDefaultNavigationContentDescription(int defaultNavigationContentDescription) {
        // Passing the same id as before does nothing. Because the field starts at 0, passing 0
        // first changes nothing either.
        if (defaultNavigationContentDescription != this.defaultNavigationContentDescriptionRes) {
            this.defaultNavigationContentDescriptionRes = defaultNavigationContentDescription;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                this.d(this.defaultNavigationContentDescriptionRes);
            }
        }
    }

    @Override
    public void a(boolean collapsible) {
        this.toolbar.setCollapsible(collapsible);
    }

    @Override
    public void b(boolean enabled) {
    }

    private void updateNavigationContentDescription() {
        if ((this.displayOptions & 4) != 0) {
            // Falls back to the default resource when no description text is set.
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
        if ((this.displayOptions & 4) != 0) {
            toolbar = this.toolbar;
            // An explicit icon wins over the default. With bit 4 clear, the icon is removed.
            toolbarIcon = this.navigationIcon != null ? this.navigationIcon : this.defaultNavigationIcon;
        } else {
            toolbar = this.toolbar;
            toolbarIcon = null;
        }
        toolbar.setNavigationIcon(toolbarIcon);
    }

    private void updateLogo() {
        Drawable drawable = null;
        if ((this.displayOptions & 2) != 0) {
            // Bit 2 must be set for anything to show. The logo is used only when bit 1 is set and
            // the logo is non-null; otherwise the icon is used, which may be null.
            drawable = (this.displayOptions & 1) != 0 && this.logo != null ? this.logo : this.icon;
        }
        this.toolbar.setLogo(drawable);
    }

    public void setCustomView(View view) {
        View oldCustomView = this.customView;
        // The old view is only removed if it was shown, that is, if bit 0x10 is set.
        if (oldCustomView != null && (this.displayOptions & 0x10) != 0) {
            this.toolbar.removeView(oldCustomView);
        }
        this.customView = view;
        if (view != null && (this.displayOptions & 0x10) != 0) {
            this.toolbar.addView(this.customView);
        }
    }

    @Override
    public iu a(final int visibility, long duration) {
        // Visibility 0 (View.VISIBLE) fades to alpha 1; any other value fades to 0.
        return iq.m(this.toolbar).a(visibility == 0 ? 1.0f : 0.0f).a(duration).a(new iw(){
            private boolean cancelled = false;

            @Override
            public void a(View view) {
                // The toolbar is made visible first, so a fade-out can be seen.
                ToolbarWidgetWrapper.this.toolbar.setVisibility(0);
            }

            @Override
            public void b(View view) {
                // Once c() has run, the requested visibility is not applied.
                if (!this.cancelled) {
                    ToolbarWidgetWrapper.this.toolbar.setVisibility(visibility);
                }
            }

            @Override
            public void c(View view) {
                this.cancelled = true;
            }
        });
    }

    private int computeDisplayOptions() {
        // 11 sets bits 8, 2 and 1. With a navigation icon the value becomes 15, and that icon also
        // becomes the default.
        int options = 11;
        if (this.toolbar.getNavigationIcon() != null) {
            options |= 4;
            this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
        }
        return options;
    }

    @Override
    public void a(cv view) {
        // Removes the old container only if the toolbar is still its parent.
        if (this.tabContainer != null && this.tabContainer.getParent() == this.toolbar) {
            this.toolbar.removeView(this.tabContainer);
        }
        this.tabContainer = view;
        // The container is added only in navigation mode 2, at index 0 so it comes before the
        // other children. A value of -2 is WRAP_CONTENT.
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
