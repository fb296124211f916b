/*
 * Looks up twelve chat-screen views by id, casts each one to its field's type and stores it on the
 * chat activity. unbind reverses this by nulling every field. Binding must happen after the layout
 * is set, and unbind can run only once per binding.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.chat.widget.NoScrollViewPager;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, which covers all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The quoted field name is the description passed with each lookup, and it is used when
    // reporting a view that is missing or has another type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'mAddIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'mSendBtn'", Button.class);
    // This voice_iv is looked up from the activity root. List rows reuse the same id, and the
    // activity reads those per row through the adapter instead.
    target.mVoiceIv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'mVoiceIv'", ImageView.class);
    target.mVoiceTv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'mVoiceTv'", TextView.class);
    target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", FrameLayout.class);
    target.mContentEtLayout = Utils.findRequiredViewAsType(source, R.id.content_et_layout, "field 'mContentEtLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A null target means unbind has already run, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.mBackIv = null;
    target.mAddIv = null;
    target.mTitleTv = null;
    target.mRecyclerview = null;
    target.mContentEt = null;
    target.mSendBtn = null;
    target.mVoiceIv = null;
    target.mVoiceTv = null;
    target.mFaceIv = null;
    target.mViewpager = null;
    target.mEmotionLayout = null;
    target.mContentEtLayout = null;
  }
}
