/*
 * Tracks whether the device has any usable network and exposes it as an Rx stream and a
 * synchronous flag. On Android N and later, a network callback keeps a set of available networks,
 * and each callback pushes "set is non-empty" into the publish subject. Older devices push the
 * broadcast-reported availability instead. The behavior subject follows those changes, so it can
 * hand back the latest value on demand.
 */
package com.welvilio.veffecto.base.service.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import app.theme.NetworkService
import app.util2.AppUtils
import app.util2.DisposableRegistry
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.LinkedHashSet

@ServiceAnno(autoInit = true, value = [NetworkService::class])
class NetworkServiceImpl: NetworkService {

    /**
     * Only emits results that arrive after subscription, with no initial value.
     */
    private val networkChanges = PublishSubject.create<Boolean>()
    /**
     * Starts at false, so reads before any network event report disconnected.
     */
    private val networkState = BehaviorSubject.createDefault(false).apply {
        // The state subject follows every change emitted by the publish subject
        DisposableRegistry.bind(this, networkChanges)
    }
    /**
     * Connected means non-empty: with Wi-Fi and cellular both available, losing Wi-Fi leaves one
     * entry and still emits true.
     */
    private val activeNetworks: MutableSet<Network> = Collections.synchronizedSet(LinkedHashSet())


    init {
        val connectivityManager = AppUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val networkRequest = NetworkRequest.Builder().build()

            connectivityManager.registerNetworkCallback(
                networkRequest,
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        activeNetworks.add(network)
                        // Emits after every add, even when the result is unchanged, so subscribers
                        // can see repeated true values.
                        networkChanges.onNext(activeNetworks.isNotEmpty())
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        // Removing a network that was never added changes nothing, but the current
                        // state is still emitted.
                        activeNetworks.remove(network)
                        networkChanges.onNext(activeNetworks.isNotEmpty())
                    }

                    override fun onUnavailable() {
                        super.onUnavailable()
                        // Leaves the set untouched and re-emits the current state.
                        networkChanges.onNext(activeNetworks.isNotEmpty())
                    }
                }
            )
        } else {
            // Older devices rely on the connectivity broadcast instead of network callbacks
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

            class NetworkBroadcastReceiver : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A null active network info, meaning there is no default network, counts as
                    // disconnected.
                    val active: Boolean = connectivityManager.activeNetworkInfo?.isAvailable ?: false
                    networkChanges.onNext(active)
                }
            }

            AppUtils.getApplication().registerReceiver(NetworkBroadcastReceiver(), intentFilter)
        }
    }

    /**
     * New subscribers get the latest state first, then later changes.
     */
    override fun observeNetwork(): Observable<Boolean> = networkState

    override fun isConnected(): Boolean = networkState.value!!

    /**
     * Unlike observeNetwork, this gives no current value on subscription.
     */
    override fun observeConnected(): Observable<Boolean> = networkChanges
}
