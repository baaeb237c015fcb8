/*
 * Hosts an AMap MapView and connects the page's buttons to dialogs, other screens and the server.
 * onCreateView binds the views and sets up the map and its camera listener. It then builds one
 * record dialog, one state dialog and a LocationManager around them, and attaches the click and
 * touch listeners. Recording runs from the record button through LocationManager and the record
 * dialog, whose confirm button calls addAddress; a successful upload swaps the record dialog for
 * the state dialog. The companion fields are shared across instances: the camera listener writes
 * centerLatLng, a search result writes beanSearch, and the navigate, parking and recentre buttons
 * read them.
 */
package com.example.administrator.jidier.fragment

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.example.administrator.jidier.LoadingActivity
import com.example.administrator.jidier.R
import com.example.administrator.jidier.TApplication
import com.example.administrator.jidier.activity.InputtipsActivity
import com.example.administrator.jidier.constData.ApiData
import com.example.administrator.jidier.dialog.AddAddressStateDialog
import com.example.administrator.jidier.dialog.PackingsDialog
import com.example.administrator.jidier.dialog.RecordAddressDialog
import com.example.administrator.jidier.dialog.SelectMapsDialog
import com.example.administrator.jidier.http.bean.SearchBean
import com.example.administrator.jidier.http.request.AddAddressRequest
import com.example.administrator.jidier.http.response.AddAddressResponse
import com.example.administrator.jidier.http.response.BaseResponse
import com.example.administrator.jidier.http.response.GetAddressListResponse
import com.example.administrator.jidier.http.service.HttpTask
import com.example.administrator.jidier.http.service.MyHttpObserver
import com.example.administrator.jidier.util.LocationManager
import com.example.administrator.jidier.util.RUtil
import com.example.administrator.jidier.util.StringUtil
import com.example.administrator.jidier.util.ToastUtil

/**
 * The map page: the map follows the phone's location, records the place at its centre (button or
 * shake while the shake button is held), searches a place, navigates and finds parking. Its
 * companion holds what the other screens read of it: the last location fix, the map centre and the
 * place chosen in the search.
 */
class Map2Fragment : BaseFragment() {

    /**
     * Static state that outlives any one view. In this class nowMyLocation is only read, so while
     * it is null the recentre and clear buttons leave the camera where it is; beanSearch is set by
     * a search result and cleared by the clear button.
     */
    companion object {
        var nowMyLocation: Location? = null
        var centerLatLng: LatLng? = null
        var beanSearch: SearchBean? = null
    }

    @JvmField var btnScan: Button? = null
    @JvmField var mvContent: MapView? = null
    @JvmField var tvPackingNow: TextView? = null
    @JvmField var tvShake: TextView? = null
    @JvmField var imgShake: ImageView? = null
    @JvmField var llShake: LinearLayout? = null
    @JvmField var imgLocation: ImageView? = null
    @JvmField var imgBtnRecord: ImageView? = null
    @JvmField var imgMyHead: ImageView? = null
    @JvmField var llPackingNow: LinearLayout? = null
    @JvmField var tvRed: TextView? = null
    @JvmField var tvContent: TextView? = null
    @JvmField var llSearch: LinearLayout? = null
    @JvmField var imgClear: ImageView? = null
    @JvmField var btnNavigation: Button? = null

    /**
     * All built in onCreateView; the !! reads in the listeners assume the view has been created
     * and not yet destroyed.
     */
    private var unbinder: Unbinder? = null
    private var amap: AMap? = null
    private var locationManager: LocationManager? = null
    private var recordDialog: RecordAddressDialog? = null
    private var stateDialog: AddAddressStateDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.f_map, container, false)
        unbinder = ButterKnife.bind(this, root)
        val loading = activity as LoadingActivity
        // The MapView gets onCreate before its map is read, since an AMap MapView expects the
        // host's lifecycle calls forwarded to it.
        mvContent!!.onCreate(savedInstanceState)
        amap = mvContent!!.map
        amap!!.uiSettings.setZoomControlsEnabled(false)
        // The location dot refreshes every 2000 ms and rotates with the phone, but the NO_CENTER
        // type keeps the camera from jumping to each fix, so the centre the user pans to stays
        // where it is.
        amap!!.setMyLocationStyle(MyLocationStyle().interval(2000).myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER))
        amap!!.setMyLocationEnabled(true)
        // Sets only the zoom level; the camera target is left to the user or to moveTo.
        amap!!.animateCamera(CameraUpdateFactory.zoomTo(ApiData.MAP_ZOOM_17))
        amap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {}

            override fun onCameraChangeFinish(position: CameraPosition) {
                // Written when a camera move ends, not on every frame; until a move finishes the
                // field keeps whatever it held before, possibly null, and the navigate and parking
                // buttons treat null as no position.
                centerLatLng = position.target
            }
        })
        // One record dialog and one state dialog serve the whole view; the same record dialog is
        // handed to LocationManager, so the record button and the confirm callback act on the same
        // instance.
        recordDialog = RecordAddressDialog(loading, false, R.style.Dialog, "", "")
        stateDialog = AddAddressStateDialog.getInstance(loading, false)
        locationManager = LocationManager(loading, amap!!, recordDialog!!)
        // Must come after the dialog and LocationManager setup, because initListeners dereferences
        // recordDialog and stateDialog with !! straight away.
        initListeners(loading)
        // Draws the unread badge from the current count when the view is first built.
        setMessageNum()
        return root
    }

    private fun initListeners(loading: LoadingActivity) {
        recordDialog!!.setButtonClickLisner(object : RecordAddressDialog.ButtonClickEventLisener {
            override fun leftClick() {
                recordDialog!!.dismiss()
            }

            override fun rightClick(result: RecordAddressDialog.BeanResult) {
                // Confirm passes the dialog's filled-in result to addAddress; the dialog stays
                // open until the upload succeeds.
                addAddress(loading, result)
            }
        })
        stateDialog!!.setButtonClickLisner(object : AddAddressStateDialog.ButtonClickEventLisener {
            override fun leftClick() {
                // The state dialog's left button leads on to the address list; its right button
                // only closes it.
                stateDialog!!.dismiss()
                loading.jumpAddressList()
            }

            override fun rightClick() {
                stateDialog!!.dismiss()
            }
        })
        // Recording starts in LocationManager; the record dialog it was given reports back through
        // rightClick above.
        imgBtnRecord!!.setOnClickListener { locationManager!!.requestDialogPermission() }
        // Returning true consumes ACTION_DOWN, and Android keeps sending this view the matching UP
        // or CANCEL only if DOWN was consumed. CANCEL counts as a release so that a gesture taken
        // away does not leave the button held.
        llShake!!.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> shakeHeld(loading, true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> shakeHeld(loading, false)
            }
            true
        }
        // Request code 500 is the one onActivityResult checks before it accepts a search result.
        llSearch!!.setOnClickListener { loading.startActivityForResult(Intent(loading, InputtipsActivity::class.java), 500) }
        imgClear!!.setOnClickListener {
            // Clearing drops the chosen place, empties the title and hides this button, then
            // recentres on the last known location if there is one.
            beanSearch = null
            tvContent!!.text = ""
            imgClear!!.visibility = View.GONE
            moveTo(nowMyLocation?.let { LatLng(it.latitude, it.longitude) })
        }
        imgLocation!!.setOnClickListener { moveTo(nowMyLocation?.let { LatLng(it.latitude, it.longitude) }) }
        btnNavigation!!.setOnClickListener {
            val search = beanSearch
            // A chosen search place wins over the map centre. With beanSearch set, navigation
            // targets its lat/lon and uses its title; otherwise it targets centerLatLng under a
            // fixed label, and a null centre only shows a toast.
            val target = if (search != null) LatLng(search.lat, search.lon) else centerLatLng
            if (target == null) {
                ToastUtil.showShortToast(loading, "暂未获取定位信息，请稍后再试")
            } else {
                SelectMapsDialog.getInstance(loading, true)
                        .showSelectMapDialog(target.latitude, target.longitude, search?.title ?: "地图中心点位置", true)
            }
        }
        llPackingNow!!.setOnClickListener {
            val center = centerLatLng
            // Nothing happens until a camera move has set centerLatLng. The parking dialog gets a
            // place built from the title text and the centre, with coordinates turned into
            // strings, e.g. latitude 39.9 becomes "39.9".
            if (center != null) {
                val place = GetAddressListResponse.ResponseDataBean()
                place.describe = tvContent!!.text.toString()
                place.lat = "" + center.latitude
                place.longs = "" + center.longitude
                PackingsDialog.getInstance(loading, false).mShow(place)
            }
        }
        btnScan!!.setOnClickListener { loading.qrCodeScan() }
        imgMyHead!!.setOnClickListener { loading.showLeftMenu() }
    }

    /** Shakes count only while the shake button is held down. */
    private fun shakeHeld(loading: LoadingActivity, held: Boolean) {
        // Pressing sets shakeState to 0 and shows the grey icon with dark text; releasing sets 1
        // with the red icon and red text, so the button always shows the last touch event.
        loading.shakeState = if (held) 0 else 1
        imgShake!!.setImageResource(if (held) R.drawable.ic_shake_gry else R.drawable.ic_shake_red)
        tvShake!!.setTextColor(if (held) Color.parseColor("#333333") else Color.parseColor("#ff0000"))
        tvShake!!.text = if (held) "请摇晃手机" else "按下摇一摇-记地儿"
    }

    private fun moveTo(target: LatLng?) {
        // A null target is ignored, so callers can pass an unknown location without checking it
        // first.
        if (target != null) {
            amap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(target, ApiData.MAP_ZOOM_17))
        }
    }

    private fun addAddress(loading: LoadingActivity, result: RecordAddressDialog.BeanResult) {
        val request = AddAddressRequest()
        // uid comes from the stored login response, so this needs a logged-in user.
        request.uid = TApplication.getLoginResponse().id
        request.describe = result.strDescribe
        request.remark = StringUtil.ifParamsEmpatey(result.strRemark)
        request.kind = result.strkind
        request.address = StringUtil.ifParamsEmpatey(result.strInfo)
        request.addressLocation = StringUtil.ifParamsEmpatey(result.strNearbyLocation)
        request.atendLocation = StringUtil.ifParamsEmpatey(result.atentLocation)
        request.path1 = StringUtil.ifParamsEmpatey(result.path1)
        request.path2 = StringUtil.ifParamsEmpatey(result.path2)
        request.path3 = StringUtil.ifParamsEmpatey(result.path3)
        // strLocation must be "longitude,latitude": "116.4,39.9" gives longs "116.4" and lat
        // "39.9"; a value without a comma makes split[1] throw.
        val split = result.strLocation.split(",")
        request.longs = split[0]
        request.lat = split[1]
        // time is the upload moment in epoch milliseconds, as a string; the four fields after it
        // are sent as fixed strings.
        request.time = "" + System.currentTimeMillis()
        request.endtime = "1"
        request.state = "0"
        request.months = "0"
        request.buydate = "0"
        // The progress text comes from a string resource. On success the record dialog closes and
        // the state dialog opens; on failure the server's message is toasted and the record dialog
        // stays up, so the user's input is kept.
        HttpTask.addNewAdress(loading, RUtil.getStringFromR(loading, R.string.mapfragment_add_address_please_wait), request,
                object : MyHttpObserver<AddAddressResponse>(loading) {
                    override fun onSuccess(response: BaseResponse) {
                        recordDialog!!.dismiss()
                        stateDialog!!.show()
                    }

                    override fun onFail(errorCode: Int, msg: String) {
                        ToastUtil.showToast(loading, msg)
                    }
                })
    }

    fun setMessageNum() {
        // Zero hides the badge with INVISIBLE, which keeps its space in the layout; any other
        // count is shown as text, e.g. 3 shows "3". The ?. calls make this do nothing while tvRed
        // is null.
        if (TApplication.messageNum == 0) {
            tvRed?.visibility = View.INVISIBLE
        } else {
            tvRed?.visibility = View.VISIBLE
            tvRed?.text = "" + TApplication.messageNum
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Every permission result goes to the record dialog first; for request code 30,
        // LocationManager is then asked to request again.
        recordDialog?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 30) {
            locationManager?.requestDialogPermission()
        }
    }

    /** A place chosen in the search (request 500, result 200) becomes the title and the map centre. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 500 && resultCode == 200 && data != null) {
            // The result must carry a SearchBean under "bean"; if the extra is missing, the
            // non-null cast fails.
            val search = data.getSerializableExtra("bean") as SearchBean
            beanSearch = search
            tvContent!!.text = search.title
            imgClear!!.visibility = View.VISIBLE
            moveTo(LatLng(search.lat, search.lon))
        }
    }

    fun mOnPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Photo results go on to the record dialog with only requestCode and data; nothing happens
        // if the dialog was never built.
        recordDialog?.mOnPhotoResult(requestCode, data)
    }

    /** Coming back to the map asks the main screen to refresh the unread count. */
    override fun onResume() {
        super.onResume()
        mvContent?.onResume()
        // A receiver has to register for this exact action string to hear the refresh request.
        activity.sendBroadcast(Intent("come.jidier.message_num"))
    }

    override fun onPause() {
        super.onPause()
        mvContent?.onPause()
    }

    override fun onDestroyView() {
        // The MapView is destroyed before unbind, because ButterKnife's unbind nulls the bound
        // fields, mvContent among them.
        mvContent?.onDestroy()
        unbinder?.unbind()
        super.onDestroyView()
    }
}
