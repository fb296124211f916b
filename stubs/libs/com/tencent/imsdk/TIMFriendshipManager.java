/* Replacement (stubs/) for Tencent IM SDK's TIMFriendshipManager: written from this app's calls; profiles live on the backend replacement. */
package com.tencent.imsdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IM profiles: the nick name and face URL a user sets for himself (POST im/profile) and reads for
 * others (GET im/profiles). Profiles read are kept for getSenderProfile and the session list.
 */
public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> mProfiles = new ConcurrentHashMap<>();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the logged-in user's profile from the keys "Tag_Profile_IM_Nick" and
     * "Tag_Profile_IM_Image"; other keys are ignored. The callback may be null.
     */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        modify(profile.get("Tag_Profile_IM_Nick"), profile.get("Tag_Profile_IM_Image"), callBack);
    }

    /**
     * Sets the logged-in user's profile from what the param holds.
     */
    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callBack) {
        modify(param.mNickname, param.mFaceUrl, callBack);
    }

    private void modify(Object nick, Object face, TIMCallBack callBack) {
        String session = TIMManager.getInstance().session();
        if (session == null) {
            TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        JSONObject body = new JSONObject();
        body.put("session", session);
        if (nick != null) body.put("nick_name", String.valueOf(nick));
        if (face != null) body.put("face_url", String.valueOf(face));
        mProfiles.remove(TIMManager.getInstance().getLoginUser());
        TIMManager.post("im/profile", body, callBack);
    }

    /**
     * The profiles of the given ids, in the same order, one for each id.
     */
    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        TIMManager.io(() -> {
            try {
                String ids = URLEncoder.encode(String.join(",", identifiers), "UTF-8");
                JSONObject r = TIMManager.request("GET", "im/profiles?ids=" + ids, null);
                JSONArray data = r.getJSONArray("data");
                if (r.getIntValue("code") != 0 || data == null) {
                    TIMManager.fail(callBack, r.getIntValue("code"), r.getString("message"));
                    return;
                }
                List<TIMUserProfile> profiles = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject o = data.getJSONObject(i);
                    TIMUserProfile p = new TIMUserProfile(o.getString("identifier"), o.getString("nick_name"), o.getString("face_url"));
                    mProfiles.put(p.getIdentifier(), p);
                    profiles.add(p);
                }
                TIMManager.main(() -> callBack.onSuccess(profiles));
            } catch (IOException | RuntimeException e) {
                TIMManager.fail(callBack, TIMManager.ERR_IO, e.toString());
            }
        });
    }

    /**
     * The profile last read with getUsersProfile for the id, or null.
     */
    public TIMUserProfile queryUserProfile(String identifier) {
        return identifier == null ? null : mProfiles.get(identifier);
    }

    /**
     * The profile fields to set with modifyProfile.
     */
    public static class ModifyUserProfileParam {
        private String mNickname;
        private String mFaceUrl;

        public void setNickname(String nickname) {
            mNickname = nickname;
        }

        public void setFaceUrl(String faceUrl) {
            mFaceUrl = faceUrl;
        }
    }
}
