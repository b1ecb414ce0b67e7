/*
 * One ad entry with id, type, weight and time, parsed by Gson.
 */
package com.obnotec.freefast.proxy.ad

data class AdItem(
    var id:String,
    var type:String,
    var weight: Int,
    var time:Int
    )
