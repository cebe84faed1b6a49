/*
 * Tests the Wi-Fi helpers under Robolectric with a WifiManager shadow that reports a chosen
 * hotspot state and hides saved networks while Wi-Fi is off. The tests cover adding and switching
 * to the meter network, formatting the DHCP gateway, mapping hotspot state codes, reading the ARP
 * table inside a separate Linux network namespace, and how copyReal copies a realtime frame.
 */
package com.norribex.thermwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;

import com.norribex.ir.file.image.tools.WifiReal2DrawTool;
import com.norribex.ir.file.image.tools.WifiTool;
import com.norribex.seek.socket.IrRealtimeData;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiToolsTest.ApStateShadow.class)
public class WifiToolsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    /**
     * Answers the hidden getWifiApState with code and, like the platform, lists no saved networks
     * while Wi-Fi is off.
     */
    @Implements(WifiManager.class)
    public static class ApStateShadow extends ShadowWifiManager {
        /**
         * Static, so a test sets it before building a WifiApTools and every shadow instance reads
         * the same value.
         */
        static int code;

        @Implementation
        protected int getWifiApState() {
            return code;
        }

        @Implementation
        protected List<WifiConfiguration> getConfiguredNetworks() {
            return isWifiEnabled() ? super.getConfiguredNetworks() : null;
        }
    }

    /**
     * Run by getHotIpListsTheWlanRowsOfTheArpTable in a network namespace of its own.
     */
    public static void main(String[] args) {
        // Prints the list so the parent test can compare the output; running in a child JVM makes
        // the child read the namespace's own ARP table.
        System.out.println(new WifiApTools().getHotIp());
    }

    @Test
    public void configWifiAddsAndEnablesTheMeterNetwork() {
        WifiTool tool = WifiTool.getInstance();
        tool.initWifiInfo(context, "meter", "secret");
        tool.ConfigWifi();
        WifiConfiguration config = tool.isExsitsWifi("meter");
        // WifiConfiguration keeps a WPA passphrase in double quotes.
        assertEquals("\"secret\"", config.preSharedKey);
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        // The shadow records the id and the boolean flag of the last enableNetwork call.
        assertEquals(Pair.create(config.networkId, true), shadowOf(wifi).getLastEnabledNetwork());
    }

    @Test
    public void connectWifiSwitchesOnlyToASavedNetwork() {
        WifiTool tool = WifiTool.getInstance();
        tool.initWifiInfo(context, "meter", "secret");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("other");
        shadowOf(wifi).setConnectionInfo(info);
        // Not connected to meter and with no saved meter network, ConnectWifi returns false.
        assertFalse(tool.ConnectWifi());

        WifiConfiguration config = new WifiConfiguration();
        // SSIDs are stored in quotes, as the platform keeps them.
        config.SSID = "\"meter\"";
        int id = wifi.addNetwork(config);
        wifi.setWifiEnabled(false);
        // With Wi-Fi off the shadow lists no saved networks, so the saved meter network is not
        // found.
        assertFalse(tool.ConnectWifi());
        wifi.setWifiEnabled(true);
        // Once Wi-Fi is on, the saved network is enabled and the connection then reports its SSID.
        assertTrue(tool.ConnectWifi());
        assertEquals(Pair.create(id, true), shadowOf(wifi).getLastEnabledNetwork());
        assertEquals("\"meter\"", wifi.getConnectionInfo().getSSID());
    }

    @Test
    public void getDeviceWayAddressPrintsTheGatewayLowByteFirst() {
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the address low byte first: 0xC0 is 192, 0xA8 is 168, 0x00 is 0 and 0x01
        // is 1.
        dhcp.gateway = 0x0100A8C0;
        shadowOf(wifi).setDhcpInfo(dhcp);
        assertEquals("192.168.0.1", NetWorkTools.getDeviceWayAddress(context));
    }

    @Test
    public void getWifiApStateMapsEachCode() {
        // 10 to 14 are the platform's hotspot state codes from disabling to failed; 0 matches none
        // of them and maps to None.
        int[] codes = {10, 11, 12, 13, 14, 0};
        WIfiModeEnum[] states = {WIfiModeEnum.DISABLING, WIfiModeEnum.DISABLED, WIfiModeEnum.ENABLING,
                WIfiModeEnum.ENABLED, WIfiModeEnum.FAILED, WIfiModeEnum.None};
        for (int i = 0; i < codes.length; i++) {
            ApStateShadow.code = codes[i];
            assertEquals(states[i], new WifiApTools().getWifiApState(context));
        }
    }

    @Test
    public void getHotIpListsTheWlanRowsOfTheArpTable() throws Exception {
        // The pid in the namespace name keeps runs that happen at the same time from clashing.
        String ns = "hotip" + ProcessHandle.current().pid();
        // Needs root rights and the ip tool; run fails the test on any nonzero exit.
        run("ip", "netns", "add", ns);
        try {
            // A veth pair supplies an interface named wlan0, so the ARP row carries a wlan
            // interface name.
            run("ip", "-n", ns, "link", "add", "wlan0", "type", "veth", "peer", "name", "wlan1");
            run("ip", "-n", ns, "link", "set", "lo", "up");
            run("ip", "-n", ns, "link", "set", "wlan0", "up");
            // A permanent neighbour entry gives the table one fixed row for 192.0.2.7.
            run("ip", "-n", ns, "neigh", "add", "192.0.2.7", "lladdr", "02:00:00:00:00:07", "dev", "wlan0",
                    "nud", "permanent");
            // Runs main in a child JVM inside the namespace with the test class path; its output
            // must be exactly the list holding that one address.
            assertEquals("[192.0.2.7]\n", run("ip", "netns", "exec", ns, System.getProperty("java.home") + "/bin/java",
                    "-cp", System.getProperty("surefire.test.class.path"), WifiToolsTest.class.getName()));
        } finally {
            // In finally, so a failed assertion still removes the namespace.
            run("ip", "netns", "delete", ns);
        }
    }

    private static String run(String... command) throws Exception {
        // Error output goes to the test's own stderr so that only stdout is captured; reading
        // stdout fully before waitFor keeps a full pipe from blocking the child.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes());
        // The command text is the failure message, naming the step that failed.
        assertEquals(String.join(" ", command), 0, process.waitFor());
        return out;
    }

    @Test
    public void copyRealKeepsClonesOfTheLatestSnapshot() throws Exception {
        IrRealtimeData data = new IrRealtimeData();
        data.Max = 40;
        data.Min = 20;
        data.ColorIndex = 3;
        data.ImageMode = 1;
        data.CenterTemp.Temp = 30;
        data.MaxTemp.X = 5;
        data.MinTemp.ID = 2;
        data.IrPoint.add(point(1));
        data.IrPoint.add(point(2));
        data.IrLine.add(new IrRealtimeData.IRLine());
        data.IrRect.add(new IrRealtimeData.IRRect());
        data.IrFace.add(new IrRealtimeData.IRFace());
        WifiReal2DrawTool tool = WifiReal2DrawTool.getInstance();
        tool.copyReal(data);
        // tempobj is the tool's private copy of the frame, read by reflection.
        Field field = WifiReal2DrawTool.class.getDeclaredField("tempobj");
        field.setAccessible(true);
        IrRealtimeData copy = (IrRealtimeData) field.get(tool);
        assertEquals(40, copy.Max, 0);
        assertEquals(20, copy.Min, 0);
        assertEquals(3, copy.ColorIndex);
        assertEquals(1, copy.ImageMode);
        assertEquals(30, copy.CenterTemp.Temp, 0);
        assertEquals(5, copy.MaxTemp.X, 0);
        assertEquals(2, copy.MinTemp.ID);
        assertEquals(2, copy.IrPoint.size());
        assertEquals(2, copy.IrPoint.get(1).ID);
        // Each list's elements are cloned, not shared, for all four element types.
        assertNotSame(data.IrPoint.get(1), copy.IrPoint.get(1));
        assertNotSame(data.IrLine.get(0), copy.IrLine.get(0));
        assertNotSame(data.IrRect.get(0), copy.IrRect.get(0));
        assertNotSame(data.IrFace.get(0), copy.IrFace.get(0));

        IrRealtimeData next = new IrRealtimeData();
        next.IrPoint.add(point(9));
        // copy was read before this call and still shows the new frame, so copyReal refills the
        // same object it holds.
        tool.copyReal(next);
        assertEquals(1, copy.IrPoint.size());
        assertEquals(9, copy.IrPoint.get(0).ID);
        // Lists that are empty in the new frame are emptied in the copy, not left holding old
        // elements.
        assertTrue(copy.IrLine.isEmpty() && copy.IrRect.isEmpty() && copy.IrFace.isEmpty());
    }

    private static IrRealtimeData.IRPoint point(int id) {
        IrRealtimeData.IRPoint point = new IrRealtimeData.IRPoint();
        point.ID = id;
        return point;
    }
}
