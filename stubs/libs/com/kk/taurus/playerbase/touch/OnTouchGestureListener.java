/* Replacement (stubs/) for PlayerBase's OnTouchGestureListener: written from this app's calls. */
package com.kk.taurus.playerbase.touch;

import android.view.MotionEvent;

/**
 * Implemented by receivers that want the gestures made on the player's container.
 */
public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /** The finger left the screen (or the gesture was cancelled). */
    void onEndGesture();
}
