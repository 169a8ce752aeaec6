package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

/**
 * 一个 {@link NetworkObserver} 实现，它监听连接并在状态发生变化时进行回调。
 * <p>当前实现需要 {@link android.Manifest.permission#ACCESS_NETWORK_STATE} 权限。</p>
 */
public final class NetworkMonitor implements NetworkObserver {
  private static final String TAG = StringCodec.decode("");
  public final NetworkObserver.ConnectivityListener listener;
  private final Context appContext;
  public boolean isConnected;
  private boolean isRegistered;

  private final BroadcastReceiver receiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, Intent intent) {
          boolean wasConnected = isConnected;
          isConnected = isNetworkAvailable(context);

          if (wasConnected != isConnected) {
            if (Log.isLoggable(StringCodec.decode(""), Log.DEBUG)) {
              Log.d(StringCodec.decode(""), StringCodec.decode("") + isConnected);
            }
            listener.onConnectivityChanged(isConnected);
          }
        }
      };

  /**
   * @param context 一个用于注册广播接收器的上下文。
   * @param listener 一个回调，它将使用连接状态进行通知。
   */
  public NetworkMonitor(
      @NonNull Context context, @NonNull NetworkObserver.ConnectivityListener listener) {
    this.appContext = context.getApplicationContext();
    this.listener = listener;
  }

  private void register() {
    if (isRegistered) {
      return;
    }

    isConnected = isNetworkAvailable(appContext);

    try {
      appContext.registerReceiver(receiver, new IntentFilter(StringCodec.decode("")));
      isRegistered = true;
    } catch (SecurityException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, StringCodec.decode(""), e);
      }
    }
  }

  private void unregister() {
    if (!isRegistered) {
      return;
    }
    appContext.unregisterReceiver(receiver);
    isRegistered = false;
  }

  @SuppressLint("MissingPermission")
  public boolean isNetworkAvailable(@NonNull Context context) {
    ConnectivityManager connectivityManager =
        Preconditions.checkNotNull(
            (ConnectivityManager) context.getSystemService(StringCodec.decode("")));

    try {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnected();
    } catch (RuntimeException e) {
      // 无法获取网络信息时视为已连接。
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, StringCodec.decode(""), e);
      }
    }
    return true;
  }

  @Override
  public void onStart() {
    register();
  }

  @Override
  public void onStop() {
    unregister();
  }

  @Override
  public void onDestroy() {
    // 不需要处理任何事情。
  }
}
