/*
 * Builds the 254 host addresses of the /24 network that contains a dotted IPv4 address, keeping
 * them in one static list that each call clears and refills.
 */
package com.elridor.social.helper;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IPRangeGenerator {

   public static List<String> allIps = new ArrayList<>();

    /**
     * 根据输入的IP地址计算网段并生成该网段内的所有IP
     * 例如输入 "192.168.1.x"，会计算 /24 网段，生成 "192.168.1.1" 到 "192.168.1.254"
     */
    public static List<String> calculateSubnet(String ipStr) {
        // The returned list is allIps itself, so this call empties a list an earlier caller may
        // still hold. Input with fewer than three dot-separated parts throws
        // ArrayIndexOutOfBoundsException, and a fourth part is ignored.
        allIps.clear();
        // 解析IP地址的各部分
        String[] parts = ipStr.split("\\.");

        // 构建网段网络地址
        String networkAddress = parts[0] + "." + parts[1] + "." + parts[2] + ".0";

        // 构建网段（/24）
        String subnet = networkAddress + "/24";

        // 计算可用IP范围
        String ipRange = parts[0] + "." + parts[1] + "." + parts[2] + ".1 - " +
                parts[0] + "." + parts[1] + "." + parts[2] + ".254";

        // 计算可用IP数量
        int totalUsableIps = 254; // 1-254的IP

        // 打印计算结果
        Log.e("IPRangeGenerator","网段: " + subnet + "____IP范围: " + ipRange + "____P总数: " + totalUsableIps);

        // 生成所有IP地址（1-254）
        allIps.clear();
        for (int i = 1; i <= 254; i++) {
            // Hosts 1 to 254 leave out .0 and .255, the network and broadcast addresses of a /24.
            allIps.add(parts[0] + "." + parts[1] + "." + parts[2] + "." + i);
        }
        Log.e("IPRangeGenerator","所有IP地址: " + allIps.size());
       return allIps;
    }

}
