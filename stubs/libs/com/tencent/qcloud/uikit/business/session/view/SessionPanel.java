/* Replacement (stubs/) for Tencent TUIKit's SessionPanel: written from this app's calls; a list built in code over the IM replacement's conversations. */
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The session list: per peer its face, name, last message, its time and the unread count, the most
 * recent first. It follows the IM conversations while attached, once initDefault has run.
 */
public class SessionPanel extends LinearLayout {

    private final RecyclerView mList;
    private final TextView mEmpty;
    private final List<SessionInfo> mSessions = new ArrayList<>();
    private final Set<String> mAsked = new HashSet<>();
    private final Runnable mRefresh = this::refresh;
    private SessionClickListener mClick;
    private boolean mReady;

    public SessionPanel(Context context) {
        this(context, null);
    }

    public SessionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SessionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mEmpty = new TextView(context);
        mEmpty.setText("暂无会话");
        mEmpty.setGravity(Gravity.CENTER);
        mEmpty.setPadding(0, dp(48), 0, dp(48));
        mEmpty.setTextColor(Color.GRAY);
        addView(mEmpty, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mList = new RecyclerView(context);
        mList.setLayoutManager(new LinearLayoutManager(context));
        addView(mList, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void initDefault() {
        mList.setAdapter(new Adapter());
        mReady = true;
        TIMManager.getInstance().addRefreshListener(mRefresh);
        refresh();
    }

    /**
     * Called with the tapped session.
     */
    public void setSessionClick(SessionClickListener listener) {
        mClick = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mReady) {
            TIMManager.getInstance().addRefreshListener(mRefresh);
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TIMManager.getInstance().removeRefreshListener(mRefresh);
    }

    private void refresh() {
        mSessions.clear();
        mSessions.addAll(SessionManager.getInstance().getSessions());
        mEmpty.setVisibility(mSessions.isEmpty() ? VISIBLE : GONE);
        mList.getAdapter().notifyDataSetChanged();
        List<String> missing = new ArrayList<>();
        for (SessionInfo s : mSessions) {
            if (TIMFriendshipManager.getInstance().queryUserProfile(s.getPeer()) == null && mAsked.add(s.getPeer())) {
                missing.add(s.getPeer());
            }
        }
        if (!missing.isEmpty()) {
            TIMFriendshipManager.getInstance().getUsersProfile(missing, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int code, String desc) {
                    mAsked.removeAll(missing);
                }

                @Override
                public void onSuccess(List<TIMUserProfile> profiles) {
                    refresh();
                }
            });
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String time(long seconds) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000);
        String pattern = now.get(Calendar.YEAR) != then.get(Calendar.YEAR) ? "yyyy-MM-dd"
                : now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) ? "MM-dd" : "HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(then.getTime());
    }

    private static TextView text(Context context, float sp, int color) {
        TextView t = new TextView(context);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setSingleLine();
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    /**
     * Gets the tapped session.
     */
    public interface SessionClickListener {
        void onSessionClick(SessionInfo session);
    }

    private class Holder extends RecyclerView.ViewHolder {
        final ImageView face;
        final TextView name;
        final TextView time;
        final TextView message;
        final TextView unread;

        Holder(Context context, LinearLayout row) {
            super(row);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            face = new ImageView(context);
            face.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(Color.LTGRAY);
            placeholder.setCornerRadius(dp(6));
            face.setBackground(placeholder);
            row.addView(face, dp(46), dp(46));
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            LayoutParams columnParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            columnParams.leftMargin = dp(12);
            row.addView(column, columnParams);
            LinearLayout top = new LinearLayout(context);
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            column.addView(top);
            column.addView(bottom);
            name = text(context, 16, Color.BLACK);
            top.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            time = text(context, 12, Color.GRAY);
            top.addView(time);
            message = text(context, 14, Color.GRAY);
            bottom.addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            unread = text(context, 11, Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(18));
            unread.setPadding(dp(5), 0, dp(5), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(dp(9));
            unread.setBackground(badge);
            bottom.addView(unread, LayoutParams.WRAP_CONTENT, dp(18));
            row.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mClick != null && position >= 0 && position < mSessions.size()) {
                    mClick.onSessionClick(mSessions.get(position));
                }
            });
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
            SessionInfo s = mSessions.get(position);
            holder.name.setText(s.getTitle());
            holder.time.setText(time(s.getLastMessageTime()));
            holder.message.setText(s.getLastMessage());
            holder.unread.setText(s.getUnRead() > 99 ? "99+" : String.valueOf(s.getUnRead()));
            holder.unread.setVisibility(s.getUnRead() > 0 ? VISIBLE : GONE);
            if (TextUtils.isEmpty(s.getIconUrl())) {
                Glide.with(getContext()).clear(holder.face);
            } else {
                Glide.with(getContext()).load(s.getIconUrl()).into(holder.face);
            }
        }

        @Override
        public int getItemCount() {
            return mSessions.size();
        }
    }
}
