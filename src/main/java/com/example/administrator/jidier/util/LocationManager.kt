/*
 * Follows the user's location on an AMap and, on marker taps, records the map center as an
 * address. Each fix is published to static fields, and the first usable fix centers the camera and
 * installs the marker click handler. A tap checks login and permissions, builds a description and
 * location string, and reverse-geocodes it, and the reply opens the RecordAddressDialog.
 * TApplication.locationTime is shared by the failure toasts and the permission requests.
 */
package com.example.administrator.jidier.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.support.v4.app.ActivityCompat
import android.widget.Toast

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.example.administrator.jidier.R
import com.example.administrator.jidier.TApplication
import com.example.administrator.jidier.dialog.RecordAddressDialog
import com.example.administrator.jidier.fragment.Map2Fragment
import com.example.administrator.jidier.http.request.GetNowAddressRequest
import com.example.administrator.jidier.http.response.BaseResponse
import com.example.administrator.jidier.http.response.GetNowAddressResponse
import com.example.administrator.jidier.http.service.HttpTask
import com.example.administrator.jidier.http.service.MyHttpObserver

import java.util.Calendar

class LocationManager(inContext: Context, inAmap: AMap, inDialogRecordAddress: RecordAddressDialog):AMap.OnMyLocationChangeListener{

    /**
     * Stays true until a non-zero fix has centered the camera, so that setup runs once.
     */
    var isFirstIn = true

    private var context: Context? = null
    private var amap: AMap?=null
    private var dialogRecordAddress: RecordAddressDialog? = null

    companion object {
        /**
         * Last fix received by any instance, null included, shared through the companion.
         */
        var currentLocation: Location?=null
        val MAP_ZOOM_17: Int = 17
    }

    init {
        this.context=inContext
        this.amap=inAmap
        amap?.setOnMyLocationChangeListener(this)
        this.dialogRecordAddress=inDialogRecordAddress
    }

    override fun onMyLocationChange(location: Location?) {
        // Both static fields are overwritten before the null check, so a lost fix clears them to
        // null.
        Map2Fragment.nowMyLocation = location
        currentLocation=location
        if (location!=null){
            val longitude = location.longitude
            val latitude = location.latitude
            // An exact (0.0, 0.0) fix counts as failed and returns before the camera code, leaving
            // isFirstIn true for the next fix.
            if (longitude == 0.0&&latitude==0.0){
                // Starting from 0, the toast shows at most three times, and since the counter is
                // shared, each toast also uses up one permission request.
                if (TApplication.locationTime<=2) {
                    TApplication.locationTime++
                    Toast.makeText(context,RUtil.getStringFromR(context,R.string.mapfragment_location_faied_opent_location),Toast.LENGTH_SHORT).show()
                }
                return
            }

            if (isFirstIn) {
                val nowMyLocation = Map2Fragment.nowMyLocation
                if (nowMyLocation != null) {
                    amap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(nowMyLocation.latitude, nowMyLocation.longitude), MAP_ZOOM_17))
                    // Returning false leaves the map's own marker-click handling to run after the
                    // record step.
                    amap?.setOnMarkerClickListener({
                        requestDialogPermission()
                        false
                    })

                    isFirstIn = false
                }
            }
        }
    }

    fun requestDialogPermission(){
        // Continues only when the login check returns true.
        if (!TApplication.loginUtil.ifLoginJumpToLogin(context)){
            return
        }
        val permission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.CAMERA
        )

        // Only a permission request actually sent stops the address from being recorded
        var isPass=true

        // If any of the four permissions is missing, all four are requested together under request
        // code 30.
        if ((context!=null && ActivityCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                ||ActivityCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED
                ||ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            // Once the shared counter reaches 3, no request is sent and the address is recorded
            // anyway.
            if (TApplication.locationTime<3) {
                ActivityCompat.requestPermissions(context!! as Activity, permission, 30)
                TApplication.locationTime++
                isPass=false
            }
        }
        if (isPass){
            val calendar = Calendar.getInstance()
            val time = calendar!!.time

            val nowTime = time!!.time
            // Without a map center there is nothing to record, so the tap ends silently.
            if (Map2Fragment.centerLatLng==null){
                return
            }
            val center = Map2Fragment.centerLatLng
            if (center==null){
                return
            }
            // Longitude comes first, so a center at latitude 39.9, longitude 116.4 becomes
            // "116.4,39.9".
            val strLocation=center.longitude.toString()+","+center.latitude
            val describle:String
            // A search result's title wins, and otherwise a default label is followed by the
            // current time in milliseconds.
            if (Map2Fragment.beanSearch==null){
                describle= RUtil.getStringFromR(context,R.string.mapfragment_new_add_address)+nowTime
            }else{
                describle=Map2Fragment.beanSearch!!.title
            }

            recordAddressNetTask(describle,strLocation)

        }
    }

    /**
     * Reverse-geocodes strLocation and, on success, shows the dialog with the description,
     * location and formatted address, while failures show a short error toast. Nothing is sent
     * without a context, which must be an Activity.
     */
    fun recordAddressNetTask(describle:String,strLocation: String){
        val request= GetNowAddressRequest()
        request.location= strLocation
        if (context!=null) {
            val activity = context as Activity
            HttpTask.GetNowAdressInfoTask(activity, "请稍后....", request, object : MyHttpObserver<GetNowAddressResponse>(activity) {

                override fun onSuccess(response: BaseResponse) {
                    val regeocode = (response as GetNowAddressResponse).regeocode
                    dialogRecordAddress?.showDialog(describle,strLocation,regeocode!!.formatted_address)
                }

                override fun onFail(errCode: Int, error: String) {
                    ToastUtil.showShortToast(this@LocationManager.context, error)
                }

            })
        }
    }

}
