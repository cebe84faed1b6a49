/*
 * Reads the gateway address from the Wi-Fi DHCP lease and formats it as a dotted IPv4 string.
 */
package com.norribex.thermwifi;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

public class NetWorkTools {

    public static String getDeviceWayAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        return long2ip(dhcpInfo.gateway);
    }

    /**
     * The lowest byte becomes the first octet, so 0x0101A8C0 gives 192.168.1.1. Masking each byte
     * keeps the result right even when a negative int is widened to long.
     */
    private static String long2ip(long ip) {
        StringBuffer sb = new StringBuffer();
        sb.append(ip & 0xff);
        sb.append('.');
        sb.append((ip >> 8) & 0xff);
        sb.append('.');
        sb.append((ip >> 16) & 0xff);
        sb.append('.');
        sb.append((ip >> 24) & 0xff);
        return sb.toString();
    }
}
