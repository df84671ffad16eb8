/*
 * Outcome kinds of a reward: Reward, Pro or Fail.
 */
package com.welvilio.veffecto.base.service.ad;

public enum RewardResultType {
    Reward,
    Pro,
    Fail;

    RewardResultType() {
    }
}
