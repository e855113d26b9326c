/*
 * Builds a DeviceInfo from a stored ID read through DeviceStore plus the Android ID, IMEI and
 * current time, adds an Adler-32 checksum over them, and caches the result for the process.
 * getInstance returns the cached object or calls buildDeviceInfo, which reads and fills everything
 * while holding LOCK.
 */
package com.dalreto;

import android.content.Context;

import com.dalreto.sdk.common.utils.PhoneInfoUtils;
import com.sy.shiye.st.util.CommonUtils;

import java.util.zip.Adler32;

public final class DeviceIdProvider {

  // The cached DeviceInfo.
  private static DeviceInfo sCachedInfo = null;

  static String sSeed = "<SECRET_KEY>";

  // Lock.
  final static Object LOCK = new Object();

  /**
   * Returns null for a null context or an empty stored ID; otherwise the Android ID fills both the
   * device ID and Android ID fields.
   */
  private static DeviceInfo buildDeviceInfo(Context context) {
    
    if (null == context) {
      return null;
    }
    DeviceInfo deviceInfo = new DeviceInfo();
    
    synchronized (LOCK) {
      String hashedStoreId = DeviceStore.getInstance(context).readStoreId();

      // No stored ID means no device info can be built.
      if (CommonUtils.isEmpty(hashedStoreId)) {
        return null;
      }
      
      // Remove the trailing '\n'
      if (hashedStoreId.endsWith("\n")) {
        // Strips at most one trailing newline before the ID is stored and hashed.
        hashedStoreId = hashedStoreId.substring(0, hashedStoreId.length() - 1);
      }
      
      // Read device info.
      deviceInfo = new DeviceInfo();
      long timestamp = System.currentTimeMillis();
      String androidId = PhoneInfoUtils.getAndroidId(context);
      String imei = PhoneInfoUtils.getImei(context);
      deviceInfo.setDeviceId(androidId);
      deviceInfo.setAndroidId(androidId);
      deviceInfo.setTimestamp(timestamp);
      deviceInfo.setImei(imei);
      deviceInfo.setStoreId(hashedStoreId);      
      long checkSum = 0;
      // Field order is fixed; since the millisecond timestamp is included, separate builds get
      // different checksums.
      String stringToHash = String.format("%s%s%s%s%s", deviceInfo.getAndroidId(),
          deviceInfo.getStoreId(), deviceInfo.getTimestamp(), deviceInfo.getDeviceId(), deviceInfo.getImei());
      
      // Checksum.
      if (!CommonUtils.isEmpty(stringToHash)) {
        Adler32 adler = new Adler32();
        adler.reset();
        adler.update(stringToHash.getBytes());
        checkSum = adler.getValue();
      }
      deviceInfo.setChecksum(checkSum);
    }
    return deviceInfo;
  }  

  public synchronized static DeviceInfo getInstance(Context context) {
    
    // Only a non-null result is kept, so a failed build is retried on the next call.
    if (null != sCachedInfo) {
      return sCachedInfo;
    }

    if (context != null) {
      sCachedInfo = buildDeviceInfo(context);
      return sCachedInfo;
    }
    return null;
  }

}
