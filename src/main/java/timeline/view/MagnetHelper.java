/*
 * Pins a dragged timeline time to nearby snap points and gives a short vibration when a snap takes
 * hold. Callers set pixelScale and the snap points, and keep currentPosition updated; that
 * position joins the working set. They then call computeSnapTime or computeSnapTimeWithBounds on
 * each drag step with its dX. The snapForward and snapBackward flags carry state between calls:
 * while one is set, the result stays at snapTime until the drag reverses or passes it. reset
 * clears both flags and the working set.
 */
package timeline.view;

import android.content.Context;
import android.os.Vibrator;

import java.util.HashSet;

import util.DisplayUtils;

public class MagnetHelper {
    /**
     * Snap radius in pixels (6dp). A snap starts only when |dX| exceeds 1/20 of it, and release
     * checks need 1/10 of it.
     */
    public final float snapThreshold;
    public boolean snapForward, snapBackward;
    public long snapTime;
    public Vibrator vibrator;
    public long currentPosition;
    /**
     * Working set that the compute methods scan: savedPoints plus currentPosition. setSnapPoints
     * and setCurrentPosition rebuild it.
     */
    public HashSet<Long> snapPoints = new HashSet<>();
    public HashSet<Long> savedPoints = new HashSet<>();
    /**
     * Set by setSnapPoints and not cleared here, so later setCurrentPosition calls keep rebuilding
     * the set, even after reset.
     */
    public boolean hasSnapPoints;
    /**
     * Records which edge the last bounded snap picked: true for targetTime, false for
     * targetBoundTime.
     */
    public boolean useFirstTarget;
    /**
     * Time units per pixel, turning the pixel radius into a time window. At 0 the window has no
     * width and no point can pass the strict comparisons.
     */
    public float pixelScale = 0;

    public MagnetHelper(Context context){
        snapThreshold = DisplayUtils.dpToPx(context, 6);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setSnapPoints(HashSet<Long> snapPoints) {
        hasSnapPoints = true;
        savedPoints = snapPoints;
        this.snapPoints.clear();
        this.snapPoints.addAll(savedPoints);
        this.snapPoints.add(currentPosition);
    }

    public void setPixelScale(float pixelScale) {
        this.pixelScale = pixelScale;
    }

    /**
     * Returns snapTime while a snap is held, otherwise targetTime. Dragging right, it takes a
     * point that is after targetTime, not before currentTime, and within snapThreshold*pixelScale.
     * With an 18px threshold, pixelScale 10, target 1000 and current 900, points in (1000, 1180]
     * qualify. Dragging left works the same way in reverse. The first qualifying point in HashSet
     * order wins, not the nearest.
     */
    public long computeSnapTime(float dX, long targetTime, long currentTime) {
        if (!snapBackward && !snapForward) {
            if (Math.abs(dX) > snapThreshold/20){
                if (dX > 0) {
                    long rightEdge = (long) (targetTime + (snapThreshold * pixelScale));
                    for (Long snapPoint : snapPoints) {
                        if (snapPoint >= currentTime && snapPoint <= rightEdge && snapPoint > targetTime){
                            snapTime = snapPoint;
                            snapForward = true;
                            snapBackward = false;
                            vibrate();
                            break;
                        }
                    }
                } else if (dX < 0){
                    long leftEdge = (long) (targetTime - (snapThreshold * pixelScale));
                    for (Long snapPoint : snapPoints) {
                        if (snapPoint <= currentTime && snapPoint >= leftEdge && snapPoint < targetTime) {
                            snapTime = snapPoint;
                            snapBackward = true;
                            snapForward = false;
                            vibrate();
                            break;
                        }
                    }
                }
            }
        } else if (Math.abs(dX) > snapThreshold/10){
            // leave the snap once the drag reverses or passes the snap point
            if (snapForward){
                if (dX < 0 || targetTime > snapTime) {
                    snapForward = false;
                }
            }
            if (snapBackward){
                if (dX > 0 || targetTime < snapTime) {
                    snapBackward = false;
                }
            }
        }
        // If this call just released the snap, it already returns the raw targetTime.
        return snapBackward || snapForward ? snapTime : targetTime;
    }

    /**
     * The same capture and release for a span with two edges: targetTime (the start) and
     * targetBoundTime, each searched within its own window. If both edges find a point, the closer
     * one wins, and a tie goes to the bound edge. The result is always a start time; when the
     * bound edge snapped, the span length is subtracted so that the bound lands on snapTime.
     */
    public long computeSnapTimeWithBounds(float dX, long targetTime, long targetBoundTime, long currentTime, long currentBoundTime) {
        long start = System.currentTimeMillis();
        if (!snapBackward && !snapForward) {
            if (Math.abs(dX) > snapThreshold / 20) {
                if (dX > 0) {
                    long rightEdge = (long) (targetTime + (snapThreshold * pixelScale));
                    long rightEdgeBound = (long) (targetBoundTime + (snapThreshold * pixelScale));
                    long currentSnapTime = -1;
                    long currentSnapDistance = -1;
                    long currentSnapSizeTime = -1;
                    long currentSnapSizeDistance = -1;
                    // There is no break here, so each edge keeps the last qualifying point in
                    // HashSet order.
                    for (Long snapPoint : snapPoints) {
                        if (snapPoint >= currentTime && snapPoint <= rightEdge && snapPoint > targetTime) {
                            currentSnapTime = snapPoint;
                            currentSnapDistance = snapPoint - targetTime;
                        }
                        if (snapPoint >= currentBoundTime && snapPoint <= rightEdgeBound && snapPoint > targetBoundTime) {
                            currentSnapSizeTime = snapPoint;
                            currentSnapSizeDistance = snapPoint - targetBoundTime;
                        }
                    }
                    long newSnapTime = -1;
                    // -1 means "no candidate".
                    if (currentSnapTime != -1 && currentSnapSizeTime == -1) {
                        useFirstTarget = true;
                        newSnapTime = currentSnapTime;
                    } else if (currentSnapTime == -1 && currentSnapSizeTime != -1) {
                        useFirstTarget = false;
                        newSnapTime = currentSnapSizeTime;
                    } else if (currentSnapTime != -1 && currentSnapSizeTime != -1) {
                        // Example: start 1000 finds 1050 (distance 50) and bound 3000 finds 3020
                        // (distance 20). The bound wins, so snapTime is 3020 and useFirstTarget is
                        // false.
                        if (Math.abs(currentSnapDistance) < Math.abs(currentSnapSizeDistance)) {
                            useFirstTarget = true;
                            newSnapTime = currentSnapTime;
                        } else {
                            useFirstTarget = false;
                            newSnapTime = currentSnapSizeTime;
                        }
                    }
                    if (newSnapTime != -1) {
                        snapTime = newSnapTime;
                        snapForward = true;
                        snapBackward = false;
                        vibrate();
                    }
                } else if (dX < 0) {
                    long leftEdge = (long) (targetTime - (snapThreshold * pixelScale));
                    long leftEdgeBound = (long) (targetBoundTime - (snapThreshold * pixelScale));
                    long currentSnapTime = -1;
                    long currentSnapDistance = -1;
                    long currentSnapSizeTime = -1;
                    long currentSnapSizeDistance = -1;
                    for (Long snapPoint : snapPoints) {
                        if (snapPoint <= currentTime && snapPoint >= leftEdge && snapPoint < targetTime) {
                            currentSnapTime = snapPoint;
                            currentSnapDistance = snapPoint - targetTime;
                        }
                        if (snapPoint <= currentBoundTime && snapPoint >= leftEdgeBound && snapPoint < targetBoundTime) {
                            currentSnapSizeTime = snapPoint;
                            currentSnapSizeDistance = snapPoint - targetBoundTime;
                        }
                    }
                    long newSnapTime = -1;
                    if (currentSnapTime != -1 && currentSnapSizeTime == -1) {
                        useFirstTarget = true;
                        newSnapTime = currentSnapTime;
                    } else if (currentSnapTime == -1 && currentSnapSizeTime != -1) {
                        useFirstTarget = false;
                        newSnapTime = currentSnapSizeTime;
                    } else if (currentSnapTime != -1 && currentSnapSizeTime != -1) {
                        if (Math.abs(currentSnapDistance) < Math.abs(currentSnapSizeDistance)) {
                            useFirstTarget = true;
                            newSnapTime = currentSnapTime;
                        } else {
                            useFirstTarget = false;
                            newSnapTime = currentSnapSizeTime;
                        }
                    }
                    if (newSnapTime != -1) {
                        snapTime = newSnapTime;
                        snapForward = false;
                        snapBackward = true;
                        vibrate();
                    }
                }
            }
        } else if (Math.abs(dX) > snapThreshold / 10) {
            // leave the snap once the drag reverses or the snapped edge passes the snap point
            if (snapForward) {
                // Checks whichever edge did the snapping.
                if (dX < 0 || (useFirstTarget ? targetTime : targetBoundTime) > snapTime) {
                    snapForward = false;
                }
            }
            if (snapBackward) {
                if (dX > 0 || (useFirstTarget ? targetTime : targetBoundTime) < snapTime) {
                    snapBackward = false;
                }
            }
        }
        long realSnapTime = 0;
        if (snapBackward || snapForward) {
            if (useFirstTarget) {
                realSnapTime = snapTime;
            } else
                realSnapTime = snapTime - (targetBoundTime - targetTime);
        } else {
            realSnapTime = targetTime;
        }
        String elapsed = "magicKissPointMove: " + (System.currentTimeMillis() - start);
        return realSnapTime;
    }

    /**
     * Keeps savedPoints and hasSnapPoints, so the next setCurrentPosition fills the working set
     * again.
     */
    public void reset() {
        snapBackward = false;
        snapForward = false;
        snapPoints.clear();
    }

    /**
     * The rebuild keeps the current position itself as a snap target. Before any setSnapPoints
     * call, it only stores the value.
     */
    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
        if (hasSnapPoints) {
            snapPoints.clear();
            snapPoints.addAll(savedPoints);
            snapPoints.add(currentPosition);
        }
    }

    /**
     * A 15 ms pulse, skipped on devices without a vibrator.
     */
    public final void vibrate() {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(15);
        }
    }

}
