/*
 * Fragment that only inflates the function-panel layout; it binds no views, sets no listeners and
 * keeps no state.
 */
package com.yc.apebusiness.chat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yc.apebusiness.R;

public class FunctionFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_function, container, false);

    }


}
