/*
 * Opens two routed screens from the top activity and turns each one's result into an Rx Single: a
 * face lock check that yields a Boolean, and a reward screen that yields a RewardResultType. Both
 * build the same kind of route request. Instead of emitting an error, both fall back to a failure
 * value, false or Fail.
 */
package app.ad.service2

import android.app.Activity
import app.analytics2.getFragmentActivity
import app.base.ActivityStack
import com.welvilio.veffecto.base.service.ad.RewardResultType
import com.xiaojinzi.component.impl.RxRouter
import io.reactivex.Single

/**
锁验证回调
 */
fun requestFaceLock(lockType: Int, ttid: String): Single<Boolean> {
    // If there is no top activity, or getFragmentActivity returns null for it, the elvis at the
    // end returns false at once and no screen opens.
    return ActivityStack.getInstance().topActivity?.let {
        it.getFragmentActivity()?.let { fragmentActivity ->
            RxRouter.with(fragmentActivity)
                .hostAndPath("editor/faceLock")
                .putInt("lockType", lockType)
                .putString("ttid", ttid)
                .requestCodeRandom()
                .intentResultCodeMatchCall(Activity.RESULT_OK)
                .map { it.getSerializableExtra("data") as Boolean }
                .onErrorReturnItem(false)
        }
    } ?: Single.just(false)
}

fun requestReward(from: Boolean): Single<RewardResultType> {
    // This builds the same chain as requestFaceLock. Any error, including a "data" extra that is
    // not a RewardResultType, maps to Fail.
    return ActivityStack.getInstance().topActivity?.let {
        it.getFragmentActivity()?.let { fragmentActivity ->
            RxRouter.with(fragmentActivity)
                .hostAndPath("ad/reward")
                .putBoolean("from", from)
                .requestCodeRandom()
                .intentResultCodeMatchCall(Activity.RESULT_OK)
                .map { it.getSerializableExtra("data") as RewardResultType }
                .onErrorReturnItem(RewardResultType.Fail)
        }
    } ?: Single.just(RewardResultType.Fail)
}
