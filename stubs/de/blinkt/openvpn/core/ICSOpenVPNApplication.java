// Stand-in for the OpenVPN service (ics-openvpn, not served here): the base Application class the app extends.
package de.blinkt.openvpn.core;

import android.app.Application;

/** Plain Application base. It adds nothing to android.app.Application. */
public class ICSOpenVPNApplication extends Application {
}
