/* Replacement (stubs/) for Tencent IM SDK's TIMUserProfile: written from this app's calls; profiles live on the backend replacement. */
package com.tencent.imsdk;

/**
 * A user's IM profile: the nick name and face URL set with modifySelfProfile ("" when not set).
 */
public class TIMUserProfile {

    private final String mIdentifier;
    private final String mNickName;
    private final String mFaceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        mIdentifier = identifier;
        mNickName = nickName == null ? "" : nickName;
        mFaceUrl = faceUrl == null ? "" : faceUrl;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getFaceUrl() {
        return mFaceUrl;
    }
}
