/*
 * Looks up the NetBIOS name registered for an IPv4 address through the jcifs name service client
 * of the shared SingletonContext, returning null when the input is empty, no names come back or
 * the lookup throws.
 */
package com.elridor.social.helper;

import java.util.logging.Level;
import java.util.logging.Logger;

import jcifs.NetbiosAddress;
import jcifs.context.SingletonContext;

public class NetBIOSResolver {
    private static final Logger LOGGER = Logger.getLogger(NetBIOSResolver.class.getName());
    private static final int TIMEOUT_MS = 3000;

    private NetBIOSResolver() {
    }

    public static String resolve(String ip) {
        if (ip == null || ip.isEmpty()) {
            LOGGER.log(Level.WARNING, "传入的 IP 地址为空或 null");
            return null;
        }

        try {
            NetbiosAddress[] nbtAddresses = SingletonContext.getInstance().getNameServiceClient().getNbtAllByAddress(ip);
            // The first name that is non-null and not WORKGROUP in any letter case wins. If every
            // name is null or WORKGROUP, the first entry's name is returned as it is, which may be
            // null or WORKGROUP.
            if (nbtAddresses.length > 0) {
                // 优先返回第一个非 WORKGROUP 的名称，否则返回第一个
                for (int i = 0; i < nbtAddresses.length; i++) {
                    if (nbtAddresses[i].getHostName() != null && nbtAddresses[i].getHostName().compareToIgnoreCase("WORKGROUP") != 0) {
                        return nbtAddresses[i].getHostName();
                    }
                }
                return nbtAddresses[0].getHostName();
            }
            return null;
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "解析 NetBIOS 主机名失败，IP 地址: " + ip, e);
        }
        return null;
    }
}
