package com.example.administrator.jidier.fragment

import android.location.Location
import com.amap.api.maps.model.LatLng
import com.example.administrator.jidier.http.bean.SearchBean

/**
 * The map page. Its companion holds what the other screens read of it: the last location fix, the
 * map centre and the place chosen in the search.
 */
class Map2Fragment : BaseFragment() {

    companion object {
        var nowMyLocation: Location? = null
        var centerLatLng: LatLng? = null
        var beanSearch: SearchBean? = null
    }
}
