/*
 * Runs a one-to-one chat screen on the Tencent IM SDK. It opens the C2C conversation named by the
 * "peer" extra, marks unread messages read, shows the latest 15 local messages and loads older
 * ones when the list is pulled to its top. Outgoing text is added to the list before the send
 * completes, and incoming messages arrive through EventBus subscribers that keep only this peer's
 * messages. Voice rows play through one shared AVPlayer. The tapped message, its icon and its
 * distance from the list end are kept in fields so that player events and later taps can find
 * them. setListener uses the adapter and player built in initView, so it relies on initView having
 * run first.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.chat.bean.Message;
import com.yc.apebusiness.chat.event.C2CMessageEvent;
import com.yc.apebusiness.chat.event.HasReadMessageEvent;
import com.yc.apebusiness.chat.event.RefreshMessageEvent;
import com.yc.apebusiness.chat.event.SendMessageEvent;
import com.yc.apebusiness.chat.fragment.EmotionFragment;
import com.yc.apebusiness.chat.fragment.FunctionFragment;
import com.yc.apebusiness.chat.util.GlobalOnItemClickManagerUtils;
import com.yc.apebusiness.chat.widget.EmotionInputDetector;
import com.yc.apebusiness.chat.widget.NoScrollViewPager;
import com.yc.apebusiness.service.MessageService;
import com.yc.apebusiness.ui.adapter.ChatAdapter;
import com.yc.apebusiness.ui.customview.SoundImageView;
import com.yc.apebusiness.utils.MyActivityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    @BindView(R.id.voice_iv)
    ImageView mVoiceIv;
    @BindView(R.id.voice_tv)
    TextView mVoiceTv;
    @BindView(R.id.face_iv)
    ImageView mFaceIv;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.content_et_layout)
    LinearLayout mContentEtLayout;
    @BindView(R.id.emotion_layout)
    FrameLayout mEmotionLayout;

    /**
     * Holds Message wrappers in display order, oldest first. Index 0 is the anchor for loading
     * older history.
     */
    ChatAdapter mChatAdapter;
    /**
     * The conversation is used for sending; the Ext wrapper reads local history and sets read
     * state.
     */
    private TIMConversation mTimConversation;
    private TIMConversationExt mTIMConversationExt;
    private String mPeer;
    /**
     * A single player is shared by all voice rows, so a playing clip has to be stopped before
     * another starts.
     */
    AVPlayer mAVPlayer;

    private EmotionInputDetector mDetector;

    /**
     * Message of the most recently tapped row; player events mark it as playing or stopped.
     */
    private Message mCurrentMessage;
    /**
     * Message whose clip was last started. It is compared with mCurrentMessage so that a second
     * tap on a playing row only stops it.
     */
    private Message mPreMessage;
    private SoundImageView mCurrentSoundImageView;
    /**
     * Distance of the playing row from the list end (size - position), which stays valid when
     * older messages are inserted at the top.
     */
    private int mReversePosition;
    /**
     * True when the intent carried "notification"; this changes what a back press does.
     */
    private boolean mNotification;

    /**
     * Starts the chat with the peer id, title name and avatar URL as extras. "notification" is not
     * set here, so the activity reads it as false.
     */
    public static void toActivity(Context context, String peer, String nickName, String headUrl) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("peer", peer);
        intent.putExtra("nick_name", nickName);
        intent.putExtra("head_url", headUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化聊天组件
        initChatWidget();

        //初始化会话
        mPeer = getIntent().getStringExtra("peer");
        // Defaults to false when the extra is absent.
        mNotification = getIntent().getBooleanExtra("notification", false);
        mTimConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mPeer);
        mTIMConversationExt = new TIMConversationExt(mTimConversation);
        // The count is read before marking messages read and captured as final, so the success
        // callback reports exactly how many were cleared.
        final long unreadMessageNum = mTIMConversationExt.getUnreadMessageNum();
        if (unreadMessageNum != 0) {
            //将未读消息置为已读
            mTIMConversationExt.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Log.e("tag", code + desc);
                }

                @Override
                public void onSuccess() {
                    //通知已读消息数
                    EventBus.getDefault().post(new HasReadMessageEvent(unreadMessageNum));
                }
            });
        }

        String nickName = getIntent().getStringExtra("nick_name");
        String headUrl = getIntent().getStringExtra("head_url");
        mTitleTv.setText(nickName);

        //初始化列表
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The peer's avatar URL goes to the adapter.
        mChatAdapter = new ChatAdapter(headUrl);
        // Up-fetch makes the adapter fire the listener set below when the list reaches its top.
        mChatAdapter.setUpFetchEnable(true);
        mChatAdapter.bindToRecyclerView(mRecyclerview);
        mRecyclerview.setAdapter(mChatAdapter);

        mTIMConversationExt.getLocalMessage(15, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // The batch is reversed before appending, so the last item added, at size - 1, is
                // the row scrolled to; with 15 results that is index 14.
                Collections.reverse(timMessages);
                for (TIMMessage timMessage : timMessages) {
                    mChatAdapter.addData(new Message(timMessage));
                }
                mRecyclerview.scrollToPosition(timMessages.size() - 1);
            }
        });

        ChatActivity activity = this;
        // Runs when the user reaches the top. Item 0 is the oldest row shown, so the query asks
        // for up to 15 messages before it.
        mChatAdapter.setUpFetchListener(() -> {
            activity.mChatAdapter.setUpFetching(true);
            activity.mTIMConversationExt.getLocalMessage(15, activity.mChatAdapter.getItem(0).getTIMMessage(), new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    // The fetching flag is cleared on both error and success so that the adapter
                    // can fetch again.
                    activity.mChatAdapter.setUpFetching(false);
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    Collections.reverse(timMessages);
                    // After the reverse, inserting at 0, 1, 2 ... puts the batch above the
                    // existing rows in the same order as the first load. For example, three
                    // results land at indices 0-2 and the old first row moves to 3.
                    int index = 0;
                    for (TIMMessage timMessage : timMessages) {
                        activity.mChatAdapter.addData(index++, new Message(timMessage));
                    }
                    activity.mChatAdapter.setUpFetching(false);

                    //返回少于5条时，不再加载更多数据
                    if (timMessages.size() < 5) {
                        activity.mChatAdapter.setUpFetchEnable(false);
                    }
                }
            });
        });

        // Created here because setListener registers its event listener on it.
        mAVPlayer = new AVPlayer();
    }

    private void initChatWidget() {

        // Pager page 0 holds the emotion fragment and page 1 the function fragment. The detector
        // is given the content list, the input row and each input button, and it is asked again
        // later to hide panels and to handle back presses.
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        EmotionFragment emotionFragment = new EmotionFragment();
        FunctionFragment functionFragment = new FunctionFragment();
        fragmentArrayList.add(emotionFragment);
        fragmentArrayList.add(functionFragment);

        // The pager adapter serves the two fragments from the list, so its count is 2.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }
        });
        mViewpager.setCurrentItem(0);
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mRecyclerview)
                .bindToContentEtLayout(mContentEtLayout)
                .bindToEditText(mContentEt)
                .bindToEmotionButton(mFaceIv)
                .bindToAddButton(mAddIv)
                .bindToSendButton(mSendBtn)
                .bindToVoiceButton(mVoiceIv)
                .bindToVoiceText(mVoiceTv)
                .build();
        // Connects the shared item-click handler to the input field.
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mContentEt);
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void setListener() {
        ChatActivity activity = this;
        mBackIv.setOnClickListener(v -> {
            activity.finish();
        });

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // A drag on the list closes the emotion panel and the soft keyboard; settling
                    // and idle states are ignored.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    default:
                        break;
                }
            }
        });

        mAVPlayer.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int event, Bundle bundle) {
                switch (event) {
                    //开始播放
                    case OnPlayerEventListener.PLAYER_EVENT_ON_AUDIO_RENDER_START:
                        // Animates the tapped row's icon (400 is passed to start) and marks its
                        // message as playing.
                        mCurrentSoundImageView.start(400);
                        mCurrentMessage.setVoicePlay(true);
                        break;
                    //播放完成
                    case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                        // The row is found again from mReversePosition instead of reusing
                        // mCurrentSoundImageView, because older rows may have been inserted since
                        // the tap. For example, 20 rows tapped at 18 gives 2; after 15 rows are
                        // prepended, 35 - 2 = 33 is the same row. The view is null when that row
                        // has no view on screen.
                        SoundImageView soundImageView = (SoundImageView) mChatAdapter.getViewByPosition(mChatAdapter.getData().size() - mReversePosition, R.id.voice_iv);
                        if(null != soundImageView) {
                            soundImageView.stop();
                        }
                        mCurrentMessage.setVoicePlay(false);
                        break;
                }
            }
        });

        mChatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each child click records the row's message, even for views other than the voice
            // layout.
            mCurrentMessage = mChatAdapter.getData().get(position);
            TIMMessage timMessage = mCurrentMessage.getTIMMessage();

            switch (view.getId()) {
                case R.id.voice_layout:
                    mCurrentSoundImageView = (SoundImageView) view.findViewById(R.id.voice_iv);
                    // While a clip is still playing, its icon and flag are reset and the player is
                    // stopped and reset before anything new plays. Tapping the same row again ends
                    // here, so the second tap acts as a stop.
                    if (null != mPreMessage && mAVPlayer.isPlaying()) {
                        SoundImageView voiceSoundImageView = (SoundImageView) mChatAdapter.getViewByPosition(mChatAdapter.getData().size() - mReversePosition, R.id.voice_iv);
                        if(null != voiceSoundImageView) {
                            voiceSoundImageView.stop();
                        }
                        mPreMessage.setVoicePlay(false);
                        mAVPlayer.stop();
                        mAVPlayer.reset();
                        if (mPreMessage == mCurrentMessage) {
                            return;
                        }
                    }
                    // Stored as a distance from the end so that later lookups survive rows being
                    // inserted at the top.
                    mReversePosition = mChatAdapter.getData().size() - position;
                    mPreMessage = mCurrentMessage;

                    // The message of a voice row is read as a sound element at index 0.
                    TIMSoundElem timSoundElem = (TIMSoundElem) timMessage.getElement(0);
                    DataSource source = new DataSource();
                    // Your own messages play from the path stored in the element. The peer's
                    // messages are cached on external storage under ApeBusiness/Record, named by
                    // the sound's uuid.
                    if(timMessage.isSelf()){
                        //自己发送的消息
                        mCurrentSoundImageView.setSoundMode(2);
                        File file = new File(timSoundElem.getPath());
                        source.setData(file.getPath());
                        //判断文件是否存在
                        if (file.exists()) {
                            mAVPlayer.setDataSource(source);
                            mAVPlayer.start();
                        }else{
                            // When the file is missing it is first fetched into that path, and
                            // playback starts only in the success callback; on error nothing
                            // plays.
                            timSoundElem.getSoundToFile(file.getPath(), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    Log.e("tag", code + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    mAVPlayer.setDataSource(source);
                                    mAVPlayer.start();
                                }
                            });
                        }
                    }else{
                        //对方发送的消息
                        mCurrentSoundImageView.setSoundMode(1);
                        File file = new File(Environment.getExternalStorageDirectory() + "/ApeBusiness/Record/" + timSoundElem.getUuid());
                        source.setData(file.getPath());
                        //判断文件是否存在
                        if (file.exists()) {
                            mAVPlayer.setDataSource(source);
                            mAVPlayer.start();
                        }else {
                            timSoundElem.getSoundToFile(file.getPath(), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    Log.e("tag", code + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    mAVPlayer.setDataSource(source);
                                    mAVPlayer.start();
                                }
                            });
                        }
                    }
                    break;
                default:
                    break;
            }
        });

        mSendBtn.setOnClickListener((view) -> {
            // The text is read before the field is cleared, and the field is emptied even when
            // adding the element fails below.
            final String str = mContentEt.getText().toString();
            mContentEt.getText().clear();
            final TIMMessage timMessage = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(str);
            // A non-zero result from addElement drops the message without sending it.
            if (timMessage.addElement(elem) != 0) {
                return;
            }
            sendMessage(timMessage);
        });
    }

    /**
     * The message appears in the list at once, before the server confirms it. Only a successful
     * send posts RefreshMessageEvent, which carries the message returned by the SDK.
     */
    private void sendMessage(TIMMessage timMessage) {
        mChatAdapter.addData(new Message(timMessage));
        mRecyclerview.scrollToPosition(mChatAdapter.getData().size() - 1);
        mTimConversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                EventBus.getDefault().post(new RefreshMessageEvent(timMessage));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the message notification each time the chat becomes visible again.
        NotificationManagerCompat.from(this).cancel(MessageService.NOTIFY_ID);
    }

    /**
     * Messages posted as SendMessageEvent take the same path as typed text.
     */
    @Subscribe
    public void sendMessage(SendMessageEvent sendMessageEvent) {
        sendMessage(sendMessageEvent.getTIMMessage());
    }

    @Subscribe
    public void c2cMessageEvent(C2CMessageEvent c2cMessageEvent) {
        // Messages from other conversations are ignored here.
        Log.e("tag", "c2cMessageEvent");
        TIMMessage timMessage = c2cMessageEvent.getTIMMessage();
        TIMConversation timConversation = timMessage.getConversation();
        // Only messages from this chat's peer are shown and marked read, up to and including this
        // one. A read count of 1 is posted for every message from this peer.
        if (timConversation.getPeer().equals(mPeer)) {
            TIMConversationExt timConversationExt = new TIMConversationExt(timConversation);
            //将这条消息的所有消息置为已读
            timConversationExt.setReadMessage(timMessage, null);
            mChatAdapter.addData(new Message(timMessage));
            mRecyclerview.scrollToPosition(mChatAdapter.getData().size() - 1);
            EventBus.getDefault().post(new HasReadMessageEvent(1L));
        }
    }

    @Override
    public void onBackPressed() {
        // The detector gets the back press first, and navigation happens only when it does not
        // consume it. If the chat was opened from a notification and this is the only tracked
        // activity, MainActivity is requested through toActivity before this screen is left.
        if (!mDetector.interceptBackPress()) {
            if(mNotification){
                if(MyActivityManager.getInstance().getActivityMap().size() > 1) {
                    super.onBackPressed();
                }else{
                    toActivity(MainActivity.class);
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("tag", "onDestroy");
        // Releases the shared player when the screen is destroyed.
        mAVPlayer.destroy();
    }
}
