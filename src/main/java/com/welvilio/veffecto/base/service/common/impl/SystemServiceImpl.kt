/*
 * Keeps a live answer to whether the device has a network and serves it both as a stream and as a
 * snapshot. On Android N and newer, a network callback tracks every network reported available. On
 * older versions, a connectivity-change broadcast reads the active network instead. Both paths
 * write into the same BehaviorSubject, which observeConnected hands out and isConnected reads.
 */
package com.welvilio.veffecto.base.service.common.impl

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

import com.xiaojinzi.component.anno.ServiceAnno

import common.app.base.core.service.system.NetworkService

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@ServiceAnno(NetworkService::class)
class SystemServiceImpl(application: Application) : NetworkService {

    /**
     * Starting at false keeps the value non-null for isConnected, which therefore reports
     * disconnected until the first callback or broadcast arrives.
     */
    private val connectedSubject = BehaviorSubject.createDefault<Boolean>(false)

    init {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                object : ConnectivityManager.NetworkCallback() {
                    // Several networks can be up at once: after A and B become available and A is
                    // lost, the set still holds B, so true is emitted.
                    private val networks = HashSet<Network>()

                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        networks.add(network)
                        connectedSubject.onNext(true)
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        networks.remove(network)
                        connectedSubject.onNext(networks.isNotEmpty())

                    }

                    override fun onUnavailable() {
                        super.onUnavailable()
                        connectedSubject.onNext(false)

                    }
                })
        } else {
            val intentFilter = IntentFilter().apply {
                addAction("android.net.conn.CONNECTIVITY_CHANGE")
            }
            application.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val network = connectivityManager.activeNetworkInfo
                    // A missing active network counts as not connected.
                    val available = network?.isAvailable ?: false
                    connectedSubject.onNext(available)

                }
            }, intentFilter)
        }
    }

    /**
     * Because this is a BehaviorSubject, each new subscriber first receives the latest state.
     */
    override fun observeConnected(): Observable<Boolean> {
        return connectedSubject
    }

    override fun isConnected(): Boolean {
        return connectedSubject.value!!
    }

}
