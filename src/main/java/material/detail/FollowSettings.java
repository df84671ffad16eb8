/*
 * Three read-only boolean flags: iLikeIt, insFollow and tikTokFollow.
 */
package material.detail;

public interface FollowSettings {
    boolean isILikeIt();

    boolean isInsFollow();

    boolean isTikTokFollow();
}
