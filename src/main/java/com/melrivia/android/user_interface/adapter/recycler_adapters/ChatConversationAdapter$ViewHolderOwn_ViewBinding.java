/*
 * Binds the avatar and message views of the current user's chat row to ViewHolderOwn's fields, and
 * unbind releases them. The constructor throws if either id is missing or has another view type.
 * Calling unbind twice throws IllegalStateException.
 */
package com.melrivia.android.user_interface.adapter.recycler_adapters;

import android.view.View;

import butterknife.Unbinder;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ChatConversationAdapter$ViewHolderOwn_ViewBinding implements Unbinder {
  private ChatConversationAdapter.ViewHolderOwn target;

  public ChatConversationAdapter$ViewHolderOwn_ViewBinding(ChatConversationAdapter.ViewHolderOwn target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", XTextView.class);
  }

  @Override
  public void unbind() {
    ChatConversationAdapter.ViewHolderOwn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means the bindings are already cleared.
    this.target = null;

    target.ivImage = null;
    target.tvMessage = null;
  }
}
