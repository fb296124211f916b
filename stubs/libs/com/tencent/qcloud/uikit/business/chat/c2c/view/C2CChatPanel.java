/* Replacement (stubs/) for Tencent TUIKit's C2CChatPanel: written from this app's calls; a chat view built in code over the IM replacement. */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A one-to-one chat: a title bar with the back button (mBackIv) and the peer's name, the messages
 * held for the peer (own on the right, the peer's on the left; a voice plays when tapped) and an
 * input with a send button. While a peer is set, new messages show up and are marked read. The
 * views are built by initDefault; until then the panel is empty and clear (activity_chat.xml lays
 * it over the old chat screen's views, which that screen uses instead).
 */
public class C2CChatPanel extends LinearLayout {

    public ImageView mBackIv;
    private TextView mTitleTv;
    private RecyclerView mList;
    private EditText mInput;
    private Button mSend;
    private final List<TIMMessage> mMessages = new ArrayList<>();
    private final Runnable mRefresh = this::refresh;
    private String mPeer;
    private MediaPlayer mPlayer;

    public C2CChatPanel(Context context) {
        this(context, null);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public C2CChatPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        Context context = getContext();
        setBackgroundColor(Color.rgb(242, 242, 242));
        setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, LayoutParams.MATCH_PARENT, dp(48));
        mBackIv = new ImageView(context);
        mBackIv.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mBackIv.setColorFilter(Color.DKGRAY);
        mBackIv.setScaleType(ImageView.ScaleType.CENTER);
        mBackIv.setContentDescription("返回");
        bar.addView(mBackIv, dp(48), dp(48));
        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(17);
        mTitleTv.setTextColor(Color.BLACK);
        mTitleTv.setSingleLine();
        bar.addView(mTitleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mList = new RecyclerView(context);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout input = new LinearLayout(context);
        input.setGravity(Gravity.CENTER_VERTICAL);
        input.setBackgroundColor(Color.WHITE);
        input.setPadding(dp(8), dp(6), dp(8), dp(6));
        addView(input, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mInput = new EditText(context);
        mInput.setHint("输入消息");
        mInput.setMaxLines(4);
        input.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSend = new Button(context);
        mSend.setText("发送");
        input.addView(mSend, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);
        mList.setLayoutManager(manager);
        mList.setAdapter(new Adapter());
        mSend.setOnClickListener(v -> send());
    }

    /**
     * Shows the chat with the peer (a user id) and follows it until exitChat.
     */
    public void setBaseChatId(String peer) {
        mPeer = peer;
        mTitleTv.setText(peer);
        TIMUserProfile cached = TIMFriendshipManager.getInstance().queryUserProfile(peer);
        if (cached != null && !cached.getNickName().isEmpty()) {
            mTitleTv.setText(cached.getNickName());
        }
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(peer), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                if (!profiles.isEmpty() && !profiles.get(0).getNickName().isEmpty()) {
                    mTitleTv.setText(profiles.get(0).getNickName());
                }
            }
        });
        TIMManager.getInstance().addRefreshListener(mRefresh);
        refresh();
    }

    /**
     * Stops following the chat and any voice playing.
     */
    public void exitChat() {
        TIMManager.getInstance().removeRefreshListener(mRefresh);
        stopVoice();
    }

    private TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, mPeer);
    }

    private void refresh() {
        if (mPeer == null) {
            return;
        }
        TIMConversation conversation = conversation();
        List<TIMMessage> messages = conversation.getLastMsgs(Integer.MAX_VALUE);
        Collections.reverse(messages);
        boolean grew = messages.size() != mMessages.size();
        mMessages.clear();
        mMessages.addAll(messages);
        mList.getAdapter().notifyDataSetChanged();
        if (grew && !mMessages.isEmpty()) {
            mList.scrollToPosition(mMessages.size() - 1);
        }
        if (conversation.getUnreadMessageNum() > 0) {
            conversation.setReadMessage(null, null);
        }
    }

    /**
     * This stub's input sends only typed text, one text part per message. Tencent TUIKit's own
     * chat panel also records and sends voice, and offers emoji and picture input.
     */
    private void send() {
        String text = mInput.getText().toString().trim();
        if (text.isEmpty() || mPeer == null) {
            return;
        }
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        mInput.setText("");
        conversation().sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage message) {
            }
        });
    }

    private void play(TIMSoundElem sound) {
        File local = new File(sound.getPath());
        File cache = new File(getContext().getCacheDir(), "im_sound/" + sound.getUuid());
        if (local.isFile() || cache.isFile()) {
            startVoice(local.isFile() ? local : cache);
            return;
        }
        sound.getSoundToFile(cache.getPath(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "语音加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                startVoice(cache);
            }
        });
    }

    private void startVoice(File file) {
        stopVoice();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> stopVoice());
        try {
            mPlayer.setDataSource(file.getPath());
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            stopVoice();
        }
    }

    private void stopVoice() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final LinearLayout row;
        final TextView bubble;

        Holder(Context context, LinearLayout item) {
            super(item);
            item.setOrientation(VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            item.setPadding(dp(12), dp(6), dp(12), dp(6));
            time = new TextView(context);
            time.setTextSize(12);
            time.setTextColor(Color.GRAY);
            time.setGravity(Gravity.CENTER);
            item.addView(time, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            row = new LinearLayout(context);
            item.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            bubble = new TextView(context);
            bubble.setTextSize(15);
            bubble.setMaxWidth(dp(240));
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            row.addView(bubble, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(parent.getContext(), new LinearLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TIMMessage msg = mMessages.get(position);
            // the time shows above the first message and after a gap of more than 5 minutes
            boolean showTime = position == 0 || msg.timestamp() - mMessages.get(position - 1).timestamp() > 5 * 60;
            holder.time.setVisibility(showTime ? VISIBLE : GONE);
            holder.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(msg.timestamp() * 1000)));
            holder.row.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(8));
            background.setColor(msg.isSelf() ? Color.rgb(63, 140, 255) : Color.WHITE);
            holder.bubble.setBackground(background);
            holder.bubble.setTextColor(msg.isSelf() ? Color.WHITE : Color.BLACK);
            StringBuilder text = new StringBuilder();
            TIMSoundElem sound = null;
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMTextElem) {
                    text.append(((TIMTextElem) elem).getText());
                } else if (elem instanceof TIMSoundElem) {
                    sound = (TIMSoundElem) elem;
                    text.append("[语音] ").append(sound.getDuration()).append('"');
                }
            }
            holder.bubble.setText(text);
            TIMSoundElem voice = sound;
            holder.bubble.setOnClickListener(voice == null ? null : v -> play(voice));
            holder.bubble.setClickable(voice != null);
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
