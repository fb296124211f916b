package com.yc.apebusiness.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.yc.apebusiness.R;
import com.yc.apebusiness.chat.bean.Conversation;
import com.yc.apebusiness.chat.util.Utils;
import com.yc.apebusiness.ui.customview.badgeview.Badge;
import com.yc.apebusiness.ui.customview.badgeview.QBadgeView;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.Collections;
import java.util.List;

/**
 * Description : 会话列表 adapter
 */
public class ConversationAdapter extends BaseItemDraggableAdapter<Conversation, ConversationAdapter.ViewHolder> {

  public ConversationAdapter(int layoutResId, List<Conversation> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(final ViewHolder helper, final Conversation item) {
    // The profile is fetched on every bind, and the reply arrives later. It writes into the holder
    // captured at this bind.
    TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(item.getPeer()), new TIMValueCallBack<List<TIMUserProfile>>() {
      @Override
      public void onError(int i, String s) {

      }

      @Override
      public void onSuccess(List<TIMUserProfile> timUserProfiles) {
        // Only one peer is requested, so the first profile is that peer's. An empty list would
        // throw here.
        TIMUserProfile profile = timUserProfiles.get(0);
        // The avatar URL is also stored on the conversation for later use.
        item.setHeadUrl(profile.getFaceUrl());
        CommonUtil.glideImage(helper.headIv, profile.getFaceUrl());
        helper.nickNameTv.setText(profile.getNickName());
      }
    });

    TIMConversationExt ext = item.getTIMConversationExt();
    // Only the newest message is previewed. Without one, the last-message and time texts keep
    // their recycled content.
    if (!ext.getLastMsgs(1).isEmpty()) {
      TIMMessage message = ext.getLastMsgs(1).get(0);
      StringBuilder messageStr = new StringBuilder();
      for (int i = 0; i < message.getElementCount(); ++i) {
        TIMElem elem = message.getElement(i);
        TIMElemType type = elem.getType();
        // Text is appended as is, images and sounds as placeholders, and other types add nothing.
        // For example, "hi" plus an image gives "hi[图片]".
        switch (type) {
          case Text:
            messageStr.append(((TIMTextElem) elem).getText());
            break;
          case Image:
            messageStr.append("[图片]");
            break;
          case Sound:
            messageStr.append("[语音]");
            break;
        }
      }

      // Emoji are drawn at 10/8 of the text size, e.g. 32px gives 40px.
      helper.lastMessageTv.setText(Utils.getEmotionContent(mContext, (int) (helper.lastMessageTv.getTextSize() * 10 / 8), messageStr.toString()));
      // The timestamp is in seconds and is converted to milliseconds.
      helper.timeTv.setText(TimeUtil.getChatTime(message.timestamp() * 1000));
    }
    helper.badge.setBadgeNumber((int) item.getUnReadMessageNum());
  }

  /**
   * Finds each row's views once and attaches the unread badge to unread_view when the holder is
   * created.
   */
  public class ViewHolder extends BaseViewHolder {

    ImageView headIv;
    TextView nickNameTv;
    TextView lastMessageTv;
    TextView timeTv;
    Badge badge;

    public ViewHolder(View itemView) {
      super(itemView);
      headIv = (ImageView) itemView.findViewById(R.id.head_iv);
      nickNameTv = (TextView) itemView.findViewById(R.id.name_tv);
      lastMessageTv = (TextView) itemView.findViewById(R.id.last_msg_tv);
      timeTv = (TextView) itemView.findViewById(R.id.time_tv);
      badge = new QBadgeView(itemView.getContext()).bindTarget(itemView.findViewById(R.id.unread_view));
    }
  }
}
