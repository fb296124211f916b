package com.yc.apebusiness.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.apebusiness.R;

public class ToastUtil
{

    /**
     * One Toast is reused across calls. It is built with the application context and centred
     * once. Later calls only swap in a new view before showing it.
     */
    private static Toast toast ;

    @SuppressLint("ShowToast")
    public static Toast showToast(Context context, String message)
    {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast,null);
        TextView textView = (TextView) view.findViewById(R.id.toast_tv);
        textView.setText(message);
        if(toast == null)
        {
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setView(view);
        toast.show();
        return toast;
    }
}
