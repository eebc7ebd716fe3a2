/*
 * Shows a chat conversation, drawing each message either as the viewer's own
 * (item_conversation_own) or as the other party's (item_conversation). addMessages appends to the
 * held list and clearMessages empties it, and both redraw everything. getItemViewType picks the
 * side by comparing the viewer's userType with each message's user type. onBindViewHolder
 * recomputes that type to choose its cast, so the cast matches the holder onCreateViewHolder built
 * for that type. Own rows take their avatar from ProfileManager, while every opponent row uses one
 * image from PreferenceManager.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivia.android.R;
import com.melrivia.android.models.Message;
import com.melrivia.android.models.User;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import unnamed.PreferenceManager;
import unnamed.ProfileManager;

public class ChatConversationAdapter extends RecyclerView.Adapter {

    /**
     * Any two distinct values work. They serve only to tell the two layouts apart.
     */
    private static int VIEW_TYPE_OWN=101;
    private static int VIEW_TYPE_OPPONENT=102;
    private Context context;
    private ArrayList<Message> messages;
    /**
     * Compared to "D" case-sensitively in getItemViewType, whereas each message's type is compared
     * ignoring case.
     */
    private String  userType;

    /**
     * @param context constructor for this class
     */
    public ChatConversationAdapter(Context context, String userType) {
        this.context = context;
        this.userType = userType;
        messages = new ArrayList<>();
    }


    /**
     * Clear the list of messages.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessages(ArrayList<Message> messageArrayList) {
        // null is ignored. Messages are appended after the existing ones with no duplicate check.
        if (messageArrayList == null) return;
        this.messages.addAll(messageArrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A "D" viewer owns the messages typed D in any case. Any other viewer owns every message
        // not typed D. For example, a message typed "d" is own for a "D" viewer and opponent for
        // everyone else.
        if(userType.equals("D")){
            if(messages.get(position).getUserType().equalsIgnoreCase("D")){
                return VIEW_TYPE_OWN;
            }else{
                return VIEW_TYPE_OPPONENT;
            }
        }else{
            if(messages.get(position).getUserType().equalsIgnoreCase("D")){
                return VIEW_TYPE_OPPONENT;
            }else{
                return VIEW_TYPE_OWN;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Recomputed here so the cast matches the holder that onCreateViewHolder made for this
        // position's type.
        if(getItemViewType(i) == VIEW_TYPE_OWN){
            ((ViewHolderOwn)viewHolder).bind(messages.get(i),i);
        }else{
            ((ViewHolderOpponent)viewHolder).bind(messages.get(i),i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any type other than VIEW_TYPE_OWN gets the opponent layout and holder.
        if(i==VIEW_TYPE_OWN) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_conversation_own, viewGroup, false);
            return new ViewHolderOwn(view);
        }else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_conversation, viewGroup, false);
            return new ViewHolderOpponent(view);
        }
    }

    /**
     * ViewHolder for a message from the other party
     */
    class ViewHolderOpponent extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        CircleImageView ivImage;
        @BindView(R.id.tv_message)
        XTextView tvMessage;

        //  on below line we have initialized constructor for our view holder class.
        public ViewHolderOpponent(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Bind the value to the row here
         *
         * @param _data
         *  model of data
         *  @param position
         *  position of model
         */
        void bind(Message _data, int position) {
            try {
                // The image comes from the oppnetImage field of PreferenceManager.getInstance(),
                // not from the message. Errors here are caught and printed, so the message text is
                // still set.
                Picasso.with(context).load(PreferenceManager.getInstance().oppnetImage).placeholder(R.drawable.placeholder).resize(100,100).centerCrop().into(ivImage);
            }catch(Exception e){
                e.printStackTrace();
            }
            tvMessage.setText(_data.getMessage());
        }
    }

    /**
     * ViewHolder for a message of the current user
     */
    class ViewHolderOwn extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        CircleImageView ivImage;
        @BindView(R.id.tv_message)
        XTextView tvMessage;

        //  on below line we have initialized constructor for our view holder class.
        public ViewHolderOwn(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Bind the value to the row here
         *
         * @param _data
         *  model of data
         *  @param position
         *  position of model
         */
        void bind(Message _data, int position) {
            // The image comes from getCachedUser when ProfileManager.isDriver is true, and from
            // getUser otherwise. Both are resized to 100×100 and centre-cropped.
            if(ProfileManager.isDriver()) {
                Picasso.with(context).load(ProfileManager.getCachedUser().getVImage()).placeholder(R.drawable.placeholder).resize(100,100).centerCrop().into(ivImage);
            }else{
                Picasso.with(context).load(ProfileManager.getUser().getVImage()).placeholder(R.drawable.placeholder).resize(100,100).centerCrop().into(ivImage);
            }
            tvMessage.setText(_data.getMessage());
        }

    }
}
