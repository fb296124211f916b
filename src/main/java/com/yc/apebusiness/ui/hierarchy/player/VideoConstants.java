/*
 * Shared string keys and integer event codes that the player covers use to exchange group values
 * and private events; a Key name also selects the receiving cover when one cover sends a private
 * event to another.
 */
package com.yc.apebusiness.ui.hierarchy.player;

public interface VideoConstants {

    interface Key{
        String KEY_TIMER_UPDATE_ENABLE="key_timer_update_enable";
        String KEY_VIDEO_STATE="key_video_state";
        String KEY_IS_LANDSCAPE = "key_is_landscape";
        String KEY_LOADING_COVER = "key_loading_cover";
        String KEY_CONTROL_COVER = "key_control_cover";
        String KEY_GESTURE_COVER = "key_gesture_cover";
    }
    interface Code{
        int CODE_HORIZONTAL_SLIDE = 10;
        int CODE_TOGGLE_FULLSCREEN = 65;
        int CODE_GESTURE_UPDATE_SEEK = 69;
        int CODE_BACK_PRESSED = 34;
    }
}
