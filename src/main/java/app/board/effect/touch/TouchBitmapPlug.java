/*
 * Implements one handle that draws a bitmap at center, turned by rotation, and turns touch
 * gestures into listener callbacks according to its touch type. A press counts only when it lands
 * in the hit area from isInside; later events go straight to the handler for the touch type
 * without a new hit test. Rotation and scaling are measured from pivot through angle and distance,
 * while dragging reports raw coordinates. The last* fields keep the previous sample between MOVE
 * events and use sentinel values meaning no sample yet, which UP resets so a later gesture starts
 * from a fresh baseline.
 */
package app.board.effect.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.velmetix.egm_editor.board.effect.fake.TouchPlug;

public class TouchBitmapPlug extends TouchPlug {
    /**
     * Its size drives both drawing and every hit-test extent.
     */
    public Bitmap bitmap;
    /**
     * Screen point where the bitmap's middle is drawn and around which hits are tested.
     */
    public PointF center;
    /**
     * Previous angle in degrees from pivot; Float.MAX_VALUE means no sample yet, a value atan2
     * never produces.
     */
    public float lastAngle;
    /**
     * Previous distance from pivot; -1 means no sample yet, which a real distance, never negative,
     * cannot equal.
     */
    public float lastDistance;
    public float lastX;
    public float lastY;
    public Matrix matrix;
    /**
     * Reference point for angle and distance, so rotation and scale gestures are measured from it
     * rather than from center.
     */
    public PointF pivot;
    /**
     * Degrees the bitmap is turned around center when drawn; positive turns clockwise in Android's
     * y-down screen space.
     */
    public float rotation;
    /**
     * Set by a press inside the hit area in Click mode; cleared when the finger strays too far or
     * on UP.
     */
    public boolean clickPending = false;

    /**
     * Throws IllegalArgumentException for a null or recycled bitmap; the other fields are assigned
     * before that check, but touchType only after it passes.
     */
    public TouchBitmapPlug(Bitmap bitmap, TouchPlug.TouchType type) {
        this.center = new PointF();
        this.pivot = new PointF();
        this.rotation = 0.0f;
        this.matrix = new Matrix();
        this.lastAngle = Float.MAX_VALUE;
        this.lastDistance = -1.0f;
        this.lastX = -1.0f;
        this.lastY = -1.0f;
        this.bitmap = bitmap;
        if (!isValidBitmap(bitmap)) {
            throw new IllegalArgumentException("must have bmp");
        }
        this.touchType = type;
    }

    /**
     * draw repeats this check, so a bitmap recycled after construction is skipped rather than
     * drawn.
     */
    public static boolean isValidBitmap(Bitmap bitmap) {
        return (bitmap == null || bitmap.isRecycled()) ? false : true;
    }


    // override from TouchPlug
    @Override
    public boolean onTouch(MotionEvent event) {
        float currX = event.getX();
        float currY = event.getY();
        // 1. handle down event

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A press outside the hit area is refused with false; inside it is accepted with true
            // whatever the touch type.
            if (this.isInside(currX, currY)) {
                // Click only arms the flag here; the click itself fires from handleClick on UP.
                if (touchType == TouchType.Click) {
                    this.clickPending = true;
                }
                switch (touchType) {
                    case Rotation_Scale:
                    case Rotation:
                    case DRAG:
                    case Scale:
                        if (null != listener) {
                            listener.onTouchStart();
                        }
                        break;
                    case Click:
                        break;
                }
                return true;
            } else {
                return false;
            }
        }

        // 2. handle other events
        switch (touchType) {
            // Non-DOWN events reach the handler without another hit test, so a gesture that leaves
            // the bitmap keeps being tracked.
            case Rotation_Scale:
                this.handleRotationScale(event);
                break;
            case Rotation:
                this.handleRotation(event);
                break;
            case DRAG:
                this.handleDrag(event);
                break;
            case Scale:
                this.handleScale(event);
                break;
            case Click:
                this.handleClick(event);
                break;
        }
        return true;
    }

    public void draw(Canvas canvas) {

        // Every plug type takes the same branch below.
        if (isValidBitmap(this.bitmap)) {
            switch (plugType) {
                case LEFT:
                case TOP:
                case RIGHT:
                case BOTTOM:
                default:
                    this.matrix.reset();

                    // Moves the bitmap so its middle sits on center, then rotates about center so
                    // it turns in place; the halves use integer division, so a 31-pixel width
                    // shifts by 15.
                    this.matrix.postTranslate(this.center.x - ((float) (bitmap.getWidth() / 2)), this.center.y - ((float) (bitmap.getHeight() / 2)));
                    this.matrix.postRotate(this.rotation, this.center.x, this.center.y);
                    canvas.drawBitmap(this.bitmap, this.matrix, null);
                    break;
            }
        }
    }

    public float distance(float x, float y) {
        double dx = x - this.pivot.x;
        double dy = y - this.pivot.y;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    /**
     * Direction from pivot in degrees within -180 to 180 as atan2 returns it; since y grows
     * downward, positive angles lie below pivot.
     */
    public float angle(float x, float y) {
        float dx = x - this.pivot.x;
        return (float) Math.toDegrees(Math.atan2(y - this.pivot.y, dx));
    }

    // Edge handles get a larger hit area than the others.
    public final boolean isInside(float x, float y) {
        boolean inside = false;
        switch (plugType) {
            case LEFT:
            case TOP:
            case RIGHT:
            case BOTTOM:
                // Edge handles accept points within 10/3 of the bitmap size each way from center,
                // so a 30-pixel bitmap reacts up to 100 pixels out; the comparisons are strict, so
                // the exact border misses.
                inside = x < this.center.x + ((10 * ((float) this.bitmap.getWidth())) / 3.0f) && x > this.center.x - ((10 * ((float) this.bitmap.getWidth())) / 3.0f) && y < this.center.y + ((10 * ((float) this.bitmap.getHeight())) / 3.0f) && y > this.center.y - ((10 * ((float) this.bitmap.getHeight())) / 3.0f);
                break;
            default:
                // Other handles use 2/3 each way, for example 20 pixels for a 30-pixel bitmap.
                inside = x < this.center.x + ((2 * ((float) this.bitmap.getWidth())) / 3.0f) && x > this.center.x - ((2 * ((float) this.bitmap.getWidth())) / 3.0f) && y < this.center.y + ((2 * ((float) this.bitmap.getHeight())) / 3.0f) && y > this.center.y - ((2 * ((float) this.bitmap.getHeight())) / 3.0f);
                break;
        }
        return inside;
    }

    public final void handleClick(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Drifting more than one full bitmap width or height from center disarms the
                // click, a looser bound than the hit area; with a 30-pixel bitmap the finger may
                // move 30 pixels.
                if (x > this.center.x + bitmap.getWidth() || x < this.center.x - bitmap.getWidth() || y > this.center.y + bitmap.getHeight() || y < this.center.y - bitmap.getHeight()) {
                    this.clickPending = false;
                    return;
                }
                return;
            case MotionEvent.ACTION_UP:
                if (this.clickPending) {
                    // Cleared before notifying, so one armed press yields at most one click.
                    this.clickPending = false;
                    if (null != listener) {
                        listener.onClick(plugType);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Reports absolute positions, not deltas, through onDrag; the flag is true only for the UP
     * report.
     */
    public final void handleDrag(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The first MOVE only records a position, so the listener hears from the second
                // MOVE on.
                if (!(this.lastX == -1.0f || this.lastY == -1.0f)) {
                    if (null != listener) {
                        listener.onDrag(x, y, false);
                    }
                }
                this.lastX = x;
                this.lastY = y;
                return;
            case MotionEvent.ACTION_UP:
                this.lastX = -1.0f;
                this.lastY = -1.0f;
                if (null != listener) {
                    listener.onDrag(x, y, true);
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // cancel only ends the touch
                break;
            default:
                return;
        }
        // Reached only from UP and CANCEL, since other actions return early, so the end notice
        // comes once per finished gesture.
        if (null != listener) {
            listener.onTouchEnd();
        }
    }

    /**
     * Passes the current absolute angle, not a change, to onRotate; the first MOVE only seeds the
     * angle baseline.
     */
    public final void handleRotationScale(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float currentAngle = this.angle(x, y);
                if (this.lastAngle == Float.MAX_VALUE) {
                    this.lastAngle = currentAngle;

                } else {
                    if (null != listener) {
                        listener.onRotate(currentAngle, false);
                    }
                    this.lastAngle = currentAngle;
                }
                float currentDistance = this.distance(x, y);
                if (this.lastDistance == -1.0f) {
                    this.lastDistance = currentDistance;
                    return;
                } else {
                    if (null != listener) {
                        // The listener's return value becomes the next baseline, so it decides
                        // whether distances compare against the last sample or a fixed start.
                        this.lastDistance = listener.onScale(currentDistance, this.lastDistance, false);
                    } else {
                        this.lastDistance = currentDistance;
                    }
                    return;
                }
            case MotionEvent.ACTION_UP:
                this.lastAngle = Float.MAX_VALUE;
                if (null != listener) {
                    listener.onRotate(0, true);
                }

                // The final scale report repeats the last distance as both values and is skipped
                // when no MOVE ever set one.
                if (null != listener && this.lastDistance != -1.0f) {
                    this.listener.onScale(this.lastDistance, this.lastDistance, true);
                }
                this.lastDistance = -1.0f;
                break;
            case MotionEvent.ACTION_CANCEL:
                // cancel clears the baselines and ends the touch
                this.lastAngle = Float.MAX_VALUE;
                this.lastDistance = -1.0f;
                break;
            default:
                return;
        }

        if (null != listener) {
            listener.onTouchEnd();
        }
    }

    /**
     * Reports rotation as the change in angle between consecutive MOVE events.
     */
    public final void handleRotation(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float currentAngle = this.angle(x, y);
                if (this.lastAngle == Float.MAX_VALUE) {
                    this.lastAngle = currentAngle;
                    return;
                } else {
                    if (null != listener) {
                        float delta = currentAngle - this.lastAngle;
                        // Wraps the change into -180..180 so crossing the atan2 seam does not look
                        // like a near-full turn; going from 170 to -170 turns the raw -340 into
                        // 20.
                        if (delta > 180.0f) {
                            delta -= 360.0f;
                        } else if (delta < -180.0f) {
                            delta += 360.0f;
                        }
                        listener.onRotate(delta, false);
                    }
                    this.lastAngle = currentAngle;
                    return;
                }
            case MotionEvent.ACTION_UP:
                this.lastAngle = Float.MAX_VALUE;
                if (null != listener) {
                    listener.onRotate(0.0f, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // cancel clears the baseline and ends the touch
                this.lastAngle = Float.MAX_VALUE;
                break;
            default:
                return;
        }

        if (null != listener) {
            listener.onTouchEnd();
        }
    }

    /**
     * Uses the same distance baseline and listener-returned next baseline as handleRotationScale,
     * without rotation.
     */
    public final void handleScale(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float currentDistance = this.distance(x, y);
                if (this.lastDistance == -1.0f) {
                    this.lastDistance = currentDistance;
                    return;
                } else {
                    if (null != listener) {
                        this.lastDistance = listener.onScale(currentDistance, this.lastDistance, false);
                    } else {
                        this.lastDistance = currentDistance;
                    }
                    return;
                }
            case MotionEvent.ACTION_UP:
                if (null != listener && this.lastDistance != -1.0f) {
                    this.listener.onScale(this.lastDistance, this.lastDistance, true);
                }
                this.lastDistance = -1.0f;
                break;
            case MotionEvent.ACTION_CANCEL:
                // cancel clears the baseline and ends the touch
                this.lastDistance = -1.0f;
                break;
            default:
                return;
        }

        if (null != listener) {
            listener.onTouchEnd();
        }
    }
}
