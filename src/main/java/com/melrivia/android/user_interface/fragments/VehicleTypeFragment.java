/*
 * Shows one vehicle type as a picture and a title, both taken from the CartypeModel stored under
 * the "data" argument. Views are bound when the view is created and unbound when it is destroyed.
 */
package com.melrivia.android.user_interface.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.models.CartypeModel;
import com.melrivia.android.views.XTextView;
import com.squareup.picasso.Picasso;

import unnamed.BaseFragment;

@SuppressLint("ValidFragment")
@Deprecated
public class VehicleTypeFragment extends BaseFragment {
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.ivCartype)
    ImageView ivCartype;
    @BindView(R.id.tvCarType)
    XTextView tvCarType;

    CartypeModel cartype;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carselect, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without arguments, the views keep their layout defaults; when arguments exist, a "data"
        // entry is needed because the model is used without a null check.
        if (getArguments() != null) {
            cartype = (CartypeModel) getArguments().get("data");
            // Picasso loads the selected picture asynchronously and places it into the image view.
            Picasso.with(baseActivity).load(cartype.getVSelectedPicture()).into(ivCartype);
            tvCarType.setText(cartype.getVTitle()+"");
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; unbinding clears the bound view fields.
        unbinder.unbind();
    }
}
