/*
 * Shows the contributions sent to a customization request, with a layout per contribution type: 0
 * and 4 share the article layout, 5 uses audio and 6 video. convert fills the shop header and
 * date, picks the action view from the contribution state and the current ids in Constants, then
 * binds the part that belongs to the row's type. The public helpers take a view from these rows:
 * notifySoundImage toggles the audio play look, getVideoContainer and setAlbumVisible reach video
 * views by child index, and getSelfContributionPosition returns the row recorded while binding.
 */
package com.yc.apebusiness.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.ui.customview.SoundImageView;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.io.File;
import java.util.List;

public class ContributionAdapter extends BaseMultiItemQuickAdapter<Contribution.DataBean.ContributionsBean, BaseViewHolder> {

    /**
     * Adapter position of the most recently bound row in state 40 whose author is the current
     * author while the user is not the employer; it stays 0 until such a row is bound.
     */
    private int mSelfPosition;

    public ContributionAdapter(@Nullable List<Contribution.DataBean.ContributionsBean> data) {
        super(data);
        addItemType(0, R.layout.adapter_customized_contribution_article);
        addItemType(4, R.layout.adapter_customized_contribution_article);
        addItemType(5, R.layout.adapter_customized_contribution_audio);
        addItemType(6, R.layout.adapter_customized_contribution_video);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Contribution.DataBean.ContributionsBean item) {

        ImageView headIv = (ImageView)helper.getView(R.id.head_iv);
        if (item.getShop_logo_image_url() != null){
            CommonUtil.glideImage(headIv, item.getShop_logo_image_url().getSmall_file_url());
        }else {
            CommonUtil.glideImage(headIv, "");
        }

        helper.setText(R.id.name_tv, item.getShop_name())
                .setText(R.id.date_tv, TimeUtil.getFriendlyDate(item.getContribute_time()));

        TextView deleteTv = (TextView) helper.getView(R.id.delete_tv);
        ImageView bidderIv = (ImageView)helper.getView(R.id.bidder_iv);

        // Hidden first because recycled holders keep their old visibility; only the author branch
        // of state 40 turns the marker back on.
        helper.setVisible(R.id.my_contribution_tv, false);

        switch (item.getState()){
            case 40:
                // Both checks compare ids on the item with the current user and author ids held in
                // Constants; the employer check wins when both match.
                boolean isEmployer = item.getEmployer_user_id() == Constants.UID;
                boolean isAuthor = item.getAuthor_id() == Constants.AUTHOR_ID;
                if (isEmployer){
                    deleteTv.setText("选TA合作");
                    deleteTv.setVisibility(View.VISIBLE);
                }else {
                    if (isAuthor) {
                        mSelfPosition = helper.getAdapterPosition();
                        deleteTv.setText("删除");
                        deleteTv.setVisibility(View.VISIBLE);
                    } else {
                        deleteTv.setVisibility(View.GONE);
                    }
                    //我参与投稿的标识
                    helper.setVisible(R.id.my_contribution_tv, isAuthor);

                }
                bidderIv.setVisibility(View.GONE);

                // Only state 40 registers delete_tv for child clicks, so the host receives taps on
                // it under either label.
                helper.addOnClickListener(R.id.delete_tv);
                break;
            // States 41 to 43 show the bidder icon and hide the action; 44 hides both; any other
            // state sets neither view.
            case 41:
            case 42:
            case 43:
                deleteTv.setVisibility(View.GONE);
                bidderIv.setVisibility(View.VISIBLE);
                break;
            case 44:
                deleteTv.setVisibility(View.GONE);
                bidderIv.setVisibility(View.GONE);
                break;
        }

        ExpandableTextView contentTv = (ExpandableTextView)helper.getView(R.id.content_tv);

        contentTv.setContent(item.getAuthor_message());

        // Only links of LINK_TYPE are opened, through an ACTION_VIEW intent that parses the tapped
        // text as a URI; other link types are ignored.
        contentTv.setLinkClickListener((type, content, selfContent) -> {
            if(type.equals(LinkType.LINK_TYPE)){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(content));
                ContributionAdapter.this.mContext.startActivity(intent);
            }
        });

        // Type 0 binds no file views; 4 shows file name, size and download state, 5 the voice
        // length, 6 the video thumbnail.
        switch (helper.getItemViewType()){
            case 4:
                helper.setText(R.id.file_name_tv, item.getContribution_file().getFile_name())
                        .setText(R.id.file_size_tv, Formatter.formatFileSize(mContext, item.getContribution_file().getFile_size()));

                // Download status is looked up by file name under LOCAL_FILE_PATH, so two
                // contributions with the same file name share one status. An existing file sets
                // STATE_FINISH. Otherwise the button shows "下载" with STATE_NORMAL.
                File file = new File(Constants.LOCAL_FILE_PATH + item.getContribution_file().getFile_name());

                DownloadButton downloadBtn = (DownloadButton) helper.getView(R.id.download_btn);

                if (file.exists()){
                    downloadBtn.setState(DownloadButton.STATE_FINISH);
                }else {
                    downloadBtn.setCurrentText("下载");
                    downloadBtn.setState(DownloadButton.STATE_NORMAL);
                }


                helper.addOnClickListener(R.id.download_btn);
                break;
            case 5:
                helper.setText(R.id.length_tv, TimeUtil.getVoiceFormatTime(item.getContribution_file().getFile_length()));

                helper.addOnClickListener(R.id.sound_layout);

                // Audio and video rows also register head_iv, so avatar taps reach the host only
                // for these two types.
                helper.addOnClickListener(R.id.head_iv);

                break;
            case 6:
                ImageView albumIv = (ImageView)helper.getView(R.id.album_iv);
                // With no thumbnail nothing is loaded, and album_iv is cleared.
                if (item.getThumbnail_file() != null){
                    Glide.with(mContext)
                            .load(item.getThumbnail_file().getMedium_file_url())
                            .apply(new RequestOptions().centerCrop())
                            .into(albumIv);
                }else {
                    Glide.with(mContext).clear(albumIv);
                    albumIv.setImageDrawable(null);
                }


                helper.addOnClickListener(R.id.play_iv);

                helper.addOnClickListener(R.id.head_iv);
                break;
        }

    }

    /**
     * 投稿修改播放状态
     */
    public void notifySoundImage(View view, boolean isPlay){
        // Expects a ViewGroup whose first child is the SoundImageView and second the state
        // TextView; getChildAt returns null for a missing index, which the check below turns into
        // a no-op.
        ViewGroup viewGroup = (ViewGroup) view;
        SoundImageView soundImageView = (SoundImageView) viewGroup.getChildAt(0);
        TextView stateTv = (TextView)viewGroup.getChildAt(1);
        if (soundImageView == null || stateTv == null) return;

        if (isPlay){
            soundImageView.start(400);
            stateTv.setText("点击停止");
        }else {
            stateTv.setText("点击收听");
            soundImageView.stop();
        }

    }

    /**
     * 视频
     */
    public ViewGroup getVideoContainer(View view){
        // Returns the first child of the given view's parent, cast to ViewGroup, so that child
        // must itself be a ViewGroup or the cast throws.
        return (ViewGroup)((ViewGroup)view.getParent()).getChildAt(0);
    }

    /**
     * Shows or hides the given view together with its sibling at index 1 of the parent, which must
     * be an ImageView; nothing changes if that index is empty.
     */
    public void setAlbumVisible(View view, boolean isVisible){
        ViewGroup relativeLayout = (ViewGroup)view.getParent();
        ImageView albumIv = (ImageView)relativeLayout.getChildAt(1);
        if (albumIv != null){
            albumIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public int getSelfContributionPosition(){
        return mSelfPosition;
    }

}
