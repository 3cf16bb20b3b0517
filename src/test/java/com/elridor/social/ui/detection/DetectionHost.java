/*
 * Fakes the phone's magnetometer, flash-capable back camera and media playback so Robolectric
 * tests of the detection screens can drive them. install maps each uncompressed asset's start
 * offset to its name, so a MediaPlayer opened from an asset file descriptor records a data source
 * named after that asset. It makes every source one second long and collects each created player
 * in players. It then adds the camera and sensor and posts a main-looper task that reposts itself
 * every 100 ms, delivering the current reading and, with print, reporting sound changes. install
 * clears players, so it must run before the app creates any.
 */
package com.elridor.social.ui.detection;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's hardware under Robolectric: a magnetometer whose reading ("x,y,z" in µT, or none) reaches every
 * registered listener ten times a second, a back camera with a flash (torch), and a speaker that plays any source
 * for one second. A player's data source is named after the asset it was opened from. With print, the torch and
 * the sound are told as they change.
 */
public final class DetectionHost {
    /**
     * Field in µT as {x, y, z}, or null to send no events; tests overwrite it at any time, and
     * each tick copies it into a local before use.
     */
    public static volatile float[] reading;
    /**
     * Every MediaPlayer created since the last install, in creation order; tests read the newest
     * from the end.
     */
    public static final List<MediaPlayer> players = new ArrayList<>();

    /**
     * magnetic is "x,y,z" or null; print turns on the torch and sound messages.
     */
    public static void install(String magnetic, boolean print) {
        Context app = RuntimeEnvironment.getApplication();
        Map<Long, String> assets = new HashMap<>();
        try {
            // Only root-level assets are listed; openFd throws for compressed entries and folders,
            // which are skipped, so only uncompressed files get names.
            for (String name : app.getAssets().list("")) {
                try (AssetFileDescriptor afd = app.getAssets().openFd(name)) {
                    assets.put(afd.getStartOffset(), name);
                } catch (IOException compressedOrFolder) {
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Turns a (descriptor, offset) source into the asset name stored at that offset, e.g. the
        // offset of magnetic_sound_b.mp3 becomes "magnetic_sound_b.mp3"; an unknown offset falls
        // back to "fd@offset".
        DataSource.setFileDescriptorTransform((fd, offset) -> assets.getOrDefault(offset, fd + "@" + offset));
        Map<DataSource, String> names = new HashMap<>();
        // The reverse lookup lets the print loop show an asset name for a player's DataSource.
        for (String name : assets.values()) names.put(DataSource.toDataSource(name), name);
        // Duration 1000 ms and preparation delay 0 for every source; tests that need longer
        // playback replace this provider.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Cleared before the listener is set so players from an earlier test don't linger.
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        // The torch callback and the tick run on the main looper, so they advance only as the test
        // lets that looper run.
        Handler main = new Handler(Looper.getMainLooper());
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        try {
            // The id is the current camera count, so on an empty manager the back camera is "0",
            // the id tests address.
            shadowOf(cameras).addCamera(String.valueOf(cameras.getCameraIdList().length), back);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (print) cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean on) {
                System.out.println("host: torch of camera " + id + (on ? " on" : " off"));
            }
        }, main);

        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // Registered so the app can find a magnetic-field sensor by type.
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(magnetometer);
        // Reset on every install so an earlier test's reading isn't carried over.
        reading = null;
        if (magnetic != null) {
            // "0,0,274" gives {0, 0, 274}; a string with fewer than three parts throws.
            String[] v = magnetic.split(",");
            reading = new float[]{Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2])};
        }
        // Last line printed per player, so each state is printed only when it changes.
        Map<MediaPlayer, String> told = new HashMap<>();
        main.post(new Runnable() {
            @Override
            public void run() {
                float[] r = reading;
                // Events go out only while some listener is registered; the clone keeps a listener
                // from altering the stored reading.
                if (r != null && !sensors.getListeners().isEmpty())
                    sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, r.clone())
                            .setTimestamp(System.nanoTime()).build(), magnetometer);
                if (print) for (MediaPlayer p : players) {
                    ShadowMediaPlayer s = shadowOf(p);
                    // States other than these four map to null and print nothing.
                    String state = switch (s.getState()) {
                        case STARTED -> "playing" + (p.isLooping() ? " in a loop" : "");
                        case PAUSED -> "paused";
                        case STOPPED, END -> "stopped";
                        default -> null;
                    };
                    String now = state == null ? null : names.getOrDefault(s.getDataSource(), "?") + " " + state;
                    // put returns the previous line, so a player that stays "playing" over many
                    // ticks is printed once.
                    if (now != null && !now.equals(told.put(p, now))) System.out.println("host: sound " + now);
                }
                // Reposting every 100 ms gives ten ticks a second for as long as the main looper
                // runs.
                main.postDelayed(this, 100);
            }
        });
    }
}
