/*
 * Requests one runtime permission and reports the outcome through a PermissResultCallBack.
 * checkPermission stores the request code and callback, then either reports success at once or
 * asks the system. The activity must later pass its permission result to onRequestCodeResult,
 * which matches the stored code and reports success or failure.
 */
package com.example.administrator.jidier.util

import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

class CheckPermissionUtil {
    private var permissionResultCallBack: PermissResultCallBack? = null
    /**
     * Stored request code; results carrying any other code are ignored.
     */
    private var rCode: Int? = -1

    fun checkPermission(
            activity: Activity,
            permiss: String,
            requstCode: Int,
            permissResultCallBack: PermissResultCallBack?
    ) {
        this.rCode = requstCode
        this.permissionResultCallBack = permissResultCallBack
        if (ContextCompat.checkSelfPermission(activity, permiss) == PackageManager.PERMISSION_GRANTED) {
            permissResultCallBack?.requestSuccessful()
        } else {
            if (rCode != null) {
                ActivityCompat.requestPermissions(activity, arrayOf(permiss), this.rCode!!)
            }
        }
    }

    fun onRequestCodeResult(requestCode: Int, permisses: Array<String>, grantResults: Array<Int>) {
        if (rCode != null) {
            if (requestCode == rCode) {
                var isPass = true
                // A single denied entry fails the whole request, and an empty results array counts
                // as passed.
                for (staResult in grantResults) {
                    if (staResult == PackageManager.PERMISSION_DENIED) {
                        isPass = false
                    }
                }
                if (isPass) {
                    permissionResultCallBack?.requestSuccessful()
                } else {
                    permissionResultCallBack?.requestFaild()
                }
            }
        }
    }

}
