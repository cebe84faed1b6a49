/*
 * Joins the phone to a device's Wi-Fi network, using an SSID and WPA key stored by initWifiInfo.
 * initWifiInfo must run first, because every other method reads the saved context and credentials.
 * ConfigWifi adds a pre-shared-key network and enables it. ConnectWifi finds an already saved
 * network through isExsitsWifi and switches to it when the phone is on a different SSID. All of
 * this state lives in one lazily created instance.
 */
package com.norribex.ir.file.image.tools;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tjy.Tools.log;

import java.util.List;

/**
 * 此工具类用来实现配网的操作
 */
public class WifiTool {

    private static WifiTool instance =null;
    private WifiTool(){
    }
    public static WifiTool getInstance(){
        if(instance==null){
            instance = new WifiTool();
        }
        return instance;
    }
    private Context context;
    private String meterSSID;
    private String meterkey;


    /**
     * Stores context, SSID and key on the shared instance; a second call replaces the network
     * every method works with.
     */
    public void initWifiInfo(Context mcontext, String meterssid, String wifikey){
        context = mcontext;
        meterSSID = meterssid;
        meterkey = wifikey;
    }

    /**
     * 参考代码：配置WiFi
     */
    public void ConfigWifi() {
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration expects a plain-text SSID and passphrase wrapped in double quotes, so
        // an SSID of MyCam is stored as "MyCam".
        wifiConfig.SSID = "\"" + meterSSID + "\"";
        wifiConfig.preSharedKey = "\"" + meterkey + "\"";
        // Marks the network as hidden so the system probes for it even if it does not broadcast
        // its name.
        wifiConfig.hiddenSSID = true;
        wifiConfig.status = WifiConfiguration.Status.ENABLED;
        // Allowing TKIP and CCMP ciphers together with the WPA and RSN protocols lets the same
        // entry match both WPA and WPA2 access points.
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        // addNetwork returns the new network id, or -1 if the system rejects the configuration;
        // enableNetwork with true disables other saved networks so the device tries to join this
        // one.
        int netId = mWifiManager.addNetwork(wifiConfig);
        mWifiManager.enableNetwork(netId, true);

    }

    /**
     * 参考代码：WiFi连接到目标设备
     * @return
     */
    public boolean ConnectWifi() {

        //先检查手机WiFi是否已经配好
        WifiConfiguration existConfig = isExsitsWifi(meterSSID);
        // Returns false only when no saved network has this SSID; otherwise it returns true
        // whether or not a switch was needed, and the switch is only requested, not awaited.
        if (existConfig == null) {
            return false;
        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            log.e("SSID:" + info.getSSID());
            // getSSID returns the name in quotes, so it is compared with meterSSID in quotes.
            if (!info.getSSID().equals("\"" + meterSSID + "\"")) {
                // Drops the current link, enables the saved network with the others disabled, then
                // asks the system to reconnect.
                wifiManager.disconnect();
                wifiManager.enableNetwork(existConfig.networkId, true);
                wifiManager.reconnect();
            }
        }
        return true;
    }

    /**
     * 参考代码：检查SSID 是否已经配置过
     * @param SSID
     * @return
     */
    public WifiConfiguration isExsitsWifi(String SSID) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        // Returns the first configured network whose quoted SSID matches; null also when the list
        // can't be had, as while Wi-Fi is off.
        if (existingConfigs == null)
            return null;
        // Matches against the quoted form, the same form ConfigWifi writes, so an SSID saved as
        // "MyCam" matches the argument MyCam.
        for (WifiConfiguration existingConfig : existingConfigs) {
            if (existingConfig.SSID.equals("\"" + SSID + "\"")) {
                return existingConfig;
            }
        }
        return null;
    }

}
