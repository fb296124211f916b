package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CopyRightPublishCopyRightInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose view fields are filled in; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private CopyRightPublishCopyRightInfoFragment target;

  /**
   * Runs on the main thread, as annotated. source must contain every id used below; if an id is
   * missing or its view has the wrong class, the lookup throws, and the quoted field name in the
   * message shows which one failed.
   */
  @UiThread
  public CopyRightPublishCopyRightInfoFragment_ViewBinding(
      CopyRightPublishCopyRightInfoFragment target, View source) {
    this.target = target;

    target.mBaseInfoTag = Utils.findRequiredViewAsType(source, R.id.base_info_tag, "field 'mBaseInfoTag'", TextView.class);
    target.mCopyRightReservedTv = Utils.findRequiredViewAsType(source, R.id.copy_right_reserved_tv, "field 'mCopyRightReservedTv'", TextView.class);
    target.mCopyRightReservedLayout = Utils.findRequiredViewAsType(source, R.id.copy_right_reserved_layout, "field 'mCopyRightReservedLayout'", LinearLayout.class);
    target.mCopyRightOwnerEt = Utils.findRequiredViewAsType(source, R.id.copy_right_owner_et, "field 'mCopyRightOwnerEt'", EditText.class);
    target.mCopyRightTypeTv = Utils.findRequiredViewAsType(source, R.id.copy_right_type_tv, "field 'mCopyRightTypeTv'", TextView.class);
    target.mCopyRightTypeLayout = Utils.findRequiredViewAsType(source, R.id.copy_right_type_layout, "field 'mCopyRightTypeLayout'", LinearLayout.class);
    target.mPartnerEt = Utils.findRequiredViewAsType(source, R.id.partner_et, "field 'mPartnerEt'", EditText.class);
    target.mPartnerLayout = Utils.findRequiredViewAsType(source, R.id.partner_layout, "field 'mPartnerLayout'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'mRemarkLayout'", LinearLayout.class);
    target.mCopyrightDeclareTv = Utils.findRequiredViewAsType(source, R.id.copyright_declare_tv, "field 'mCopyrightDeclareTv'", TextView.class);
    target.mCopyrightDeclareLayout = Utils.findRequiredViewAsType(source, R.id.copyright_declare_layout, "field 'mCopyrightDeclareLayout'", LinearLayout.class);
    target.mBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.base_info_layout, "field 'mBaseInfoLayout'", LinearLayout.class);
    target.mOptionalInfoTag = Utils.findRequiredViewAsType(source, R.id.optional_info_tag, "field 'mOptionalInfoTag'", TextView.class);
    // Only the reference is stored here; this class attaches no adapter or layout manager to
    // either list.
    target.mAuthRecyclerView = Utils.findRequiredViewAsType(source, R.id.auth_recycler_view, "field 'mAuthRecyclerView'", RecyclerView.class);
    target.mFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'mFileRecyclerView'", RecyclerView.class);
    target.mFileIv = Utils.findRequiredViewAsType(source, R.id.file_iv, "field 'mFileIv'", ImageView.class);
    target.mFileTv = Utils.findRequiredViewAsType(source, R.id.file_tv, "field 'mFileTv'", TextView.class);
    // The file area is the one container typed as ConstraintLayout rather than LinearLayout; the
    // declared type must match the layout or the cast fails.
    target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFileLayout'", ConstraintLayout.class);
    target.mCopyrightFileLayout = Utils.findRequiredViewAsType(source, R.id.copyright_file_layout, "field 'mCopyrightFileLayout'", LinearLayout.class);
    target.mOptionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.optional_info_layout, "field 'mOptionalInfoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightPublishCopyRightInfoFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referencing the fragment.
    this.target = null;

    // Nulling every field releases the views, so the fragment does not keep a destroyed view
    // hierarchy alive; any later use of these fields will find null.
    target.mBaseInfoTag = null;
    target.mCopyRightReservedTv = null;
    target.mCopyRightReservedLayout = null;
    target.mCopyRightOwnerEt = null;
    target.mCopyRightTypeTv = null;
    target.mCopyRightTypeLayout = null;
    target.mPartnerEt = null;
    target.mPartnerLayout = null;
    target.mRemarkTv = null;
    target.mRemarkLayout = null;
    target.mCopyrightDeclareTv = null;
    target.mCopyrightDeclareLayout = null;
    target.mBaseInfoLayout = null;
    target.mOptionalInfoTag = null;
    target.mAuthRecyclerView = null;
    target.mFileRecyclerView = null;
    target.mFileIv = null;
    target.mFileTv = null;
    target.mFileLayout = null;
    target.mCopyrightFileLayout = null;
    target.mOptionalInfoLayout = null;
  }
}
