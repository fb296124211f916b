/*
 * Builds the emoji panel as pages of eight-column grids inside a ViewPager, with an indicator that
 * follows the selected page. onCreateView binds the views, then init attaches the page listener
 * and calls initEmotion. initEmotion measures the screen, derives the cell size and page height,
 * splits the emoji keys into pages of 39, and creates one GridView per page. Every grid shares one
 * item click listener obtained from GlobalOnItemClickManagerUtils. onDestroyView releases the
 * ButterKnife bindings.
 */
package com.yc.apebusiness.chat.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yc.apebusiness.R;
import com.yc.apebusiness.chat.util.EmotionUtils;
import com.yc.apebusiness.chat.util.GlobalOnItemClickManagerUtils;
import com.yc.apebusiness.chat.util.Utils;
import com.yc.apebusiness.chat.widget.EmotionGridViewAdapter;
import com.yc.apebusiness.chat.widget.EmotionPagerAdapter;
import com.yc.apebusiness.chat.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class EmotionFragment extends Fragment {

    @BindView(R.id.emotion_vp)
    ViewPager mEmotionVp;
    @BindView(R.id.emotion_indicator)
    IndicatorView mEmotionIndicator;
    /**
     * Holds the binding so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emotion, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after binding, because init uses mEmotionVp and mEmotionIndicator.
        init();
        return rootView;
    }

    private void init() {
        mEmotionVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the ViewPager's first page, so the first animation starts from
            // the right place.
            int oldPagerPos = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Animates the indicator from the previously selected page to the new one; the old
                // position is then updated for the next change.
                mEmotionIndicator.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initEmotion();
    }

    /**
     * 初始化表情
     */
    private void initEmotion() {
        // 获取屏幕宽度
        Point point = new Point();
        // getRealSize gives the full display size, including any system bars.
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
        int screenWidth = point.x;
        // 计算gridView的item大小 内边距
        int itemPadding = Utils.dp2px(getActivity(), 8.0F);
        // Nine gaps sit across eight columns: left padding, seven spacings between columns and
        // right padding. For example, with 1080 px and an 8 dp padding of 24 px, this gives 1080 -
        // 216 = 864.
        int emotionViewWidth = screenWidth - (itemPadding * (8 + 1));
        // With the example above, 864 / 8 = 108 px per cell.
        int itemWidth = emotionViewWidth / 8;
        // 行数
        int lineNum = 5;
        // Five rows need top and bottom padding plus four vertical gaps of twice the padding,
        // which is ten paddings in all. In the example this is 108 * 5 + 24 * 10 = 780 px.
        int height = (itemWidth * lineNum) + (itemPadding * (lineNum * 2));

        List<GridView> gridViewList = new ArrayList<>();

        // Five rows of eight give 40 cells, so 39 emojis leave one cell free on each page.
        int pageCount = 39;
        List<String> emotionList = new ArrayList<>();
        // Page order follows the map's key iteration order. For example, 100 keys give pages of
        // 39, 39 and 22.
        for (String key : EmotionUtils.EMOTION_STATIC_MAP.keySet()) {
            emotionList.add(key);
            // 每39个表情作为一组
            if (emotionList.size() == pageCount) {
                GridView gridView = createEmotionGridView(emotionList, screenWidth, itemPadding, itemWidth, height);
                gridViewList.add(gridView);
                // 添加完一组表情,重新创建一个表情名字集合
                emotionList = new ArrayList<>();
            }
        }
        // 检查最后是否有不足pageCount的表情余量
        if (emotionList.size() > 0) {
            GridView gridView = createEmotionGridView(emotionList, screenWidth, itemPadding, itemWidth, height);
            gridViewList.add(gridView);
        }

        //初始化指示器
        mEmotionIndicator.initIndicator(gridViewList.size());
        // 将GridView数据添加到ViewPager中
        EmotionPagerAdapter emotionPagerGvAdapter = new EmotionPagerAdapter(gridViewList);
        // 设置适配器
        mEmotionVp.setAdapter(emotionPagerGvAdapter);

        // The ViewPager is sized to exactly one page of the grid. LinearLayout.LayoutParams take
        // effect only if its parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, height);
        mEmotionVp.setLayoutParams(params);
    }


    /**
     * 创建显示表情的GridView
     */
    private GridView createEmotionGridView(List<String> emotionNames, int gvWidth,
                                           int padding, int itemWidth, int gvHeight) {
        // 创建GridView
        GridView gridView = new GridView(getActivity());
        // 设置点击背景透明
        gridView.setSelector(android.R.color.transparent);
        // 设置8列
        gridView.setNumColumns(8);
        // 设置GridView的内边距
        gridView.setPadding(padding, padding, padding, padding);
        // 设置GridView的横向间距
        gridView.setHorizontalSpacing(padding);
        // 设置GridView的纵向间距
        gridView.setVerticalSpacing(padding * 2);

        // Each grid takes the same width and height that were computed for the ViewPager.
        gridView.setLayoutParams(new ViewGroup.LayoutParams(gvWidth, gvHeight));

        // Passes itemWidth so each cell is drawn at the computed size.
        EmotionGridViewAdapter emotionGvAdapter = new EmotionGridViewAdapter(getActivity(), emotionNames, itemWidth);
        gridView.setAdapter(emotionGvAdapter);
        // 为GridView添加点击事件
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());

        return gridView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; a second call to unbind would throw.
        unbinder.unbind();
    }
}
