/*
 * Connects a country row's flag image, phone-code text and country-name text to
 * CountryAdapter.CustomViewHolder's fields by id, and clears them in unbind. A missing id or a
 * view of the wrong type makes the constructor throw. A second unbind throws
 * IllegalStateException.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import butterknife.internal.Utils;

public class CountryAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.CustomViewHolder target;

  public CountryAdapter$CustomViewHolder_ViewBinding(CountryAdapter.CustomViewHolder target, View source
  ) {
    this.target = target;

    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", XTextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", XTextView.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so only the first unbind call succeeds.
    this.target = null;

    target.imgMain = null;
    target.txtCode = null;
    target.txtCountry = null;
  }
}
