/*
 * Gathers device identity strings: a chip name, the phone model and the GPU renderer. getHardware
 * tries /proc/cpuinfo, then getprop output, then Build.HARDWARE, normalizes the first non-empty
 * result through ChipNameParser and caches it. getGpuRenderer caches the native renderer string
 * the same way. Both getters are synchronized on the class. An empty result leaves its cache
 * empty, so the next call tries again.
 */
package ai.model.download.algo;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import jallarix.engine.base.QUtils;

public class DeviceInfo {

    public static String hardwareCache = "";
    public static String gpuCache = "";

    /**
     * Runs getprop and keeps the value from the last line whose uppercased key contains
     * RO.HARDWARE.ALTER. A line like "[ro.hardware.alter]: [kirin970]" splits at the colon and
     * becomes "KIRIN970" once the brackets are removed. Any failure is printed and the value found
     * so far is returned, or "" if none. The process is destroyed afterwards.
     */
    public static String readGetpropHardware() {
        Process p = null;

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String hardware = "";
        try {
            p = Runtime.getRuntime().exec("getprop");
            inputStream = p.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            for (String line; (line = bufferedReader.readLine()) != null; ) {
                String[] kv = line.toUpperCase().split(":\\s+", 2);
                if (kv[0].contains("RO.HARDWARE.ALTER")) {
                    hardware = kv[1];
                    String stripped = hardware.replaceAll("\\[", "");
                    hardware = stripped.replaceAll("]", "");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }

                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable ignored) {
            }

            if (p != null) {
                p.destroy();
            }
        }

        return hardware;
    }

    /**
     * Keeps the uppercased text after the colon on the last line that starts with HARDWARE.
     * Example: "Hardware\t: Qualcomm Technologies, Inc SDM845" yields "QUALCOMM TECHNOLOGIES, INC
     * SDM845".
     */
    public static String readCpuinfoHardware() {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        String hardware = "";
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            for (String line; (line = bufferedReader.readLine()) != null; ) {
                String[] kv = line.toUpperCase().split(":\\s+", 2);
                if (kv[0].startsWith("HARDWARE")) {
                    hardware = kv[1];
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }

                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Throwable ignored) {
            }

        }

        return hardware;
    }

    public static synchronized String getHardware() {

        if (TextUtils.isEmpty(hardwareCache)) {
            String hardware = readCpuinfoHardware();
            if (TextUtils.isEmpty(hardware)) {
                hardware = readGetpropHardware();
            }

            if (TextUtils.isEmpty(hardware) && Build.HARDWARE != null) {
                hardware = Build.HARDWARE.toUpperCase();
            }
            // With the cpuinfo example this stores "SDM845". If every source was empty it stores
            // "", and the cache check above retries on the next call.
            hardwareCache = ChipNameParser.parseChipName(hardware == null ? "" : hardware);
        }

        return hardwareCache;
    }

    /**
     * Returns Build.MODEL, or "" when it is null, empty or reading it throws.
     */
    public static String getModel() {
        String model = "";

        try {
            model = Build.MODEL;
        } catch (Throwable e) {
            return model;
        }

        try {
            if (TextUtils.isEmpty(model)) {
                model = "";
            }
        } catch (Throwable ignored) {

        }

        return model;
    }

    public static synchronized String getGpuRenderer() {
        if (TextUtils.isEmpty(gpuCache)) {
            String gpu = "";
            // QUtils.geGPURender fills renderer and puts a byte count in len[0], and only that
            // many bytes are decoded as UTF-8. A count above 32 throws, is swallowed, and leaves
            // "".
            byte[] renderer = new byte[32];
            int[] len = new int[]{0};

            try {
                QUtils.geGPURender(renderer, len);
                gpu = new String(renderer, 0, len[0], Charset.forName("UTF-8"));
                if (TextUtils.isEmpty(gpu)) {
                    gpu = "";
                }
            } catch (Throwable ignored) {
            }

            gpuCache = gpu;
        }

        return gpuCache;
    }

}
