/*
 * Holds the row's txt_text view, looked up once when the holder is made, so binding can set its
 * text directly.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

class TextViewHolder extends RecyclerView.ViewHolder {
    final XTextView textView;

    TextViewHolder(final View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.txt_text);
    }
}
