/*
 * Fills the view fields of a CustomizedDetailsActivity by looking up each view by id under a root
 * view, and later sets those same fields back to null. Building the object does all the lookups at
 * once; the one-argument constructor uses the activity's window decor view as the root and passes
 * it to the two-argument constructor. unbind may run once per instance; it nulls every field it
 * set, and a second call throws. The activity's fields are assigned directly, so they must be
 * visible from this package.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;

public class CustomizedDetailsActivity_ViewBinding implements Unbinder {
   /**
    * Holds the bound activity until unbind; null here means the bindings have been cleared.
    */
   private CustomizedDetailsActivity target;

   @UiThread
   public CustomizedDetailsActivity_ViewBinding(CustomizedDetailsActivity activity) {
      // The lookups search the whole window under the decor view, so this must run after the
      // activity's content view is set, or the required lookups fail.
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public CustomizedDetailsActivity_ViewBinding(CustomizedDetailsActivity target, View view) {
      // The target is stored first so that unbind can later reach the same activity.
      this.target = target;
      // Each lookup throws if the id is missing under the root or the view is not of the given
      // class; the quoted text names the field in that error.
      target.mBackIv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
      target.mCollectionIv = Utils.findRequiredViewAsType(view, R.id.collection_iv, "field 'mCollectionIv'", ImageView.class);
      target.mNameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'mNameTv'", TextView.class);
      target.mBudgetTv = Utils.findRequiredViewAsType(view, R.id.budget_tv, "field 'mBudgetTv'", TextView.class);
      target.mCategoryTv = Utils.findRequiredViewAsType(view, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
      // Custom view types such as ItemLayout are checked by class the same way as the platform
      // widgets.
      target.mTypeLayout = Utils.findRequiredViewAsType(view, R.id.type_layout, "field 'mTypeLayout'", ItemLayout.class);
      target.mTimeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
      target.mPostedTv = Utils.findRequiredViewAsType(view, R.id.posted_tv, "field 'mPostedTv'", TextView.class);
      target.mDeliveryTv = Utils.findRequiredViewAsType(view, R.id.delivery_tv, "field 'mDeliveryTv'", TextView.class);
      target.mViewAllLayout = Utils.findRequiredViewAsType(view, R.id.view_all_layout, "field 'mViewAllLayout'", ItemLayout.class);
      target.mCompletedTimeTv = Utils.findRequiredViewAsType(view, R.id.completed_time_tv, "field 'mCompletedTimeTv'", TextView.class);
      target.mRequireDetailsTv = Utils.findRequiredViewAsType(view, R.id.require_details_tv, "field 'mRequireDetailsTv'", TextView.class);
      target.mFileNameTv = Utils.findRequiredViewAsType(view, R.id.file_name, "field 'mFileNameTv'", TextView.class);
      target.mFileSizeTv = Utils.findRequiredViewAsType(view, R.id.file_size_tv, "field 'mFileSizeTv'", TextView.class);
      target.mDeliveryRecyclerview = Utils.findRequiredViewAsType(view, R.id.delivery_recyclerview, "field 'mDeliveryRecyclerview'", RecyclerView.class);
      target.mCustomizedRecyclerview = Utils.findRequiredViewAsType(view, R.id.demand_push_recyclerview, "field 'mCustomizedRecyclerview'", RecyclerView.class);
      target.mImmediatelyDeliveryLayout = Utils.findRequiredViewAsType(view, R.id.immediately_delivery_layout, "field 'mImmediatelyDeliveryLayout'", ConstraintLayout.class);
      target.mBottomLayout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'mBottomLayout'", ConstraintLayout.class);
      target.mChatLayout = Utils.findRequiredViewAsType(view, R.id.chat_layout, "field 'mChatLayout'", ConstraintLayout.class);
      target.mChatWithBidderLayout = Utils.findRequiredViewAsType(view, R.id.chat_with_bidder_layout, "field 'mChatWithBidderLayout'", ItemLayout.class);
      target.mVideoFullScreenContainer = Utils.findRequiredViewAsType(view, R.id.video_fullscreen_container, "field 'mVideoFullScreenContainer'", FrameLayout.class);
      target.mDownloadButton = Utils.findRequiredViewAsType(view, R.id.download_btn, "field 'mDownloadButton'", DownloadButton.class);
      target.mStatusView = Utils.findRequiredViewAsType(view, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // A local copy is taken because the field is cleared before the views are released, and the
      // copy still reaches the activity.
      CustomizedDetailsActivity target = this.target;
      // Clearing the field first means a second call to unbind takes the else branch.
      if(this.target != null) {
         this.target = null;
         // Each field set in the constructor is set to null here, so the activity no longer refers
         // to those views after unbinding.
         target.mBackIv = null;
         target.mCollectionIv = null;
         target.mNameTv = null;
         target.mBudgetTv = null;
         target.mCategoryTv = null;
         target.mTypeLayout = null;
         target.mTimeTv = null;
         target.mPostedTv = null;
         target.mDeliveryTv = null;
         target.mViewAllLayout = null;
         target.mCompletedTimeTv = null;
         target.mRequireDetailsTv = null;
         target.mFileNameTv = null;
         target.mFileSizeTv = null;
         target.mDeliveryRecyclerview = null;
         target.mCustomizedRecyclerview = null;
         target.mImmediatelyDeliveryLayout = null;
         target.mBottomLayout = null;
         target.mChatLayout = null;
         target.mChatWithBidderLayout = null;
         target.mVideoFullScreenContainer = null;
         target.mDownloadButton = null;
         target.mStatusView = null;
      } else {
         // Reached when unbind is called again on the same instance, because the first call
         // already cleared the target.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
