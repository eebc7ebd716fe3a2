/*
 * Shows saved payment cards with their number and expiry, built on BaseListAdapter with a fixed
 * card row layout. In selectable mode a row tap picks a card through the abstract onCardSelected.
 * An expired card ignores the tap, and a card with a pending payment shows an error dialog
 * instead. Otherwise the delete button asks for confirmation and reports the row through
 * onItemAction, and checking a box makes that card the only selected one in items.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.models.CardListDetail;

public
abstract class CardListAdapter extends BaseListAdapter {
  /**
   * When true, rows react to taps and the delete button is hidden; when false, the delete button
   * and the checkbox listener are active instead.
   */
  boolean selectable;

  public
  CardListAdapter(BaseActivity activity, boolean selectable) {
    super(activity);

    this.selectable = selectable;
  }

  @Override
  public
  int getLayoutId() {
    return R.layout.item_card;
  }

  @Override
  public
  RecyclerView.ViewHolder createViewHolder(View root) {
    return new CardHolder(root);
  }

  public
  void confirmDelete(int position, CardListDetail card) {
    // Only onPositiveClick forwards the position and card to onItemAction. The negative callback
    // only closes the dialog.
    new ConfirmationDialog(context, context.getString(R.string.delete), context.getString(R.string.card_deleted), context.getString(R.string.confirm), context.getString(R.string.cancel),
        new DialogActionListener() {
          @Override
          public
          void onNegativeClick(AlertDialog dialog) {
            dialog.dismiss();
          }

          @Override
          public
          void onPositiveClick(AlertDialog dialog) {
            dialog.dismiss();
            dialog.dismiss();
            onItemAction(position, card);
          }
        }).show();
  }

  @Override
  public
  void bindItem(RecyclerView.ViewHolder convertView, Object item, int position) {
    // The cast holds because createViewHolder builds a CardHolder for this adapter.
    CardHolder holder = (CardHolder) convertView;
    holder.bindCard(item);
  }

  public
  void showMessage(String message) {
    new ConfirmationDialog(context, context.getString(R.string.error), message, context.getString(R.string.ok), null,
        new DialogActionListener() {
          @Override
          public
          void onNegativeClick(AlertDialog dialog) {
            dialog.dismiss();
          }

          @Override
          public
          void onPositiveClick(AlertDialog dialog) {
            dialog.dismiss();
          }
        }).show();
  }

  public abstract void onCardSelected(CardListDetail card);

  /**
   * CardInformation holder
   */
  class CardHolder extends RecyclerView.ViewHolder {
    private TextView cardNumber;
    private TextView expiryText;
    private ImageView actionButton;
    private RelativeLayout rowLayout;

    CheckBox selectCheckBox;
    private TextView expiredLabel;

    public
    CardHolder(View root) {
      super(root);

      cardNumber = (TextView) root.findViewById(R.id.text_view_name);
      expiryText = (TextView) root.findViewById(R.id.text_view_description);
      actionButton = (ImageView) root.findViewById(R.id.action_button);
      rowLayout = (RelativeLayout) root.findViewById(R.id.row_layout);
      selectCheckBox = (CheckBox) root.findViewById(R.id.checkbox);
      expiredLabel = (TextView) root.findViewById(R.id.text_view_expired);
    }

    private
    void onRowClicked(CardListDetail card, Object item, View v) {
      // Taps on cards whose status reads Expired, in any letter case, are ignored; this matches
      // the Expired label that bindCard shows.
      if (card.getvStatus().equalsIgnoreCase("Expired")) {
        return;
      }

      // A value of 1 means a payment is still pending, so the card's own error text is shown in
      // place of selecting it.
      if (card.getIsPaymentPending() == 1) {
        showMessage(card.getPaymentError());

        return;
      }

      onCardSelected((CardListDetail) item);
    }

    private
    void onDeleteClicked(CardListDetail card, View v) {
      // getAdapterPosition is read at click time, so the position passed on reflects the row's
      // current place in the adapter.
      confirmDelete(getAdapterPosition(), card);
    }

    private
    void onCheckedChanged(CardListDetail card, CompoundButton buttonView, boolean isChecked) {
      // The flag is cleared on every card before it is set on the checked one, which leaves just
      // that card selected; notifyDataSetChanged then rebinds all the checkboxes.
      for (int i = 0; i < items.size(); i++) {
        CardListDetail item = (CardListDetail) items.get(i);
        item.setIsSelected(0);
      }

      card.setIsSelected(1);
      notifyDataSetChanged();
    }

    void bindCard(Object item) {
      final CardListDetail data = (CardListDetail) item;

      actionButton.setOnClickListener(v -> onDeleteClicked(data, v));

      cardNumber.setText(data.getCardnumber());
      expiryText.setText("Exp : " + data.getExpirymonth() + "/" + data.getExpiryyear());

      // The old listener is removed before setChecked, so rebinding a recycled row does not fire
      // onCheckedChanged for the card it showed before.
      selectCheckBox.setOnCheckedChangeListener(null);
      selectCheckBox.setVisibility(View.GONE);
      actionButton.setVisibility(selectable ? View.GONE : View.VISIBLE);

      if (data.getvStatus().equalsIgnoreCase("Expired")) {
        expiredLabel.setVisibility(View.VISIBLE);

      }
      else {
        expiredLabel.setVisibility(View.GONE);
      }

      selectCheckBox.setChecked(data.getIsSelected() == 1);

      if (selectable) {
        rowLayout.setOnClickListener(v -> onRowClicked(data, item, v));
      }
      else {
        selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(data, buttonView, isChecked));
      }
    }
  }
}
