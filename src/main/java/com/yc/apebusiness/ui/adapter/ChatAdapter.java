/*
 * Shows a chat conversation in a list, using one of two row layouts depending on whether the
 * current user sent each message. For every row, convert compares the message with the previous
 * row to decide whether to show a time label. It then walks the message's elements to fill either
 * the text bubble or the voice bubble, and finally loads the sender's avatar. The adapter keeps
 * the other party's avatar URL, while the user's own avatar comes from Constants.HEAD_URL.
 */
package com.yc.apebusiness.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.yc.apebusiness.R;
import com.yc.apebusiness.chat.bean.Message;
import com.yc.apebusiness.chat.util.Utils;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.customview.SoundImageView;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.DensityUtil;
import com.yc.apebusiness.utils.TimeUtil;

/**
 * Description : chat adapter
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

  //自己和对方的 type
  private static final int TYPE_SELF = 1;
  private static final int TYPE_FRIEND = 2;

  private String headUrl;//对方的头像 Url

  public ChatAdapter(String headUrl) {
    super(null);
    this.headUrl = headUrl;
    setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
      @Override
      protected int getItemType(Message entity) {
        // The row type is decided per message, so getTIMMessage must return a message for every
        // item; convert also depends on this.
        return entity.getTIMMessage().isSelf() ? TYPE_SELF : TYPE_FRIEND;
      }
    });

    // Each type has its own layout, and both layouts must contain every id that convert looks up.
    getMultiTypeDelegate()
            .registerItemType(TYPE_SELF, R.layout.adapter_chat_self)
            .registerItemType(TYPE_FRIEND, R.layout.adapter_chat_friend);
  }

  @Override
  protected void convert(BaseViewHolder helper, Message item) {
    int position = helper.getAdapterPosition();
    TextView timeTv = helper.getView(R.id.time_tv);
    // The first row always shows its time; timestamps are in seconds and are multiplied by 1000
    // before being formatted.
    if (position == 0) {
      timeTv.setVisibility(View.VISIBLE);
      timeTv.setText(TimeUtil.getChatTime(item.getTimeStamp() * 1000));
    } else {
      TIMMessage message = getItem(position - 1).getTIMMessage();
      if (message != null) {
        //与上一条消息间隔超过 5 分钟才显示时间
        if ((item.getTimeStamp() - message.timestamp()) > 5 * 60) {
          timeTv.setVisibility(View.VISIBLE);
          timeTv.setText(TimeUtil.getChatTime(item.getTimeStamp() * 1000));
        } else {
          timeTv.setVisibility(View.INVISIBLE);
        }
      }
    }

    TextView contentTv = helper.getView(R.id.content_tv);
    LinearLayout voiceParentLayout = helper.getView(R.id.voice_parent_layout);
    TextView voiceLengthTv = helper.getView(R.id.voice_length_tv);
    FrameLayout voiceLayout = helper.getView(R.id.voice_layout);
    SoundImageView voiceIv = helper.getView(R.id.voice_iv);


    // Each element resets the visibility of both bubbles, so when a message has several elements,
    // the last text or sound element decides which bubble shows.
    for (int i = 0; i < item.getTIMMessage().getElementCount(); ++i) {
      TIMElem elem = item.getTIMMessage().getElement(i);
      if (elem instanceof TIMTextElem) {
        contentTv.setVisibility(View.VISIBLE);
        voiceParentLayout.setVisibility(View.GONE);
        TIMTextElem textElem = (TIMTextElem) elem;
        // The size passed for emoticons is 13/8 of the text size, e.g. 16 px text gives 26.
        contentTv.setText(Utils.getEmotionContent(mContext, (int) (contentTv.getTextSize() * 13 / 8), textElem.getText()));
      } else if (elem instanceof TIMSoundElem) {
        contentTv.setVisibility(View.GONE);
        voiceParentLayout.setVisibility(View.VISIBLE);
        TIMSoundElem soundElem = (TIMSoundElem) elem;
        voiceLengthTv.setText(TimeUtil.getVoiceFormatTime(soundElem.getDuration() * 1000));

        ViewGroup.LayoutParams layoutParams = voiceLayout.getLayoutParams();
        int maxWidth = DensityUtil.dip2px(mContext, 160);
        int defaultWidth = DensityUtil.dip2px(mContext, 80);
        // The bubble starts at 80 dp and grows 1.2 dp per unit of getDuration: 10 gives 92 dp, and
        // 70 would give 164 dp, which is capped at 160 dp.
        int width = defaultWidth + DensityUtil.dip2px(mContext, soundElem.getDuration() * 1.2f);
        layoutParams.width = width > maxWidth ? maxWidth : width;
        voiceLayout.setLayoutParams(layoutParams);

        // Registering this child view sends taps on the voice bubble to the adapter's item child
        // click listener.
        helper.addOnClickListener(R.id.voice_layout);

        // Whether audio is playing is stored on the Message item, so the animation follows the
        // data rather than the recycled row.
        if (item.isVoicePlay()) {
          voiceIv.setSoundMode(item.getTIMMessage().isSelf() ? 2 : 1);
          voiceIv.start(400);
        } else {
          voiceIv.setImageResource(item.getTIMMessage().isSelf() ? R.drawable.ic_left_voice3 : R.drawable.ic_right_voice3);
        }
      }
    }

    ImageView headIv = helper.getView(R.id.head_iv);
    // The row's view type comes from the same isSelf check used in getItemType, so self rows get
    // the user's own avatar.
    switch (helper.getItemViewType()) {
      case TYPE_SELF:
        CommonUtil.glideImage(headIv, Constants.HEAD_URL);
        break;
      case TYPE_FRIEND:
        CommonUtil.glideImage(headIv, headUrl);
        break;
    }
  }
}
