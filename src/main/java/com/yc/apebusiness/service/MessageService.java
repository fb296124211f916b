package com.yc.apebusiness.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.GlideApp;
import com.yc.apebusiness.chat.event.C2CMessageEvent;
import com.yc.apebusiness.chat.event.UnReadMessageNumEvent;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.activity.ChatActivity;
import com.yc.apebusiness.utils.MyActivityManager;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A started service that listens for incoming IM messages. It counts unread one-to-one messages
 * and raises a notification unless MainActivity or ChatActivity is in the foreground. Every
 * notification uses NOTIFY_ID, so a new one replaces the previous one.
 */
public class MessageService extends Service {

    public static final int NOTIFY_ID = 32;
    NotificationCompat.Builder mBuilder;
    SimpleTarget<Bitmap> mTarget;

    private NotificationManagerCompat mNotificationManagerCompat;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManagerCompat = NotificationManagerCompat.from(this);

        //android 8.0需要先注册一个channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //IMPORTANCE_HIGH -> 通知重要性 会发出响声 弹出通知
            NotificationChannel channel = new NotificationChannel("message_channel_id", "聊天消息通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        // One builder is shared by all messages; each message overwrites title, text, ticker,
        // intent and icon. The channel id must match the channel registered above. Defaults -1
        // turns on all defaults: sound, vibration and lights.
        mBuilder = new NotificationCompat.Builder(this, "message_channel_id")
                .setSmallIcon(R.mipmap.logo6)
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // The notification is posted only once the avatar bitmap has loaded; nothing here posts it
        // if the load fails.
        mTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mBuilder.setLargeIcon(resource);
                mNotificationManagerCompat.notify(NOTIFY_ID, mBuilder.build());
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Kept because inside the anonymous callback below, "this" is the callback, not the
        // service.
        MessageService service = this;
        // A new listener is added on every start command, not only the first.
        TIMManager.getInstance().addMessageListener(list -> {
            for (TIMMessage message : list) {
                switch (message.getConversation().getType()) {
                    case C2C:
                        TIMMessageExt ext = new TIMMessageExt(message);
                        // Only unread messages from the peer count; the user's own messages are
                        // skipped.
                        if (!ext.isRead() && !message.isSelf()) {
                            Constants.MESSAGE_UNREAD_NUM++;
                            EventBus.getDefault().post(new UnReadMessageNumEvent());
                        }

                        // Open screens get the message over EventBus. When no activity is tracked,
                        // this step is skipped and a notification always follows.
                        if (MyActivityManager.getInstance().getActivityMap().size() > 0) {
                            EventBus.getDefault().post(new C2CMessageEvent(message));
                            //获取当前在栈顶的Activity类名
                            String activityName = MyActivityManager.getInstance().getCurrentActivity().getClass().getSimpleName();
                            Activity stopActivity = MyActivityManager.getInstance().getCurrentStopActivity();
                            String stopActivityName = null;
                            if (stopActivity != null) {
                                stopActivityName = stopActivity.getClass().getSimpleName();
                            }

                            // && binds tighter than ||: a match means the top activity is one of
                            // the two screens and is not the stopped one. The break exits the
                            // switch only, so this message gets no notification and the loop moves
                            // on to the next one.
                            if ("MainActivity".equals(activityName) && !"MainActivity".equals(stopActivityName)
                                    || "ChatActivity".equals(activityName) && !"ChatActivity".equals(stopActivityName)) {
                                //栈顶的Activity正显示在前台，不发通知
                                break;
                            }
                        }

                        // Text elements are copied as they are, images and voice become tags, and
                        // other element types add nothing, so the text can be empty.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < message.getElementCount(); i++) {
                            TIMElem elem = message.getElement(i);
                            TIMElemType type = elem.getType();
                            switch (type) {
                                case Text:
                                    TIMTextElem textElem = (TIMTextElem) elem;
                                    builder.append(textElem.getText());
                                    break;
                                case Image:
                                    builder.append("[图片]");
                                    break;
                                case Sound:
                                    builder.append("[语音]");
                                    break;
                            }
                        }

                        // The profile arrives asynchronously. If it fails, no notification is
                        // shown. The success path assumes at least one profile is returned.
                        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(message.getConversation().getPeer()), new TIMValueCallBack<List<TIMUserProfile>>() {
                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                TIMUserProfile userProfile = timUserProfiles.get(0);
                                mBuilder.setContentTitle(userProfile.getNickName());
                                mBuilder.setContentText(builder.toString());

                                mBuilder.setTicker(userProfile.getNickName() + "：" + builder.toString());
                                Intent intent = new Intent(service, ChatActivity.class);
                                intent.putExtra("peer", message.getConversation().getPeer());
                                intent.putExtra("nick_name", userProfile.getNickName());
                                intent.putExtra("head_url", userProfile.getFaceUrl());
                                intent.putExtra("notification", true);
                                // A Service context can only start an activity with NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);
                                mBuilder.setContentIntent(pendingIntent);
                                // Uses the application context so the image load is not tied to an
                                // activity lifecycle.
                                GlideApp.with(getApplicationContext())
                                        .asBitmap()
                                        .apply(new RequestOptions().circleCrop())
                                        .load(userProfile.getFaceUrl())
                                        .into(mTarget);
                            }
                        });
                        break;
                }
            }
            return false;
        });

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
