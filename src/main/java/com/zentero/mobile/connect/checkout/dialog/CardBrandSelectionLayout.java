/*
 * Shows a horizontal list of card brands that opens to a fixed height and closes to zero height,
 * and passes the brand tapped in the list to a listener. updateBrands must run first, because it
 * creates or refreshes the adapter and stores the brand array that expand checks. expand and
 * collapse share the expanded flag, so repeated calls do nothing. Each of them pairs a height
 * animation with a fade, run 200 ms apart on a Handler.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AnimationHelper;
import unnamed.CardBrandAdapter;
import com.melrivia.android.R;

public class CardBrandSelectionLayout extends LinearLayout {

    private RecyclerView recyclerView;

    /**
     * True between a completed expand and the next collapse; it guards both methods so each runs
     * once per change of state.
     */
    private boolean expanded = false;

    /**
     * The array last passed to updateBrands; it is null before the first call, which makes expand
     * return early.
     */
    private String[] brands;

    private CardBrandAdapter adapter;

    private CardBrandSelectionLayout.BrandSelectionListener listener;

    public CardBrandSelectionLayout(Context context) {
        this(context, null);
    }

    public CardBrandSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.card_brand_selection_layout, this, true);

        recyclerView = findViewById(R.id.grouped_cards_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public CardBrandSelectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public CardBrandSelectionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    private CardBrandAdapter createAdapter(String[] brands) {
        final CardBrandAdapter adapter = new CardBrandAdapter(getContext(), brands);
        // The listener field is read on each selection, so a listener set after the adapter exists
        // still gets events; with no listener set, selections are dropped.
        adapter.setOnBrandSelectedListener(new CardBrandAdapter.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(String brand) {
                if (listener != null) {
                    listener.onBrandSelected(brand);
                }
            }
        });
        return adapter;
    }

    public void expand() {
        if (expanded || brands == null || brands.length <= 1) {
            // card layout is already expanded or there is no more than one brand to choose from
            return;
        }

        final int height = getHeight();
        final int finalHeight = (int) getResources().getDimension(R.dimen.card_brand_selection_layout_height);

        // The layout stays invisible while its height grows and is shown only 200 ms later, once
        // the delayed task finds an adapter.
        setVisibility(View.INVISIBLE);
        AnimationHelper.animateHeight(this, height, finalHeight);
        expanded = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    setVisibility(View.VISIBLE);
                    AnimationHelper.showView(getContext(), CardBrandSelectionLayout.this);
                    adapter.notifyDataSetChanged();
                }
            }
        }, 200);
    }

    public void refreshBrand(String brand) {
        if (adapter != null) {
            int index = 0;
            // Every position whose brand equals the argument is redrawn, so a brand listed twice
            // is refreshed twice, and a brand not in the array changes nothing.
            for (String object : brands) {
                if (object.equals(brand)) {
                    adapter.notifyItemChanged(index);
                }
                index++;
            }
        }
    }

    public void updateBrands(String[] brands, String selectedBrand) {
        // An existing adapter is reused and given the new array, so only the first call creates
        // one and attaches the selection listener.
        adapter = (CardBrandAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = createAdapter(brands);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setBrands(brands);
        }

        adapter.selectBrand(selectedBrand);
        adapter.notifyDataSetChanged();
        this.brands = brands;
    }

    public void collapse() {
        if (!expanded) {
            return;
        }

        // The flag is cleared before the height check, so a layout with zero height counts as
        // collapsed without any animation.
        expanded = false;

        final int height = getHeight();
        if (height == 0) {
            return;
        }

        AnimationHelper.hideView(getContext(), this);
        // Mirrors expand in reverse: the fade-out starts now, and after 200 ms the height shrinks
        // from its captured value to 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.INVISIBLE);
                AnimationHelper.animateHeight(CardBrandSelectionLayout.this, height, 0);
            }
        }, 200);
    }

    public void setListener(CardBrandSelectionLayout.BrandSelectionListener listener) {
        this.listener = listener;
    }

    public interface BrandSelectionListener {
        void onBrandSelected(String brand);
    }
}
