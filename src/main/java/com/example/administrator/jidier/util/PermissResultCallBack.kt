/*
 * Two-way outcome of a permission check: granted or denied.
 */
package com.example.administrator.jidier.util

interface PermissResultCallBack {
    fun requestSuccessful()
    fun requestFaild()
}
