/*
 * Reports the Wi-Fi hotspot state and lists the addresses of stations near the device. The state
 * comes from calling WifiManager's getWifiApState by reflection and mapping its integer codes onto
 * WIfiModeEnum. The station list comes from parsing the kernel ARP table and keeping rows whose
 * device name matches wlan patterns. The class holds no state beyond constants.
 */
package com.norribex.thermwifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class WifiApTools {


    /**
     * Codes matched against the result of getWifiApState in the switch below.
     */
    private static final int WIFI_AP_STATE_DISABLING = 10;
    private static final int WIFI_AP_STATE_DISABLED = 11;
    private static final int WIFI_AP_STATE_ENABLING = 12;
    private static final int WIFI_AP_STATE_ENABLED = 13;
    private static final int WIFI_AP_STATE_FAILED = 14;


    public WIfiModeEnum getWifiApState(Context context) {
        int tmp = WIFI_AP_STATE_FAILED;
        WIfiModeEnum nmEnum = WIfiModeEnum.None;
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // The method is looked up by name at run time. If the lookup or the call fails, FAILED
            // is returned.
            Method method = mWifiManager.getClass().getMethod("getWifiApState");
            tmp = (Integer) method.invoke(mWifiManager);
            switch (tmp) {
                case WIFI_AP_STATE_DISABLING:
                    nmEnum = WIfiModeEnum.DISABLING;
                    break;
                case WIFI_AP_STATE_ENABLING:
                    nmEnum = WIfiModeEnum.ENABLING;
                    break;
                case WIFI_AP_STATE_DISABLED:
                    nmEnum = WIfiModeEnum.DISABLED;
                    break;
                case WIFI_AP_STATE_ENABLED:
                    nmEnum = WIfiModeEnum.ENABLED;
                    break;
                case WIFI_AP_STATE_FAILED:
                    nmEnum = WIfiModeEnum.FAILED;
                    break;
            }
            // A code outside 10 to 14 leaves None.
            return nmEnum;
        } catch (Exception e) {
            return WIfiModeEnum.FAILED;
        }
    }

    private ArrayList<String> getConnectedHotIP() {
        getIpAddress();
        ArrayList<String> connectedIP = new ArrayList<>();
        // The ARP table has one neighbour per row, with the IP address first and the device name
        // last; columns are split on runs of spaces.
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = br.readLine()) != null) {
                String[] splitted = line.split(" +");
                if ((splitted != null) && (splitted.length >= 4)) {
                    String ip = splitted[0];
                    // A row is kept when its last column contains wlan0, or when it is not the
                    // header row and its last column contains swlan.
                    if (!ip.toUpperCase().equals("IP") && splitted[splitted.length - 1].toLowerCase().contains("swlan") || splitted[splitted.length - 1].toLowerCase().contains("wlan0")) {
                        connectedIP.add(ip);
                    }
                }
            }
        } catch (Exception e) {
            // A read error still returns whatever addresses were collected before it, possibly
            // none.
            e.printStackTrace();
        }
        return connectedIP;
    }

    /**
     * Builds readable text with one "SiteLocalAddress: x" line for each site-local address on any
     * interface (10.x, 172.16 to 31.x, 192.168.x). It is empty if there are none.
     */
    private String getIpAddress() {
        String hotspotIP = "";
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            String cord = "";
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (ia.isSiteLocalAddress()) {
                        cord += "SiteLocalAddress: " + ia.getHostAddress() + "\n";
                    }
                }
            }
            hotspotIP += cord;
        } catch (SocketException e) {
            e.printStackTrace();
            // On a socket error the text carries the error description instead of addresses.
            hotspotIP += "Something Wrong! " + e.toString() + "\n";
        }
        return hotspotIP;
    }

    /* Find connected stations to the Wireless carrier */
    public ArrayList<String> getHotIp() {

        // Returns a new list on each call; it is empty when no row matches or the table cannot be
        // read.
        return getConnectedHotIP();

    }
}
