/*
 * Base fragment that runs its data loading, doBusiness, only once its view exists and it has been
 * marked visible to the user. onCreateView inflates the subclass's layoutId. onViewCreated binds
 * views with ButterKnife, captures the context, then calls initView, setListener and initPresenter
 * in that order. doBusiness is called by whichever of setUserVisibleHint or onViewCreated
 * completes the pair of conditions. onDestroyView clears the view flag and calls detachPresenter.
 */
package com.yc.apebusiness.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseVisibleLoadFragment extends Fragment {

    protected Context mContext;
    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean mViewCreated;
    /**
     * Last value passed to setUserVisibleHint; false until the first call.
     */
    private boolean mUiVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    public abstract int layoutId();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUiVisible = isVisibleToUser;
        // If the hint arrives before the view exists, only the flag is stored and onViewCreated
        // runs doBusiness later. Each false-to-true change while the view exists runs doBusiness
        // again.
        if (mUiVisible && mViewCreated) {
            doBusiness();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getContext();
        initView(savedInstanceState);
        setListener();
        initPresenter();
        // Set only after the init hooks, so doBusiness always sees views, listeners and presenter
        // ready.
        mViewCreated = true;
        if (mUiVisible) {
            doBusiness();
        }
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void setListener();

    public abstract void initPresenter();

    public abstract void detachPresenter();


    public abstract void doBusiness();

    /**
     * Uses the context captured in onViewCreated, so it is null if this is called before that.
     */
    protected void toActivity(Class activityClass) {
        Intent intent = new Intent(mContext, activityClass);
        mContext.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a visible hint arriving while there is no view does not run doBusiness.
        mViewCreated = false;
        detachPresenter();
    }
}
