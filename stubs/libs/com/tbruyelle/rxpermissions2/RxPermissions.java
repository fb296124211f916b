/* Replacement (stubs/) for RxPermissions (tbruyelle rxpermissions2): written from this app's calls; asks through a headless fragment and answers from the real permission state. */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Permissions already granted are answered at once; the others are asked of the user with
 * requestPermissions and answered from onRequestPermissionsResult, on the main thread.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Context mContext;
    private final FragmentManager mFragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mContext = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mContext = fragment.getActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Asks for all the permissions and emits one combined Permission, then completes.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            String name = TextUtils.join(", ", permissions);
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(name, true));
                emitter.onComplete();
                return;
            }
            headless().request(missing.toArray(new String[0]), grantResults -> {
                boolean granted = true;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                // The combined answer has no rationale flag. The library's Permission also reports
                // whether a rationale should be shown.
                emitter.onNext(new Permission(name, granted && grantResults.length == missing.size()));
                emitter.onComplete();
            });
        });
    }

    private HeadlessFragment headless() {
        HeadlessFragment fragment = (HeadlessFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new HeadlessFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    interface ResultCallback {
        void onResult(int[] grantResults);
    }

    /**
     * Holds the pending requests; a fragment without views.
     */
    public static class HeadlessFragment extends Fragment {

        private final SparseArray<ResultCallback> mPending = new SparseArray<>();
        private int mNextCode = 1;

        void request(String[] permissions, ResultCallback callback) {
            int code = mNextCode;
            // Codes run from 1 to 255 and then wrap (255 gives 1), one code for each pending
            // request. The library's fragment uses one fixed code and tracks requests by
            // permission name.
            mNextCode = mNextCode % 0xff + 1;
            mPending.put(code, callback);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ResultCallback callback = mPending.get(requestCode);
            mPending.remove(requestCode);
            if (callback != null) callback.onResult(grantResults);
        }
    }
}
