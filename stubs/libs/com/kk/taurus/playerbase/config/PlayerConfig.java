/* Replacement (stubs/) for PlayerBase's PlayerConfig: written from this app's calls. */
package com.kk.taurus.playerbase.config;

import android.util.SparseArray;

import com.kk.taurus.playerbase.entity.DecoderPlan;

/**
 * Player settings kept for the process. Every plan is played by android.media.MediaPlayer; the
 * plans are only recorded.
 */
public final class PlayerConfig {
    private static final SparseArray<DecoderPlan> sPlans = new SparseArray<>();
    private static int sDefaultPlanId;
    private static boolean sUseDefaultNetworkEventProducer;

    private PlayerConfig() {
    }

    public static synchronized void addDecoderPlan(DecoderPlan plan) {
        sPlans.put(plan.getId(), plan);
    }

    public static synchronized DecoderPlan getDefaultPlan() {
        return sPlans.get(sDefaultPlanId);
    }

    public static void setDefaultPlanId(int planId) {
        sDefaultPlanId = planId;
    }

    public static void setUseDefaultNetworkEventProducer(boolean use) {
        sUseDefaultNetworkEventProducer = use;
    }

    public static boolean isUseDefaultNetworkEventProducer() {
        return sUseDefaultNetworkEventProducer;
    }
}
