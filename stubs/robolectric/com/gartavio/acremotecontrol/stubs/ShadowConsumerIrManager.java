/* Stand-in for the phone's IR emitter under Robolectric, which publishes no consumer_ir service:
 * a ConsumerIrManager shadow that says whether the phone has an emitter (it has one unless a test
 * says otherwise) and records the frequency and pattern of each transmit. */
package com.gartavio.acremotecontrol.stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public static boolean hasEmitter = true;
    public static final List<Integer> frequencies = new ArrayList<>();
    public static final List<int[]> patterns = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        // Records and never sends. The clone keeps each entry fixed if a caller reuses its array.
        patterns.add(pattern.clone());
    }

    /** Robolectric does not reset a custom shadow's statics: tests call this first. */
    public static void reset() {
        hasEmitter = true;
        frequencies.clear();
        patterns.clear();
    }
}
