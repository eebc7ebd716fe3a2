/*
 * Abstract binding for the settings page. It keeps the list, the version text and the
 * system-settings button as public final fields. Wiring the list's adapter and the button's click
 * is left to the screen that uses the binding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

/**
 * Binding of the settings page: the settings list, the app version and the button that opens
 * the system settings.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView settingsRecyclerView;
    @NonNull
    public final XTextView versionText;
    @NonNull
    public final XButton openSettingsButton;

    /**
     * Views are stored exactly as passed; the parameter order is the contract a subclass's slot
     * mapping must follow.
     */
    protected SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , RecyclerView settingsRecyclerView
        , XTextView versionText
        , XButton openSettingsButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.settingsRecyclerView = settingsRecyclerView;
        this.versionText = versionText;
        this.openSettingsButton = openSettingsButton;
    }
}
