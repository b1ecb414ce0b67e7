/*
 * Holds ad limits and three ad lists, parsed from JSON by Gson.
 */
package com.obnotec.freefast.proxy.ad

data class AdInfo(
    var max_show:Int,
    var max_click:Int,
    var start_ads:List<AdItem>,
    var connect_ads:List<AdItem>,
    var result_ads:List<AdItem>,
    )
