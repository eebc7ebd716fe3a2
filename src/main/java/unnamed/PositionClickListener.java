/*
 * Pairs a fixed position with a callback so that one listener interface can serve many views. Each
 * click forwards the stored position and the clicked view.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface OnPositionClickListener{
        void onPositionClick(int position,View view);
    }
    final OnPositionClickListener listener;
    final int position;

    public PositionClickListener(OnPositionClickListener listener,int position) {
        this.listener = listener;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position,v);
    }
}
