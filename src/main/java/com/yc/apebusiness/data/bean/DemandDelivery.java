/*
 * Holds one boolean, soundPlay, with a getter and setter.
 */
package com.yc.apebusiness.data.bean;

public class DemandDelivery {
    private boolean soundPlay;

    public boolean isSoundPlay() {
        return soundPlay;
    }

    public void setSoundPlay(boolean soundPlay) {
        this.soundPlay = soundPlay;
    }
}
