/*
 * Reads the app's version name and the device's ANDROID_ID setting, with a helper that picks the
 * getPackageInfo overload for the running API level.
 */
package com.norrilin.healthy.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

object DeviceUtils {

    @Suppress("DEPRECATION")
    private fun getPackageInfoCompat(
        manager: PackageManager,
        packageName: String,
        flags: Int = 0
    ): PackageInfo {
        // The PackageInfoFlags overload exists from API 33. The int-flag overload is deprecated
        // there, which is why the warning is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            manager.getPackageInfo(packageName, flags)
        }
    }

    fun getAppVersionName(context: Context): String? {
        // "1.0.0" survives only if the package lookup throws. Otherwise the manifest's
        // versionName, which may be null, replaces it.
        var versionName: String? = "1.0.0"
        try {
            val packageName: String = context.packageName
            val manager = context.applicationContext.packageManager
            val packageInfo: PackageInfo = getPackageInfoCompat(manager, packageName)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    fun getDeviceId(context: Context): String? {
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
        return androidId
    }

}
