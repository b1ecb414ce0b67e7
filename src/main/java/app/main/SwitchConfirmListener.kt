package app.main

import android.content.DialogInterface
import com.obnotec.freefast.proxy.modules.main.MainActivity
import com.obnotec.freefast.proxy.modules.main.Server

/** Ok of the "Switch server" dialog: closes the VPN as the disconnect button does, then takes [server]. */
class SwitchConfirmListener(private val activity: MainActivity, private val server: Server) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.getViewModel().stopVpn()
        activity.getViewModel().chooseServer(server)
    }
}
