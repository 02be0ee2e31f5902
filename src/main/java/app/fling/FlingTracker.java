/*
 * Estimates a fling velocity from recent position samples and hands it to a critically damped
 * spring. A startFling call does work only while no spring exists. It records the current
 * animation time and lastTime into a 20-slot ring buffer and builds the spring starting at
 * lastTime. It then registers this tracker for updates, computes the velocity from the buffered
 * samples and bounds the motion between -1 and the host's total duration plus one. Frame changes
 * reported through onChange only raise the dirty flag.
 */
package app.fling;

import android.view.animation.AnimationUtils;

import common.Holder;
import spring.FloatHolder;
import spring.SpringConfig;
import spring.SpringMotion;
import support.PendingAction;

import java.util.ArrayList;
import java.util.Arrays;

public final class FlingTracker extends BaseAnimator {
    public final FlingHost host;
    public boolean started;
    public boolean dirty;
    public SpringMotion animation;
    public PendingAction pendingAction;
    /**
     * Starts at -1; its current value is both the position stored with each sample and the
     * spring's start value.
     */
    public long lastTime;

    // Ring buffer of the last 20 samples: first holds the times, second the positions.
    public final Holder samples;

    public FlingTracker(FlingHost flingHost) {
        super();
        this.host = flingHost;
        this.lastTime = -1L;
        Holder holder = new Holder(3, (byte) 0);
        long[] times = new long[20];
        holder.first = times;
        holder.second = new float[20];
        holder.position = 0;
        // Long.MIN_VALUE marks an unused slot, which the velocity scan treats as the end of the
        // history.
        Arrays.fill(times, Long.MIN_VALUE);
        this.samples = holder;
    }

    @Override
    public void onChange(FrameEvent frameEvent) {
        this.dirty = true;
    }

    public void startFling() {
        float calculateVelocity;
        if (this.animation == null) {
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            float playTime = this.lastTime;
            Holder buffer = this.samples;
            // Advances before writing, so the first sample lands in slot 1 and position always
            // points at the newest sample.
            int slot = (buffer.position + 1) % 20;
            buffer.position = slot;
            ((long[]) buffer.first)[slot] = currentAnimationTimeMillis;
            ((float[]) buffer.second)[slot] = playTime;
            FloatHolder valueHolder = new FloatHolder();
            valueHolder.value = 0.0f;
            this.animation = new SpringMotion(valueHolder);
            SpringConfig springConfig = new SpringConfig();
            springConfig.dampingRatio = 1.0f;
            springConfig.initialized = false;
            // Damping ratio 1 gives critical damping with no overshoot, and the natural frequency
            // is sqrt(200), about 14.14.
            springConfig.naturalFrequency = Math.sqrt(200.0f);
            springConfig.initialized = false;
            this.animation.spring = springConfig;
            this.animation.value = this.lastTime;
            SpringMotion motion = this.animation;
            motion.startValueSet = true;
            ArrayList arrayList = motion.updateListeners;
            // Listeners may only be added before the spring runs, and the contains check keeps
            // this tracker from being registered twice.
            if (motion.running) {
                throw new UnsupportedOperationException("Error: Update listeners must be added beforethe animation.");
            }
            if (!arrayList.contains(this)) {
                arrayList.add(this);
            }

            SpringMotion target = this.animation;

            long[] times = (long[]) buffer.first;
            int index = buffer.position;
            // The sentinel in slot 0 at the current position means no sample exists, so the
            // velocity is zero.
            if (index == 0 && times[index] == Long.MIN_VALUE) {
                calculateVelocity = 0.0f;
            } else {
                // Count the recent samples lying within 100 ms of the newest and 40 ms of each other.
                int count = 0;
                long previous = times[index];
                long newest = previous;
                while (true) {
                    long time = times[index];
                    if (time == Long.MIN_VALUE) {
                        break;
                    }
                    float gap = previous - time;
                    float gapAbs = Math.abs(gap);
                    // Example: samples at 1000, 1016 and 1032 ms all lie within 100 ms of 1032 and
                    // 16 ms of each other, so count reaches 3 before the sentinel stops the walk.
                    if (newest - time > 100.0f || gapAbs > 40.0f) {
                        break;
                    }
                    // Walks backwards, wrapping from slot 0 to slot 19.
                    index = index == 0 ? 20 : index;
                    index--;
                    count++;
                    if (count >= 20) {
                        break;
                    }
                    previous = time;
                }
                // A single sample cannot give a velocity.
                if (count < 2) {
                    calculateVelocity = 0.0f;
                } else {
                    float[] positions = (float[]) buffer.second;
                    if (count == 2) {
                        int last = buffer.position;
                        int before = last == 0 ? 19 : last - 1;
                        float timeDelta = times[last] - times[before];
                        if (timeDelta == 0.0f) {
                            calculateVelocity = 0.0f;
                        } else {
                            // Uses a plain difference quotient scaled from per millisecond to per
                            // second: 20 units over 16 ms gives 1250.
                            calculateVelocity = ((positions[last] - positions[before]) / timeDelta) * 1000.0f;
                        }
                    } else {
                        // Accumulate an energy-like term over the samples and turn it back into a velocity.
                        int last = buffer.position;
                        // start is the oldest counted slot and end is the slot after the newest;
                        // with position 5 and count 3, start is 3 and end is 6, covering slots 3,
                        // 4 and 5.
                        int start = ((last - count) + 21) % 20;
                        int end = (last + 21) % 20;
                        long previousTime = times[start];
                        float previousPosition = positions[start];
                        int current = (start + 1) % 20;
                        float work = 0.0f;
                        while (current != end) {
                            long time = times[current];
                            float timeDelta = time - previousTime;
                            // Samples with equal timestamps are skipped, avoiding a division by
                            // zero.
                            if (timeDelta != 0.0f) {
                                float position = positions[current];
                                float currentVelocity = (float) (Math.sqrt(Math.abs(work) * 2.0f) * Math.signum(work));
                                float segmentVelocity = (position - previousPosition) / timeDelta;
                                float updatedWork = Math.abs(segmentVelocity) * (segmentVelocity - currentVelocity) + work;
                                // Halves the first segment. Example: positions 0, 16, 32 at 0, 16,
                                // 32 ms give 1 for the first segment, halved to 0.5. The second
                                // segment adds 1 × (1 − 1) = 0, so the result is sqrt(1) × 1000 =
                                // 1000 units per second, matching the constant speed.
                                if (current == (start + 1) % 20) {
                                    updatedWork *= 0.5f;
                                }
                                previousPosition = position;
                                previousTime = time;
                                work = updatedWork;
                            }
                            current = (current + 1) % 20;
                        }
                        calculateVelocity = ((float) (Math.sqrt(2.0f * Math.abs(work)) * Math.signum(work))) * 1000.0f;
                    }
                }
            }
            target.velocity = calculateVelocity;
            // Bounds the spring from -1 to one past the host's total duration.
            this.animation.maxValue = this.host.totalDuration + 1;
            this.animation.minValue = -1.0f;
            this.animation.minVisibleChange = 4.0f;
            SpringMotion endMotion = this.animation;
            // A VelocityUpdate bound to this tracker is attached as an end listener unless an
            // equal one is already present.
            VelocityUpdate velocityUpdate = new VelocityUpdate(this);
            ArrayList endListeners = endMotion.endListeners;
            if (!endListeners.contains(velocityUpdate)) {
                endListeners.add(velocityUpdate);
            }
        }
    }
}
