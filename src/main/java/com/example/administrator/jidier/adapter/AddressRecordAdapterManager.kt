/*
 * Turns one parking-record row into what a tap on it triggers: the planting dialog, the QR-code
 * screen, the photo screen, the attend-location editor, or an update request used for deletion.
 * All entry points are stateless companion functions that read the bean and pass results on
 * through a dialog, a Bundle or a DelAddressCallBack. The QR path compares buyId and buyIdEndTime
 * with the current clock. The string "0" marks an unset location: doDelAddress writes it and
 * stopCarClickEvent skips it.
 */
package com.example.administrator.jidier.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.example.administrator.jidier.activity.AtendAddressActivity
import com.example.administrator.jidier.activity.CodeActivity
import com.example.administrator.jidier.activity.login.PhotoImagesActivity
import com.example.administrator.jidier.http.bean.CodeBean
import com.example.administrator.jidier.http.bean.PlanttingWayBean
import com.example.administrator.jidier.http.request.UpdateAddressRequest
import com.example.administrator.jidier.http.response.GetAddressListResponse
import com.example.administrator.jidier.util.DateUtil
import com.example.administrator.jidier.util.DialogUtil
import com.example.administrator.jidier.util.IntentUtil
import com.example.administrator.jidier.util.StringUtil
import com.example.administrator.jidier.util.TimeUtil
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Calendar

class AddressRecordAdapterManager {

    companion object {

        //待停车记录点击
        fun stopCarClickEvent(context: Context, dataBean: GetAddressListResponse.ResponseDataBean) {
            val bean = PlanttingWayBean()
            bean.recordAdress = dataBean.describe
            // Coordinates are joined as "longs,lat", so longs 113.2 and lat 23.1 give
            // "113.2,23.1". jumpAttendLocation uses the same order for its "location" extra.
            bean.recordLngLat = dataBean.longs + "," + dataBean.lat

            // An empty value or "0" means there is no attend location. In that case the attend
            // fields stay unset and the dialog gets only the record point.
            if (!TextUtils.isEmpty(dataBean.atendLocation) && !dataBean.atendLocation.equals("0")) {
                bean.attendAddress = dataBean.describe
                bean.attendLngLat = dataBean.atendLocation
            }

            if (!TextUtils.isEmpty(dataBean.addressLocation) && !dataBean.addressLocation.equals("0")) {
                bean.ambituesAdress = dataBean.address
                bean.ambituesLngLat = dataBean.addressLocation
            }

            DialogUtil.ShowPlanntingDialog(context, bean)

        }

        //跳转二维码  包含  包月停车二维码 和 二维码
        fun jumpQrCodeActivity(context: Context, dataBean: GetAddressListResponse.ResponseDataBean) {


            val bundle = Bundle()
            val bean = CodeBean()
            bean.id = "" + dataBean.id
            bean.kind = dataBean.kind
            // The code id, buy state, remaining days and due time are all derived from
            // buyIdEndTime.
            bean.codeId = ifShowWhichId(dataBean)
            bean.buyState = getBuyState(dataBean)
            // days is a Long turned into text, so an expired pass shows "0".
            bean.days = "" + getDays(dataBean)
            bean.due = getDue(dataBean)
            bean.addressName = dataBean.describe
            bean.lon = dataBean.longs
            bean.lat = dataBean.lat

            bundle.putSerializable("result", bean)
            IntentUtil.gotoActivity(CodeActivity::class.java, context, bundle)

        }

        //选择显示 包月停车码还是普通停车码
        private fun ifShowWhichId(dataBean: GetAddressListResponse.ResponseDataBean): String {
            // This is the current time in epoch milliseconds. Once it is later than the parsed end
            // time, the monthly buyId is replaced by randomId.
            val time = Calendar.getInstance().time.time
            val endDate = DateUtil.strToDate(dataBean.buyIdEndTime)
            if (dataBean.buyId.equals("no")) {
                return dataBean.randomId
            } else {
                return if (time > endDate.time)
                    dataBean.randomId
                else
                    dataBean.buyId
            }
        }

        private fun getBuyState(dataBean: GetAddressListResponse.ResponseDataBean): Int {  //0：没有包月   1：过期   2：购买中
            val time = Calendar.getInstance().time.time
            val endDate = DateUtil.strToDate(dataBean.buyIdEndTime)
            if (dataBean.buyId.equals("no")) {   //没有包月
                return 0
            } else {
                // A pass whose end equals the current millisecond still counts as bought (2),
                // because only a strictly later time marks it expired (1).
                return if (time > endDate.time)
                    1
                else
                    2
            }
        }

        private fun getDays(dataBean: GetAddressListResponse.ResponseDataBean): Long {

            val time = Calendar.getInstance().time.time
            val endDate = DateUtil.strToDate(dataBean.buyIdEndTime)

            // Days are counted only while now is strictly before the end; otherwise the result is
            // 0.
            if (time < endDate.time) {
                return TimeUtil.getDaysBytime(time, endDate.time)
            }

            return 0
        }

        private fun getDue(dataBean: GetAddressListResponse.ResponseDataBean): String {

            val endDate = DateUtil.strToDate(dataBean.buyIdEndTime)
            // A parsed end time of 0 ms yields an empty due string rather than a formatted epoch.
            if (endDate.time != 0L) {          //判断为非空
                return mGetDate(endDate.time)
            } else
                return ""

        }

        private fun mGetDate(longData: Long): String {

            val date = Date(longData)
            // The date is formatted with the device's default locale and time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.format(date)

        }

        //跳到图集页面
        fun jumpPhotoImagesActivity(context: Context, dataBean: GetAddressListResponse.ResponseDataBean) {

            val intent = Intent(context, PhotoImagesActivity::class.java)
            val bundle = Bundle()
            bundle.putString("path1", dataBean.path1)
            bundle.putString("path2", dataBean.path2)
            bundle.putString("path3", dataBean.path3)
            intent.putExtras(bundle)
            context.startActivity(intent)

        }

        //跳转修改位置
        fun jumpAttendLocation(position: Int, context: Context, dataBean: GetAddressListResponse.ResponseDataBean) {
            // context must be an Activity. It is cast so that AtendAddressActivity can be started
            // for a result with request code 700, and that result returns to the same Activity.
            // The tapped row's position travels in the extras.
            val intent = Intent()
            intent.setClass(context, AtendAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString("location", dataBean.longs + "," + dataBean.lat)
            bundle.putInt("position", position)
            bundle.putString("atendLocation", dataBean.atendLocation)
            intent.putExtras(bundle)
            (context as Activity).startActivityForResult(intent, 700)
        }

        //删除停车记录
        fun doDelAddress(context: Context, dataBean: GetAddressListResponse.ResponseDataBean, delAddressCallBack: DelAddressCallBack) {

            val request = UpdateAddressRequest()
            request.id = "" + dataBean.id
            request.describe = StringUtil.ifParamsEmpateyReturn0(dataBean.describe)
            request.remark = StringUtil.ifParamsEmpateyReturn0(dataBean.remark)
            request.kind = StringUtil.ifParamsEmpateyReturn0(dataBean.kind)
            request.address = StringUtil.ifParamsEmpateyReturn0(dataBean.address)
            request.addressLocation = StringUtil.ifParamsEmpateyReturn0(dataBean.addressLocation)
            // Setting "0" clears the attend location, using the same marker that stopCarClickEvent
            // treats as unset.
            request.atendLocation = "0"
            request.path1 = StringUtil.ifParamsEmpateyReturn0(dataBean.path1)
            request.path2 = StringUtil.ifParamsEmpateyReturn0(dataBean.path2)
            request.path3 = StringUtil.ifParamsEmpateyReturn0(dataBean.path3)
            // The old attend location must contain a comma. For example, "113.2,23.1" gives longs
            // "113.2" and lat "23.1"; without a comma, locationArr[1] throws
            // IndexOutOfBoundsException.
            val locationArr = dataBean.atendLocation.split(",")
            request.longs = locationArr[0]
            request.lat = locationArr[1]
            // Nothing is sent here; the filled request is handed to the caller's callback.
            delAddressCallBack.finishCallBack(request)

        }

    }

}
