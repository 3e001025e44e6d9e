/*
 * Answers two device questions: whether a network is usable, by passing the application instance
 * to NetWorkUtil, and which IPv4 address the device holds, by walking every network interface.
 */
package com.elterel.txsupermanager.utils;

import android.content.Context;

import com.elterel.txsupermanager.application.ManagerApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Utils {

    public static boolean isHaveNetWork() {
        return NetWorkUtil.netWorkIsAvailable(ManagerApplication.getInstance());
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. It returns an
     * empty string when there is none or when listing the interfaces fails. The context argument
     * is never read.
     */
    public static String getLocalIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the machine has no interfaces, so the null
            // check guards the loop.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
