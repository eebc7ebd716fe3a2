/*
 * Shows a list backed by an EmptyListAdapter with the separator view hidden; it makes no requests
 * and keeps no data of its own. The binding is created in onCreateView and unbound in
 * onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class ListFragment extends BaseFragment {

    private ViewListBinding binding;
    private EmptyListAdapter adapter;

    private void setupList() {
        hideEmptyMessage();

        adapter = new EmptyListAdapter(baseActivity);
        binding.itemList.setAdapter(adapter);
    }

    /**
     * Only hides the separator view.
     */
    private void hideEmptyMessage() {
        binding.separator.setVisibility(View.GONE);
    }

    private void setupPlaceholder() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_list, container, false);

        setupList();
        setupPlaceholder();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }
}
