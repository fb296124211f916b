package com.yc.apebusiness.event;

/**
 * 表单完成度检查
 * <p>
 * Posted by the form fragments on every change; the activity then checks its whole form again.
 * resourceComplete tells whether the fragment's files are uploaded.
 */
public class CheckCompleteEvent {

    private boolean resourceComplete;

    public CheckCompleteEvent(boolean resourceComplete) {
        this.resourceComplete = resourceComplete;
    }

    public boolean isResourceComplete() {
        return resourceComplete;
    }
}
