/*
 * Shared integer constants, read through the companion object without an instance.
 */
package com.example.administrator.jidier.constData

class ApiData {
    companion object {
        val saveHistoryNavigationDataNumber: Int = 50
        val MAP_ZOOM_17: Int = 17
    }
}
