/*
 * Holds app start until storage, location and camera permissions are granted, then opens
 * MainActivity. onCreate checks the permissions: when they are granted, start runs at once, and
 * otherwise a dialog offers to request them or to quit. A logged-in user first fetches an IM
 * signature and logs in to TUIKit. Every success and failure branch still ends in toMainActivity,
 * so an IM problem only shows a toast. A permanent denial sends the user to the system settings
 * with request code 1, and returning from there rechecks the permissions, with a 500 ms delay
 * before launch.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Sig;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends AppCompatActivity implements CancelAdapt {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With zero delay, a first launch with permissions already granted opens MainActivity
        // immediately.
        handlePermission(0);
    }

    private void handlePermission(long startDelay) {
        if (hasPermission()) {
            start(startDelay);
        } else {
            showTipDialog();
        }
    }

    private boolean hasPermission() {
        // This check and the runtime request in requestPermission name the same three groups, so
        // change both together.
        return AndPermission.hasPermissions(this,
                Permission.Group.STORAGE,
                Permission.Group.LOCATION,
                Permission.Group.CAMERA);
    }

    private void start(long startDelay) {
        if (Constants.login) {
            // The signature request is capped at 3000 ms; a timeout ends in onError, and the app
            // still continues.
            ApiClient.getInstance().getApiService()
                    .getIMSig(Constants.UID)
                    .timeout(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<Sig>() {
                        @Override
                        public void onNext(Sig sig) {
                            Sig.DataBean data = sig.getData();
                            if (data != null) {
                                // The signature is stored in Constants before the TUIKit login
                                // that uses it.
                                Constants.UID_SIG = data.getSig();
                                TUIKit.login(String.valueOf(Constants.UID), Constants.UID_SIG,
                                        new IUIKitCallBack() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                toMainActivity(startDelay);
                                            }

                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {
                                                ToastUtil.showToast(SplashActivity.this, "IM登录失败");
                                                toMainActivity(startDelay);
                                            }
                                        });
                            } else {
                                ToastUtil.showToast(SplashActivity.this, "IM签名获取失败");
                                toMainActivity(startDelay);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            ToastUtil.showToast(SplashActivity.this, "IM签名请求失败");
                            toMainActivity(startDelay);
                        }
                    });
        } else {
            toMainActivity(startDelay);
        }
    }

    private void toMainActivity(long startDelay) {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // A positive delay posts the launch on the main looper. For example, 500 after returning
        // from settings waits half a second, while 0 starts at once. finish removes the splash
        // from the back stack.
        if (startDelay > 0) {
            new Handler(getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                finish();
            }, startDelay);
        } else {
            startActivity(intent);
            finish();
        }
    }

    private void showTipDialog() {
        new TipDialog(this)
                .setTitle("权限申请")
                .setMsg("猿知识需要获取存储空间和位置信息权限，以保证文件的正常存储和优质资源的推荐")
                .setCancelText("退出应用")
                .setSureText("授权")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        requestPermission();
                    }

                    @Override
                    public void onCancel() {
                        // Declining closes the splash, so the app is not entered without the
                        // permissions.
                        finish();
                    }
                })
                .show();
    }

    private void requestPermission() {
        // Granted permissions continue with start(0). On denial, if any permission is marked
        // never-ask-again, the settings screen opens with request code 1. Otherwise the request is
        // repeated, which loops until the user grants or permanently denies.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE,
                        Permission.Group.LOCATION,
                        Permission.Group.CAMERA)
                .onGranted(permissions -> start(0))
                .onDenied(permissions -> {
                    //是否有不再提示并拒绝的权限
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        //前往设置界面
                        AndPermission.with(this).runtime().setting().start(1);
                    } else {
                        //再次申请权限
                        requestPermission();
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the settings launch in requestPermission. The recheck either goes
        // ahead after 500 ms or shows the dialog again if a permission is still missing.
        if (requestCode == 1) {
            handlePermission(500);
        }
    }
}
