/*
 * Wraps one engine QPlayer for preview playback and turns its session callbacks into Handler
 * messages. open initializes the player with this object as state listener, attaches a display
 * context, activates the session stream and only then sets initialized; stop and release undo this
 * under the write lock of a fair read-write lock, waiting at most two seconds for it. Query, seek
 * and playback methods take the read lock and return -1, 1, false or null unless initialized and
 * player are set. onSessionStatus posts status changes, clamped times and the original seek time
 * to the handler passed to open.
 */
package com.dordeno.mobile.engine.project.player;

import android.os.Handler;
import android.os.Message;

import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.engine.EngineFacade;
import app.video.size.Logger;
import app.video.size.RangeUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.QDisplayContext;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QSessionState;
import jallarix.engine.base.QSessionStream;
import jallarix.engine.base.QVideoInfo;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QEffect;
import jallarix.engine.player.QPlayer;
import jallarix.engine.player.QPlayerState;
import jallarix.utils.QRect;

public class XYMediaPlayer implements IQSessionStateListener {


    /**
     * Mapped by setKeyframeDirection to property 32770, PREV_KEYFRAME to 0 and NEXT_KEYFRAME to 1.
     */
    public enum Direction {
        PREV_KEYFRAME,
        NEXT_KEYFRAME
    }

    /**
     * Kept so setScreenRect can change the screen rect and hand the whole context back to the
     * player.
     */
    public QDisplayContext displayContext;
    /**
     * Last visibility passed to enableDisplay or showDisplay; open overwrites it with false while
     * it hides the display.
     */
    public boolean displayEnabled = false;
    public QSessionStream sessionStream;
    public QPlayer player;
    public Handler handler;
    /**
     * Throttle state for status-2 callbacks in onSessionStatus; status 1 and release reset both to
     * 0.
     */
    public int lastStatus = 0;
    public int lastPlayTime = 0;


    /**
     * True from a successful activeStream in open until deactivation or closeSessionStream; seeks
     * and refreshStream need it.
     */
    public volatile boolean playerActive = false;
    /**
     * Fair mode grants the lock in arrival order; open, stop and release take the write lock,
     * every other locked method the read lock.
     */
    public volatile ReentrantReadWriteLock playerLock =
            new ReentrantReadWriteLock(true);
    /**
     * Set as the last step of a successful open and cleared first in stop and release, so readers
     * see true only for a fully opened player.
     */
    public volatile boolean initialized = false;


    /**
     * The player is created here but not initialized; open must succeed before playback, seek or
     * query methods take effect.
     */
    public XYMediaPlayer() {
        player = new QPlayer();
        enableDisplay(false, false);
    }

    /**
     * Stops the stream and releases the player
     */
    public void release() {
        // tryLock gives up after two seconds; the teardown is then skipped, yet seek messages are
        // still removed and the handler dropped below.
        boolean bLock = false;
        try {
            bLock = playerLock.writeLock().tryLock(2, TimeUnit.SECONDS);
            if (bLock) {
                initialized = false;

                enableDisplay(false, false);
                if (player != null) {
                    if (playerActive) {
                        playerActive = false;
                        player.deactiveStream();
                    }
                    // player becomes null, so open returns false afterwards and a released
                    // instance cannot be opened again.
                    player.unInit();
                    player = null;
                }

                closeSessionStream();
            }

        } catch (Throwable t) {
        } finally {
            if (bLock) {
                try {
                    playerLock.writeLock().unlock();
                } catch (Throwable t) {
                }
            }
        }

        // Runs outside the lock and whether or not it was obtained, removing queued messages
        // before the handler reference is cleared.
        removeSeekMessages();

        handler = null;
        lastPlayTime = 0;
        lastStatus = 0;
    }

    /**
     * Returns 0 or the engine error code, and 1 when player or effect is null or the call throws;
     * initialized is not checked.
     */
    public int unlockEffect(QEffect effect) {
        try {
            playerLock.readLock().lock();
            if (player != null && effect != null) {
                int err = player.unlockStuffUnderEffect(effect);
                return err == 0 ? 0 : err;
            }
        } catch (Throwable t) {
            return 1;
        } finally {
            playerLock.readLock().unlock();
        }

        return 1;
    }

    /**
     * Takes no lock; stop calls it under the write lock. It needs sessionStream, so it must run
     * before closeSessionStream clears that field.
     */
    public final void deactivateStream() {
        if (player != null && sessionStream != null) {
            if (playerActive) {
                player.deactiveStream();
                playerActive = false;
            }
        }
    }

    public void showDisplay() {
        try {
            playerLock.readLock().lock();
            // The flag is stored even before open, while the player call happens only once
            // initialized.
            displayEnabled = true;
            if (initialized && player != null) {
                player.disableDisplay(false);
            }
        } catch (Throwable t) {
        }
        playerLock.readLock().unlock();
    }

    /**
     * Shows or hides the player output; with isPlayLater the player must already be initialized.
     */
    public boolean enableDisplay(boolean isEnable, boolean isPlayLater) {
        boolean ret = false;
        try {
            playerLock.readLock().lock();
            Logger.info("XYMediaPlayer", "enableDisplay isEnable=" + isEnable);
            displayEnabled = isEnable;
            if ((!isPlayLater || initialized) && player != null) {
                if (player.disableDisplay(!isEnable) == 0) {
                    ret = true;
                }
            }
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }
        return ret;
    }

    /**
     * Returns field 1 of the player state, or -1 when not initialized, when no state exists or on
     * any throw.
     */
    public int getCurrentTime() {
        try {
            playerLock.readLock().lock();
            if (initialized && player != null) {
                QPlayerState playerState = (QPlayerState) player.getState();
                if (playerState != null) {
                    int time = playerState.get(1);
                    Logger.info("XYMediaPlayer", "enableDisplay curTime=" + time);
                    return time;
                }
            }
        } catch (Throwable t) {
            return -1;
        } finally {
            playerLock.readLock().unlock();
        }
        return -1;
    }

    /**
     * Reads field 5 of the state's video info; -1 covers every missing piece and any throw.
     */
    public int getVideoDuration() {
        try {
            playerLock.readLock().lock();

            if (initialized && player != null) {
                QPlayerState mPlayerState = (QPlayerState) player.getState();
                if (mPlayerState != null) {
                    QVideoInfo videoInfo = mPlayerState.getVideoInfo();
                    if (videoInfo != null) {
                        return videoInfo.get(5);
                    }
                }
            }
        } catch (Throwable t) {
            return -1;
        } finally {
            playerLock.readLock().unlock();
        }
        return -1;
    }


    /**
     * Property 32769 holds the same QRange that setRange writes, converted to a VeRange; null when
     * unavailable.
     */
    public VeRange getVeRange() {
        try {
            playerLock.readLock().lock();

            if (initialized && player != null) {
                QRange range = (QRange) player.getProperty(32769);
                if (range != null) {
                    return RangeUtil.toVeRange(range);
                }
            }

        } catch (Throwable t) {
        } finally {
            playerLock.readLock().unlock();
        }
        return null;
    }


    public boolean open(QSessionStream sessionStream, Handler handler,
                        int iCurPos, QDisplayContext displayContext) {
        boolean bLock = false;
        try {
            // Returns false after two seconds without the write lock, or when stream or player is
            // null.
            bLock = playerLock.writeLock().tryLock(2, TimeUnit.SECONDS);
            if (bLock && sessionStream != null && player != null) {
                this.sessionStream = sessionStream;
                // The handler is stored before init registers this object as listener, so
                // callbacks arriving during open already have a target.
                this.handler = handler;

                QPlayerState playerState;

                int err = player.init(EngineFacade.getEngine(), this);
                if (err != 0) {
                    return false;
                }
                // The write-lock holder may also take the read lock, so this nested call does not
                // block; it hides output and stores false in displayEnabled.
                enableDisplay(false, false);

                err = setDisplayContext(displayContext);
                // On failure the player is uninitialized and set to null, so this instance cannot
                // be opened again.
                if (err != 0) {
                    player.unInit();
                    player = null;
                    return false;
                }

                // Starts the stream at iCurPos; only success sets playerActive.
                err = player.activeStream(sessionStream, iCurPos, false);
                if (err != 0) {
                    player.unInit();
                    player = null;
                    return false;
                }
                playerActive = true;

                player.setProperty(32775, 25);

                // Because displayEnabled was just set to false, output stays hidden after open
                // until showDisplay or enableDisplay(true, ...) runs.
                enableDisplay(displayEnabled, false);

                playerState = (QPlayerState) player.getState();
                if (playerState != null) {
                    playerState.get(3);
                }

                initialized = true;
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            return false;
        } finally {
            if (bLock) {
                try {
                    playerLock.writeLock().unlock();
                } catch (Throwable t) {
                }
            }
        }
    }


    /**
     * Returns false at once while any thread holds the write lock, instead of waiting. The read
     * lock is reentrant, so pausePlayback, startPlayback and togglePlayPause call this while
     * already holding it. State field 0 equal to 2 counts as playing.
     */
    public boolean isPlaying() {
        if (playerLock.isWriteLocked()) {
            return false;
        }
        try {
            playerLock.readLock().lock();
            if (initialized && player != null) {
                if (playerActive) {
                    QPlayerState playerState = (QPlayerState) player.getState();

                    if (playerState != null) {
                        return playerState.get(0) == 2;
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }
    }

    /**
     * Unlike isPlaying it waits for the read lock; completion is state field 0 equal to 4.
     */
    public boolean isCompleted() {
        try {
            playerLock.readLock().lock();
            if (initialized && player != null) {
                if (playerActive) {
                    QPlayerState playerState = (QPlayerState) player.getState();

                    if (playerState != null) {
                        return playerState.get(0) == 4;
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }
    }


    /**
     * Unlike unlockEffect this also requires initialized; returns 0, the engine code, or 1.
     */
    public int lockEffect(QEffect effect) {
        try {
            playerLock.readLock().lock();
            if (initialized && player != null && effect != null) {
                int err = player.lockStuffUnderEffect(effect);
                return err == 0 ? 0 : err;
            }
        } catch (Throwable t) {
            return 1;
        } finally {
            playerLock.readLock().unlock();
        }

        return 1;
    }


    /**
     * Returns true whenever initialized, even if nothing was playing and pause was skipped; false
     * while write-locked or not opened.
     */
    public boolean pausePlayback() {
        if (playerLock.isWriteLocked()) {
            return false;
        }
        try {
            playerLock.readLock().lock();
            if (initialized && player != null) {
                if (isPlaying()) {
                    player.pause();
                }
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }
    }

    /**
     * A false result also means playback was already running, so it does not always signal an
     * error.
     */
    public boolean startPlayback() {
        try {
            playerLock.readLock().lock();

            if (initialized && player != null) {
                if (isPlaying()) {
                    return false;
                }

                int err = player.play();
                return err == 0;
            }
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }

        return false;
    }


    /**
     * Checks neither initialized nor player; a null player makes the call throw, which is caught
     * and reported as false.
     */
    public boolean togglePlayPause() {
        try {
            playerLock.readLock().lock();

            if (isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
            return true;
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }
    }

    public int refreshDisplay() {
        try {
            playerLock.readLock().lock();
            Logger.info("XYMediaPlayer", "PlaybackModule.RefreshDisplay");
            if (initialized == true && player != null) {
                int ret = player.displayRefresh();
                if (ret == 0) {
                    ret = 0;
                }
                return ret;
            }
        } catch (Throwable t) {
            return 1;
        } finally {
            playerLock.readLock().unlock();
        }
        return 1;
    }

    /**
     * Passes clip, layer and effect to the player only with an initialized, active stream and a
     * non-null clip; otherwise 1.
     */
    public int refreshStream(QClip clip, int layerId, QEffect effect) {
        try {
            playerLock.readLock().lock();

            if (initialized && clip != null && player != null && playerActive) {
                return player.refreshStream(clip, layerId, effect);
            }
        } catch (Throwable t) {
            return 1;
        } finally {
            playerLock.readLock().unlock();
        }

        return 1;
    }


    @Override
    public int onSessionStatus(QSessionState sessionState) {
        int iCurrentTime = sessionState.getCurrentTime();
        int error = sessionState.getErrorCode();

        String statusInfo = "getStatus:" + sessionState.getStatus()
                + ";iCurrentTime=" + iCurrentTime + ";errorcode:" + error + ";duration:" + sessionState.getDuration()
                + ";threadname:" + Thread.currentThread().getName() + "old\uff1a" + sessionState.orignalSeekTime;

        // Any error other than 268455950 is rejected with 9428996 and posts nothing, unless status
        // is 4.
        if (sessionState.getStatus() != 4
                && error != 0
                && 268455950 != error) {
            return 9428996;
        }

        // Local copy, so a concurrent release that nulls the field cannot cause a null dereference
        // halfway through.
        Handler handler = this.handler;
        if (handler == null) {
            return 0;
        }

        // This one tolerated error posts message 4101 with the code in arg1, then the status is
        // still handled below.
        if (268455950 == error) {
            Message msg = handler.obtainMessage(4101, error, 0);
            handler.sendMessage(msg);
        }

        // Example: time 10050 with duration 10000 is reported as 10000. Every message below
        // carries this time in arg1 and orignalSeekTime in arg2.
        iCurrentTime = Math.min(sessionState.getDuration(), iCurrentTime);
        switch (sessionState.getStatus()) {
            case 1:
                lastPlayTime = 0;
                lastStatus = 0;
                Message msg = handler.obtainMessage(4097, iCurrentTime, sessionState.orignalSeekTime);
                // Status 1 resets the throttle and is delivered 20 ms later.
                handler.sendMessageDelayed(msg, 20);
                break;
            case 3:
                msg = handler.obtainMessage(4100, iCurrentTime, sessionState.orignalSeekTime);
                handler.sendMessage(msg);
                break;
            case 2:
                // Example: lastPlayTime 1000 and lastStatus 2; time 1020 gives diff 20 and is
                // dropped, time 1030 gives 30 and is posted, making lastPlayTime 1030. A change
                // from another status always posts.
                int diff = (lastPlayTime >= iCurrentTime) ? (lastPlayTime - iCurrentTime) :
                        (iCurrentTime - lastPlayTime);
                if (lastStatus != sessionState.getStatus() || diff >= 25) {
                    msg = handler.obtainMessage(4099, iCurrentTime, sessionState.orignalSeekTime);
                    // Removing the pending 4099 first leaves at most one progress message queued.
                    handler.removeMessages(4099);
                    handler.sendMessage(msg);
                    lastPlayTime = iCurrentTime;
                }
                break;
            case 4:
                msg = handler.obtainMessage(4098, iCurrentTime, sessionState.orignalSeekTime);
                handler.sendMessage(msg);
                break;
            default:
                // Unknown statuses return 1044484 and leave lastStatus unchanged.
                return 1044484;
        }

        lastStatus = sessionState.getStatus();
        return 0;
    }


    /**
     * Acts only when initialized; unlike release it keeps the QPlayer object and leaves handler
     * and throttle state alone.
     */
    public void stop() {
        boolean bLock = false;
        try {
            bLock = playerLock.writeLock().tryLock(2, TimeUnit.SECONDS);
            if (bLock && initialized) {
                initialized = false;

                deactivateStream();
                closeSessionStream();
            }
        } catch (Throwable t) {
        } finally {
            if (bLock) {
                try {
                    playerLock.writeLock().unlock();
                } catch (Throwable t) {
                }
            }
        }
    }

    public final void closeSessionStream() {
        if (sessionStream != null) {
            sessionStream.close();
            sessionStream = null;
        }

        // Cleared even when no stream was set.
        playerActive = false;
    }


    public final void removeSeekMessages() {
        if (handler != null) {
            // Removes codes 4096 through 4100; 4101 from onSessionStatus is not included.
            for (int i = 4096; i <= 4100; i++) {
                handler.removeMessages(i);
            }
        }
    }


    /**
     * Drops a queued 4099 first, since it would carry a time from before this seek.
     */
    public boolean seekAsync(int msTime) {
        try {
            playerLock.readLock().lock();
            if (initialized && player != null) {
                if (playerActive) {
                    if (handler != null) {
                        handler.removeMessages(4099);
                    }

                    QRange curRange = (QRange) player.getProperty(32769);
                    if (curRange != null) {
                        // Example: range start 2000, length 5000; 1500 becomes 2001, 8000 becomes
                        // 6999 and 3000 is unchanged. A length of 0 disables the upper clamp.
                        int minTime = curRange.get(0);
                        if (msTime < minTime) {
                            msTime = minTime + 1;
                        }

                        int duration = curRange.get(1);
                        int maxTime = minTime + duration;
                        if (msTime > maxTime && duration > 0) {
                            msTime = maxTime - 1;
                        }
                    }

                    // Returns true only when seekTo returns 0.
                    int ret = player.seekTo(msTime);
                    if (ret != 0) {
                        Logger.error("XYMediaPlayer", "player Seek Async seek error! seekTo:" + ret + ";msTime=" + msTime);
                        return false;
                    }
                    Logger.info("XYMediaPlayer", "player SeekTo:" + getCurrentTime() + ";msTime:" + msTime);
                    return true;
                }
            }
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }
        return false;
    }

    public boolean syncSeekTo(int msTime, int mCurThumbPosInPlayer) {
        boolean ret = false;
        int seekTime = msTime;
        int err = 0;
        int curTime;
        long offline_time;
        try {
            playerLock.readLock().lock();
            offline_time = System.currentTimeMillis();
            if (initialized && player != null && playerActive) {
                // A positive mCurThumbPosInPlayer is used as the reference time; otherwise the
                // player time, which may be -1, so any non-negative target then counts as forward.
                curTime = mCurThumbPosInPlayer <= 0 ? getCurrentTime() : mCurThumbPosInPlayer;
                // Forward seeks try NEXT_KEYFRAME and fall back to PREV_KEYFRAME on error;
                // backward seeks try the reverse. Example: current 5000, target 8000 goes NEXT
                // first.
                if (seekTime > curTime) {
                    setKeyframeDirection(Direction.NEXT_KEYFRAME);
                    err = syncSeek(seekTime);
                    if (err != 0) {
                        setKeyframeDirection(Direction.PREV_KEYFRAME);
                        err = syncSeek(seekTime);
                    }

                } else if (seekTime < curTime) {
                    setKeyframeDirection(Direction.PREV_KEYFRAME);
                    err = syncSeek(seekTime);
                    if (err != 0) {
                        setKeyframeDirection(Direction.NEXT_KEYFRAME);
                        err = syncSeek(seekTime);
                    }
                }

                offline_time = System.currentTimeMillis() - offline_time;
                Logger.info("XYMediaPlayer", "player syncSeekTo:" + getCurrentTime()
                        + ";msTime:" + msTime
                        + "; time consume=" + offline_time);
                // When target equals the reference time no seek runs, err stays 0 and the result
                // is true.
                ret = err == 0;
            }
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }

        return ret;
    }


    /**
     * Checks only initialized; syncSeek returns 1 without an active stream, which yields false.
     */
    public boolean seekToKeyframe(int msTime, Direction direction) {
        boolean ret = false;

        try {
            playerLock.readLock().lock();
            if (initialized) {
                setKeyframeDirection(direction);

                if (syncSeek(msTime) == 0) {
                    ret = true;
                }
            }
        } catch (Throwable t) {
            return false;
        } finally {
            playerLock.readLock().unlock();
        }
        return ret;
    }


    /**
     * Takes no lock; open calls it under the write lock. The field is stored before the player
     * call, so it keeps the new context even when this returns 1; 5 means no player.
     */
    public final int setDisplayContext(QDisplayContext displayContext) {
        if (player == null) {
            return 5;
        }

        this.displayContext = displayContext;
        int ret = player.setDisplayContext(displayContext);
        if (ret != 0) {
            return 1;
        }

        return 0;
    }

    /**
     * Guarded by the object monitor and the playerLock read lock. Does nothing until
     * setDisplayContext has stored a context.
     */
    public synchronized void setScreenRect(QRect screenRect) {
        try {
            playerLock.readLock().lock();
            // Changes the stored context in place and reapplies all of it; the player's result is
            // ignored.
            if (this.displayContext != null && player != null) {
                this.displayContext.setScreenRect(screenRect);
                player.setDisplayContext(this.displayContext);
            }
        } finally {
            playerLock.readLock().unlock();
        }
    }


    public int setRange(int startMs, int lengthMs) {
        // Returns 1 at once while write-locked, and also for negative start or length without
        // changing the range.
        if (playerLock.isWriteLocked()) {
            return 1;
        }
        try {
            playerLock.readLock().lock();
            if (initialized && player != null && startMs >= 0 && lengthMs >= 0) {
                int ret = player.setProperty(32769, new QRange(startMs, lengthMs));
                if (ret != 0) {
                    Logger.error("XYMediaPlayer", "Set player mVeRange start = " + startMs + ", length = " + lengthMs + " error!");
                    return 1;
                }
                return 0;
            }
        } catch (Throwable t) {
            return 1;
        } finally {
            playerLock.readLock().unlock();
        }

        return 1;
    }

    /**
     * Takes no lock, relying on callers already holding the read lock. Any value other than
     * PREV_KEYFRAME, null included, is sent as 1; the engine code is returned, or 5 without a
     * player.
     */
    public final int setKeyframeDirection(Direction keyframeDirection) {
        int ret;
        if (player == null) {
            return 5;
        }

        Integer direction;
        if (keyframeDirection == Direction.PREV_KEYFRAME) {
            direction = 0;
        } else {
            direction = 1;
        }

        ret = player.setProperty(32770, direction);
        return ret;
    }


    /**
     * Clears queued 4099 and 4100 before the blocking seek; any nonzero engine code, a missing
     * player or an inactive stream all give 1.
     */
    public final int syncSeek(int msTime) {
        if (player != null && playerActive) {
            int ret;
            if (handler != null) {
                handler.removeMessages(4099);
                handler.removeMessages(4100);
            }
            ret = player.syncSeekTo(msTime);

            if (ret != 0) {
                Logger.error("XYMediaPlayer", "Sync seek error!");
                return 1;
            }
            return 0;
        }
        return 1;
    }

}
