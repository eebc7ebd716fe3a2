/*
 * Abstract binding base for a layout of four icons and seven text views. It stores the views that
 * a concrete subclass casts from its mapped array and passes in parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class IconTextGridBaseBinding extends ViewDataBinding {
	public final ImageView icon1;
	public final ImageView icon2;
	public final ImageView icon3;
	public final ImageView icon4;
	public final XTextView text1;
	public final XTextView text2;
	public final XTextView text3;
	public final XTextView text4;
	public final XTextView text5;
	public final XTextView text6;
	public final XTextView text7;

	/**
	 * The icon and text parameters are matched by position alone, so a subclass that swaps two of
	 * the same type compiles but wires the wrong views.
	 */
	protected IconTextGridBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, ImageView icon1
		, ImageView icon2
		, ImageView icon3
		, ImageView icon4
		, XTextView text1
		, XTextView text2
		, XTextView text3
		, XTextView text4
		, XTextView text5
		, XTextView text6
		, XTextView text7
	) {
		super(bindingComponent, root, localFieldCount);
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.icon3 = icon3;
		this.icon4 = icon4;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.text6 = text6;
		this.text7 = text7;
	}
}
