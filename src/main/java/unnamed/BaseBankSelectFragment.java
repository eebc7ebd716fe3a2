/*
 * Inflates a list layout and fills its ListView with the items the subclass returns from
 * getBankItems. The PaymentInfoAdapter tracks a single selected position. Tapping a row moves that
 * selection and redraws the list. getSelectedBank maps the adapter's position back into the same
 * items array to get the value.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Base of the forms that pick one entry (a bank, a country) from a list.
 */
public abstract class BaseBankSelectFragment extends BasePaymentInfoFragment {

    private PaymentInfoAdapter.PaymentInfoItem[] items;
    private PaymentInfoAdapter adapter;
    private TextView labelText;

    protected abstract PaymentInfoAdapter.PaymentInfoItem[] getBankItems();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_info_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        labelText = view.findViewById(R.id.label_text);
        // Fetched once per view creation. The adapter and getSelectedBank must share this exact
        // array so that positions line up.
        items = getBankItems();
        adapter = new PaymentInfoAdapter(getActivity(), items);
        ListView list = view.findViewById(R.id.list_view);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
    }

    /** The value of the chosen entry (the first one until another is tapped). */
    protected String getSelectedBank() {
        // Works only after onViewCreated; before that, items and adapter are still null.
        return items[adapter.getSelectedPosition()].value;
    }

    protected void setLabelText(int resId) {
        // Also needs the view to exist, because labelText is only looked up in onViewCreated.
        labelText.setText(resId);
    }
}
