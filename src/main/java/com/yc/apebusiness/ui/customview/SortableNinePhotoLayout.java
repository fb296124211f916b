/*
 * Shows a list of image paths as a three-column grid of square cells. While there are fewer images
 * than the maximum, the grid ends with an add cell. mData is the one list shared by the adapter,
 * the drag callback and the listener: delete removes from it, drag reorders it in place, and every
 * listener call passes the live list. The constructor wires up the grid manager, the adapter and
 * the touch helper, so addData can be called right after construction.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 九宫格图片：三列方格，末尾是“添加”格（满了就不显示），每张图右上角可删除，长按拖动排序
 */
public class SortableNinePhotoLayout extends RecyclerView {

    private static final int SPAN_COUNT = 3;

    /**
     * Final, so getData() and every callback hand out this same instance; anyone who edits it
     * directly must notify the adapter.
     */
    private final ArrayList<String> mData = new ArrayList<>();
    /**
     * The add cell disappears once the list holds this many entries.
     */
    private int mMaxItemCount = 9;
    private NinePhotoLayoutListener mListener;

    public SortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public SortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Turning nested scrolling off lets an enclosing scroll container do the scrolling instead
        // of this grid.
        setNestedScrollingEnabled(false);
        setAdapter(new PhotoAdapter());
        // DragCallback returns zero swipe flags, so this helper only adds long-press drag
        // reordering.
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
    }

    public void setNinePhotoLayoutListener(NinePhotoLayoutListener listener) {
        mListener = listener;
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    /**
     * 图片路径或网址，按显示顺序
     */
    public ArrayList<String> getData() {
        // Returns the live list, not a copy; edits made through it bypass the adapter.
        return mData;
    }

    /**
     * 追加到末尾，超出最大张数的部分丢掉
     */
    public void addData(ArrayList<String> data) {
        // Example with the default maximum of 9: 7 images plus 4 incoming adds only 2, then the
        // loop stops. When the list is already full, nothing is added.
        for (String model : data) {
            if (mData.size() >= mMaxItemCount) {
                break;
            }
            mData.add(model);
        }
        // Uses a full refresh because adding both changes the image count and may remove the add
        // cell.
        getAdapter().notifyDataSetChanged();
    }

    public interface NinePhotoLayoutListener {
        void onClickAddNinePhotoItem(int position, ArrayList<String> models);

        void onClickNinePhotoItem(int position, ArrayList<String> models);

        void onDeletePhotoItem(int position, String model);

        void onMoveStartItem(int position, ArrayList<String> models);
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Example with maximum 9: 5 images give 6 items, the last being the add cell; 9 images
            // give 9 items and no add cell.
            return mData.size() < mMaxItemCount ? mData.size() + 1 : mData.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int gap = DensityUtil.dip2px(context, 4);
            // Passing the width spec as the height spec makes each cell exactly as tall as its
            // column is wide.
            FrameLayout cell = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // 方格：高等于宽
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            cell.setPadding(gap, gap, gap, gap);
            // Inside a RecyclerView subclass, LayoutParams resolves to RecyclerView.LayoutParams,
            // which the grid manager expects on its items.
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBg));
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            cell.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Child 0 is the image and child 1 is the text, in the order onCreateViewHolder adds
            // them; binding depends on that order.
            ViewGroup cell = (ViewGroup) holder.itemView;
            ImageView imageView = (ImageView) cell.getChildAt(0);
            TextView textView = (TextView) cell.getChildAt(1);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
            // Only the add cell can sit at index mData.size(), because getItemCount adds that
            // extra item only while the list is below the maximum.
            if (position == mData.size()) {
                // 添加格：居中的“+”
                imageView.setImageDrawable(null);
                textView.setText("+");
                textView.setTextSize(32);
                params.gravity = Gravity.CENTER;
                // Holders are recycled between the add cell and image cells, so each branch resets
                // the image, text size, gravity and listeners the other branch set.
                textView.setOnClickListener(null);
                // setOnClickListener leaves the view clickable even with a null listener; clearing
                // that lets a tap on the "+" reach the cell's listener.
                textView.setClickable(false);
                cell.setOnClickListener(v -> {
                    if (mListener != null) {
                        // The position is read at click time, since dragging or deleting may have
                        // moved the item after it was bound.
                        mListener.onClickAddNinePhotoItem(holder.getAdapterPosition(), mData);
                    }
                });
            } else {
                CommonUtil.glideImage(imageView, mData.get(position));
                textView.setText("✕");
                textView.setTextSize(14);
                params.gravity = Gravity.END | Gravity.TOP;
                textView.setOnClickListener(v -> {
                    // getAdapterPosition can be -1 while an update is pending, and the index can
                    // be stale. The range check ignores such taps instead of throwing.
                    int index = holder.getAdapterPosition();
                    if (index < 0 || index >= mData.size()) {
                        return;
                    }
                    String model = mData.remove(index);
                    // Uses a full refresh because the add cell may reappear once the list drops
                    // below the maximum.
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onDeletePhotoItem(index, model);
                    }
                });
                cell.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClickNinePhotoItem(holder.getAdapterPosition(), mData);
                    }
                });
            }
            // The gravity was changed on the existing params object; setting it back makes the new
            // gravity take effect in layout.
            textView.setLayoutParams(params);
        }
    }

    /**
     * 长按图片拖动换位；“添加”格不参与
     */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            // Zero movement flags make the add cell impossible to pick up.
            if (viewHolder.getAdapterPosition() >= mData.size()) {
                return 0;
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // Refusing a target at or past mData.size() keeps the add cell last.
            if (toPosition >= mData.size()) {
                return false;
            }
            // Example: [a,b,c] moving 0 to 2 removes a to give [b,c], then inserts at 2 to give
            // [b,c,a].
            mData.add(toPosition, mData.remove(fromPosition));
            // Reports just this move, so the dragged cell's holder stays under the finger instead
            // of being rebound.
            getAdapter().notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && mListener != null) {
                // Fires once when a drag starts, with the position the item had when picked up.
                mListener.onMoveStartItem(viewHolder.getAdapterPosition(), mData);
            }
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }
    }
}
