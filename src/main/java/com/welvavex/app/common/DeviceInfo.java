/*
 * Builds the detail rows for one category of this device. getRows picks the category and reads
 * build constants, system properties, display metrics, system services or the GPU strings held by
 * GlRenderer. It hands each name and value to add, which wraps the pair in a two-key map. Values
 * are read at call time, so calling again picks up a permission granted or GPU strings filled in
 * since the last call. The PERSONAL case reads the device ID only while READ_PHONE_STATE is
 * granted.
 */
package com.welvavex.app.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This device's details, as rows of a "name" and a "value", a category at a time.
 */
public class DeviceInfo {

    /**
     * Every constant has its own case in getRows, and a category's list is empty only when that
     * case adds nothing, as SENSORS does on a device reporting no sensors.
     */
    public enum Type { GENERAL, FIRMWARE, ANDROID, HARDWARE, SENSORS, PERSONAL }

    @SuppressWarnings("deprecation")
    public static List<Map<String, String>> getRows(Context context, Type type) {
        // A fresh list on every call, so the caller owns it; rows appear in the order the add
        // calls run.
        List<Map<String, String>> rows = new ArrayList<>();
        // There is no default branch, and a null type throws NullPointerException at this switch.
        switch (type) {
            case GENERAL:
                add(rows, "Manufacturer", Build.MANUFACTURER);
                add(rows, "Brand", Build.BRAND);
                add(rows, "Model", Build.MODEL);
                add(rows, "Device", Build.DEVICE);
                add(rows, "Product", Build.PRODUCT);
                break;
            case FIRMWARE:
                add(rows, "Build ID", Build.ID);
                add(rows, "Display", Build.DISPLAY);
                add(rows, "Fingerprint", Build.FINGERPRINT);
                add(rows, "Bootloader", Build.BOOTLOADER);
                // getRadioVersion can return null, so this row's value may be null.
                add(rows, "Radio", Build.getRadioVersion());
                add(rows, "Kernel", System.getProperty("os.version"));
                break;
            case ANDROID:
                add(rows, "Version", Build.VERSION.RELEASE);
                add(rows, "API level", String.valueOf(Build.VERSION.SDK_INT));
                add(rows, "Codename", Build.VERSION.CODENAME);
                add(rows, "Incremental", Build.VERSION.INCREMENTAL);
                break;
            case HARDWARE:
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                add(rows, "Board", Build.BOARD);
                add(rows, "Hardware", Build.HARDWARE);
                // SUPPORTED_ABIS exists from API 21 and lists every ABI, joined with commas, so
                // two entries give "arm64-v8a, armeabi-v7a"; older releases offer only the single
                // CPU_ABI string.
                add(rows, "CPU ABIs", Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? TextUtils.join(", ", Build.SUPPORTED_ABIS) : Build.CPU_ABI);
                add(rows, "Cores", String.valueOf(Runtime.getRuntime().availableProcessors()));
                // Pixel size from the current display metrics, e.g. 1080 wide and 1920 high gives
                // "1080 x 1920 px".
                add(rows, "Screen", metrics.widthPixels + " x " + metrics.heightPixels + " px");
                add(rows, "Density", metrics.densityDpi + " dpi");
                // These three stay empty strings until GlRenderer's surface is created, so
                // hardware rows read earlier show blank GPU values.
                add(rows, "GPU vendor", GlRenderer.vendor);
                add(rows, "GPU renderer", GlRenderer.renderer);
                add(rows, "GL version", GlRenderer.version);
                break;
            case SENSORS:
                SensorManager sensorManager =
                        (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                // One row per sensor, with its name as the row name and its vendor as the value;
                // sensors with equal names still give separate rows.
                for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                    add(rows, sensor.getName(), sensor.getVendor());
                }
                break;
            case PERSONAL:
                // Checked on every call, so the same category shows the hint text before the
                // permission is granted and the device ID after.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    add(rows, "IMEI", telephonyManager.getDeviceId());
                } else {
                    add(rows, "IMEI", "Allow access to read phone state to show it");
                }
                break;
        }
        return rows;
    }

    /**
     * Each row is its own map under the keys "name" and "value", which DeviceInfoFragment's
     * adapter binds to the two text lines.
     */
    private static void add(List<Map<String, String>> rows, String name, String value) {
        Map<String, String> row = new HashMap<>();
        row.put("name", name);
        row.put("value", value);
        rows.add(row);
    }
}
