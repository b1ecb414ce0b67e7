package app.main

import app.result.AdResult

/** The end of the connect ad hands the connection result on. */
class VpnCallback(private val vm: MainViewModel) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        if (result == AdResult.DISMISS || result == AdResult.FAILED) vm.dealResult()
    }
}
