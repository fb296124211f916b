/*
 * Runs one-time app setup on the IntentService worker thread once the service is started. It
 * registers an Android log adapter with Logger and sets up the playerbase library with ijkplayer
 * as its default decoder. It fills the static Constants fields with storage paths, a solid-color
 * drawable and token request parameters, and installs the default SmartRefreshLayout header. All
 * of this is process-wide static state, so code that reads these Constants values relies on this
 * intent having been handled first.
 */
package com.yc.apebusiness.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.kk.taurus.ijkplayer.IjkPlayer;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DecoderPlan;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;

import java.io.File;

public class AppInitService extends IntentService {

    public AppInitService() {
        super("AppInitService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Logger.addLogAdapter(new AndroidLogAdapter());
        initPlayer();
        initFileSavePath();
        // The lambda runs only when a SmartRefreshLayout needs a header, and it tints each new
        // MaterialHeader with colorPrimary.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context).setColorSchemeResources(R.color.colorPrimary));
    }

    private void initFileSavePath() {
        Constants.FILE_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        // FILE_ROOT_PATH already ends with a separator, so plain appends work: a root of
        // "/storage/emulated/0/" gives "/storage/emulated/0/ApeBusiness/Doc/".
        Constants.FILE_SAVE_PATH = Constants.FILE_ROOT_PATH + "ApeBusiness/";
        Constants.FILE_PATH_DOC = Constants.FILE_SAVE_PATH + "Doc/";
        Constants.FILE_PATH_ARTICLE = Constants.FILE_SAVE_PATH + "Article/";
        Constants.FILE_PATH_AUDIO = Constants.FILE_SAVE_PATH + "Audio/";
        Constants.FILE_PATH_VIDEO = Constants.FILE_SAVE_PATH + "Video/";

        Constants.placeDrawable = new ColorDrawable(Color.parseColor("#ebebeb"));

        // Fills TOKEN_MAP with password-grant request parameters under fixed keys.
        Constants.TOKEN_MAP.put("grant_type", "password");
        Constants.TOKEN_MAP.put("username", "YOUR_USERNAME");
        Constants.TOKEN_MAP.put("password", "YOUR_PASSWORD");
        Constants.TOKEN_MAP.put("scope", "select");
        Constants.TOKEN_MAP.put("client_id", "YOUR_CLIENT_ID");
        Constants.TOKEN_MAP.put("client_secret", "YOUR_CLIENT_SECRET");
    }

    private void initPlayer() {
        PlayerConfig.addDecoderPlan(new DecoderPlan(1, IjkPlayer.class.getName(), "IjkPlayer"));
        // The default plan id must match the id of the DecoderPlan registered above, which is 1.
        PlayerConfig.setDefaultPlanId(1);
        PlayerConfig.setUseDefaultNetworkEventProducer(true);
        // Initialised with the application context rather than this service, because an
        // IntentService stops itself once onHandleIntent returns.
        PlayerLibrary.init(getApplication());
    }
}
