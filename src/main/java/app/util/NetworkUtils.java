/*
 * Classifies the current network connection and optionally warns the user about it.
 * getNetworkTypeName asks ConnectivityManager for the active network through
 * appendActiveNetworkType and returns its uppercased type name. checkNetworkStatus maps that name
 * to one of three status codes, checking the mobile-data preference only for request types 1 and
 * 2. checkNetworkWithOptions turns the code into a boolean and shows a toast or dialog for the two
 * failure codes while showToasts is set.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Toast;

import com.velmetix.egm_base.R;
import com.dordeno.jallarix.common.LogUtils;

import app.storage3.KeyValueStore;

import java.util.Locale;

public class NetworkUtils {

	public static final String TAG = "b";

	/**
	 * 网络检测结果 -1：未连接任何网络 0：当前网络连接正常 -2：网络已连接但不允许访问
	 */

	public static final int NETWORK_NOTCONNECTED = -1;
	public static final int NETWORK_ACTIVE = 0;
	public static final int NETWORK_ACTIVE_NOTALLOWACCESS = -2;

	/**
	 * Shared, mutable flag that gates failure messages; it is set back to true on every check that
	 * finds the network active.
	 */
	public static boolean showToasts = true;

	/**
	 * Example: with nNetworkType 1, a connected "MOBILE" network and the preference off, the
	 * result is -2. Type 0 never reaches the preference check, so it can only yield -1 or 0.
	 */
	public static int checkNetworkStatus(Context context, int nNetworkType) {
		String strNetworkName = getNetworkTypeName(context);

		boolean bMobileDataAllowd = true;

		if (strNetworkName == null) {
			return NETWORK_NOTCONNECTED;
		} else if (nNetworkType == 1 || nNetworkType == 2) {
			// 允许移动数据
			bMobileDataAllowd = isMobileDataAllowed(context);

			// 如果当前网络为移动流量，但是用户设置为不允许使用移动流量，就不允许访问
			if (strNetworkName.toUpperCase(Locale.ENGLISH).equalsIgnoreCase(
					"MOBILE") && !bMobileDataAllowd) {
				return NETWORK_ACTIVE_NOTALLOWACCESS;
			}
		}
		return NETWORK_ACTIVE;
	}

	/**
	 * Returns null both when nothing is connected and when the connected network reports no type
	 * name.
	 */
	public static String getNetworkTypeName(Context context) {
		StringBuilder stringBuilder = new StringBuilder();
		if (appendActiveNetworkType(context, stringBuilder)) {
			if (stringBuilder.length() == 0) {
				return null;
			} else {
				return stringBuilder.toString();
			}

		} else {
			return null;
		}
	}

	public static boolean isMobileDataAllowed(Context context) {
		// Reads the stored user setting; it defaults to false when the key has never been written.
		return KeyValueStore.getBoolean("pref_network_mobile", false);
	}

	/*
	 * return true : network is normal. return false : network is inactive or not allow access.
	 */
	@Deprecated
	public static boolean checkNetworkWithOptions(Context context, int nNetworkType, boolean notify, boolean showDialog) {
		int networkStatus = checkNetworkStatus(context, nNetworkType);
		switch (networkStatus) {
		case NETWORK_NOTCONNECTED:
			if (showToasts) {
				if (showDialog) {
					showNetworkDialog(context, NETWORK_NOTCONNECTED, notify);
				} else {
					showNetworkToast(context, NETWORK_NOTCONNECTED, notify);
				}
			}
			LogUtils.e(TAG, "Network is inactive");
			return false;
		case NETWORK_ACTIVE_NOTALLOWACCESS:
			if (showToasts) {
				if (showDialog) {
					showNetworkDialog(context, NETWORK_ACTIVE_NOTALLOWACCESS, notify);
				} else {
					showNetworkToast(context, NETWORK_ACTIVE_NOTALLOWACCESS, notify);
				}
			}
			LogUtils.e(TAG, "Network is not allow access");
			return false;
		case NETWORK_ACTIVE:
			showToasts = true;
			return true;
		default:
			break;
		}
		return false;
	}

	public static boolean checkNetworkWithNotify(Context context, boolean notify) {
		// Passes type 0, so mobile-data restrictions are never applied and only the not-connected
		// case fails.
		return checkNetworkWithOptions(context, 0, notify, false);
	}

	/*
	 * tips:show toast
	 */
	public static void showNetworkToast(Context context, int messageId, boolean notify) {
		if (notify && context != null) {
			if (messageId == NETWORK_NOTCONNECTED) {
				Toast.makeText(context, R.string.jallarix_str_com_msg_network_inactive, Toast.LENGTH_SHORT).show();
			} else if (messageId == NETWORK_ACTIVE_NOTALLOWACCESS) {
				// The not-allowed toast is shown only on the main thread; from any other thread
				// the method returns silently.
				try {
					if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
						return;
					}
				} catch (Exception e) {
				}
				// When the context is an Activity, no toast is shown for the not-allowed case.
				if (!(context instanceof Activity)) {
					Toast.makeText(context, R.string.jallarix_str_com_msg_network_3g_not_allow, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public static void showNetworkDialog(Context context, int messageId, boolean notify) {
	}

	/**
	 * Returns false if there is no active network, if it is not connected, or if an exception is
	 * thrown before the connection check. The uppercased type name is appended only when the
	 * buffer and the name are both non-null.
	 */
	public static boolean appendActiveNetworkType(Context context, StringBuilder toAppend) {
		boolean bConnected = false;

		try {
			ConnectivityManager connectivity =
					(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			if (activeNetwork == null) {
				return false;
			}

			bConnected = activeNetwork.isConnected();
			if (!bConnected) {
				return false;
			}

			if (toAppend != null) {
				String strTypeName = activeNetwork.getTypeName();
				if (strTypeName != null) {
					toAppend.append(strTypeName.toUpperCase(Locale.ENGLISH));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bConnected;
	}
}
