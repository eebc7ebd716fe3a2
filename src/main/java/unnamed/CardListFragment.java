/*
 * Lists the user's saved cards, lets the user add one through AddCardActivity, and deletes one
 * through the server. loadCards fetches the list and hands it to showCards, which builds a new
 * CardListAdapter each time and switches between the list and the secondaryText placeholder. A
 * delete runs a server call, and on success removeCard drops the card from the adapter's items.
 * When opened with sendBackEvent true, selecting a card passes it to
 * CardListActivity.returnResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.CardListDetail;
import com.melrivia.android.models.CardListResponce;
import com.melrivia.android.presenter.addcard.AddCardActivity;
import com.melrivia.android.user_interface.activities.CardListActivity;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardListFragment extends BaseFragment {

    TwoTextListBinding binding;

    /**
     * Holds the last list from a successful load; it is null until then.
     */
    ArrayList<CardListDetail> cards;
    /**
     * Read from the sendBackEvent argument in onCreate and false by default. It is passed to the
     * adapter and checked when a card is selected.
     */
    boolean sendBack;
    private CardListAdapter adapter;

    /**
     * Without network the placeholder is shown and nothing is requested. In onResponse, every
     * outcome other than a successful body falls through to showCards(null). A failed body first
     * sets secondaryText to the server message, which the placeholder then displays.
     */
    private void loadCards() {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.no_internet_connection));
            binding.secondaryText.setVisibility(View.VISIBLE);
            binding.itemList.setVisibility(View.GONE);
            return;
        }

        Callback<CardListResponce> callback = new Callback<CardListResponce>() {
            @Override
            public void onResponse(Call<CardListResponce> call, Response<CardListResponce> response) {
                hideProgressIfAdded();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        cards = response.body().getData();
                        showCards(cards);
                        return;
                    } else {
                        binding.secondaryText.setText(response.body().getMessage());
                    }
                }
                showCards(null);
            }

            @Override
            public void onFailure(Call<CardListResponce> call, Throwable throwable) {
                hideProgressIfAdded();
                if (isAdded()) {
                    showMessageRes(R.string.server_error_web_service);
                }
                showCards(null);
            }
        };
        showProgress(false);

        WebServiceHelper
                .userCardList()
                .enqueue(callback);
    }

    private void onAddCardClick(View view) {
        // Request code 1253 links this launch to the check in onActivityResult.
        Intent intent = new Intent(getActivity(), AddCardActivity.class);
        // the list is reloaded when this request returns
        startActivityForResult(intent, 1253);
    }

    /**
     * The views are first reset to list-visible, then switched back to the placeholder when cards
     * is null or empty. A new adapter replaces the old one on every call, so adapter always holds
     * the latest list passed here.
     */
    private void showCards(ArrayList<CardListDetail> cards) {
        binding.secondaryText.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);

        if (cards == null || cards.size() == 0) {
            binding.secondaryText.setVisibility(View.VISIBLE);
            binding.itemList.setVisibility(View.GONE);
        }
        adapter = new CardListAdapter(baseActivity, sendBack) {
            @Override
            public void onItemAction(int id, Object object) {
                super.onItemAction(id, object);
                // cards here is the showCards parameter, which shadows the field, and id is used
                // as an index into it.
                deleteCard(cards.get(id));
            }

            @Override
            public void onCardSelected(CardListDetail cardListDetail) {
                // Selection only acts when sendBack is set, and the host activity is then cast to
                // CardListActivity.
                if (sendBack) {
                    ((CardListActivity) getActivity()).returnResult(cardListDetail);
                }
            }
        };
        adapter.addItems(cards);
        binding.itemList.setAdapter(adapter);
    }

    /**
     * Sends the delete for the card's iUserCardStoreId. removeCard runs only when the body reports
     * success. Body failure and HTTP errors log removeCardEvent with Failure and show a message,
     * while onFailure shows the message without logging.
     */
    private void deleteCard(CardListDetail card) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }

        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressIfAdded();
                Bundle b = new Bundle();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        b.putString("result", "Success");
                        logEvent("removeCardEvent", b);

                        removeCard(card);
                    } else {
                        b.putString("result", "Failure");
                        logEvent("removeCardEvent", b);
                        showMessage(response.body().getMessage());
                    }
                } else {
                    b.putString("result", "Failure");
                    logEvent("removeCardEvent", b);
                    showMessageRes(R.string.error_add_card);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                hideProgressIfAdded();
                showMessageRes(R.string.error_add_card);
            }
        };
        showProgress(false);

        WebServiceHelper
                .deleteUserCard(card.getiUserCardStoreId())
                .enqueue(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.two_text_list, container, false);
        logScreenView("CardListScreen", "CardListScreen");

        loadCards();

        CardListFragment fragment = this;
        binding.primaryText.setOnClickListener(v -> fragment.onAddCardClick(v));
        return binding.getRoot();
    }

    /**
     * Removes the card from adapter.items by equality and refreshes the list, showing the
     * placeholder once the list is empty. It does nothing before the first showCards call, while
     * adapter is null. Any exception is printed and swallowed.
     */
    public void removeCard(CardListDetail card) {

        try {
            if (adapter != null) {
                adapter.items.remove(card);
                adapter.notifyDataSetChanged();

                if (adapter.items == null || adapter.items.size() == 0) {
                    binding.secondaryText.setVisibility(View.VISIBLE);
                    binding.itemList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the add-card screen reloads the list; a cancelled add leaves it
        // unchanged.
        if (requestCode == 1253) {
            if (resultCode == Activity.RESULT_OK) {
                loadCards();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sendBack = getArguments().getBoolean("sendBackEvent", false);
        }
    }
}
