/*
 * Checks SoundManager's handles, AudioClip's playback, and how pausing and resuming the activity
 * reach music, the engine and the tilt sensor. Music players are reached by reflection on
 * SoundManager's static clipMap and AudioClip's mPlayer, then followed through ShadowMediaPlayer
 * states. setMediaInfoProvider gives every source a 5000 ms clip, with the second number as the
 * preparation delay in ms. music() sets it before it creates the handle.
 */
package com.daldavel.SniperVsSniper;

import static com.daldavel.SniperVsSniper.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.daldavel.wrapper.AudioClip;
import com.daldavel.wrapper.GyroManager;
import com.daldavel.wrapper.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SoundLifecycleTest {
	private static final SoundManager sound = SoundManager.getInstance();

	/** The media player behind a music handle (SoundManager keeps it private). */
	private static MediaPlayer player(int handle) throws Exception {
		Field clips = SoundManager.class.getDeclaredField("clipMap");
		clips.setAccessible(true);
		// clipMap is static, so get(null) reads it, and the int handle is boxed to an Integer key.
		return player(((Map<?, ?>) clips.get(null)).get(handle));
	}

	private static MediaPlayer player(Object clip) throws Exception {
		Field player = AudioClip.class.getDeclaredField("mPlayer");
		player.setAccessible(true);
		return (MediaPlayer) player.get(clip);
	}

	private static int music() {
		// A 100 ms preparation delay keeps the player in PREPARING right after play, which the
		// first test relies on.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(5000, 100));
		return sound.SoundCreate("bgm", true);
	}

	@Test
	public void soundHandlesFollowTheirRules() throws Exception {
		launch();
		int music = music();
		// A music handle is 1000 or more, and a name that gives no clip returns -1.
		assertTrue(music >= 1000);
		assertNotEquals(-1, sound.SoundCreate("shot", false));
		assertEquals(-1, sound.SoundCreate("missing", true));

		sound.SoundPlay(music, true);
		sound.SoundSetVolume(music, 50);
		sound.SoundPause(music);
		MediaPlayer player = player(music);
		ShadowMediaPlayer shadow = shadowOf(player);
		// Play, volume and pause were all issued while the player still prepares. Once prepared,
		// it lands in PAUSED with looping on and half volume, so those calls were kept and
		// applied.
		assertEquals(State.PREPARING, shadow.getState());
		await(() -> shadow.getState() == State.PAUSED);
		assertTrue(player.isLooping());
		// Volume 50 on the 0 to 100 scale becomes 0.5 on the player.
		assertEquals(0.5f, shadow.getLeftVolume(), 0f);
		assertEquals(music, sound.GetCurrentPlaying(true));

		sound.SoundResume(music);
		assertEquals(State.STARTED, shadow.getState());
		sound.SetVolume(20, true);
		// SetVolume(20, true) replaces the clip's own 50: the player gets 0.2 and SoundGetVolume
		// reports 20.
		assertEquals(0.2f, shadow.getLeftVolume(), 0f);
		assertEquals(20, sound.SoundGetVolume(music));
		sound.SoundStop(music);
		assertNotEquals(music, sound.GetCurrentPlaying(true));
		// After a stop the handle still exists but pause returns -1. The destroy below removes the
		// handle, and StopAll leaves the player in END.
		assertEquals(-1, sound.SoundPause(music));
		sound.SoundPlay(music, false);
		assertFalse(player.isLooping());
		assertEquals(0, sound.SoundDestroy(music));
		assertNotEquals(music, sound.GetCurrentPlaying(true));
		sound.StopAll(true);
		assertEquals(-1, sound.GetCurrentPlaying(true));
		assertEquals(State.END, shadow.getState());
		// Playing a destroyed handle and reading an unknown one both return -1.
		assertEquals(-1, sound.SoundPlay(music, false));
		assertEquals(-1, sound.SoundGetVolume(4321));
	}

	@Test
	public void clipFromUriPlaysAtOnceAndIgnoresCallsAfterRelease() throws Exception {
		// With zero preparation delay, loop() starts at once, so isPlaying is true straight away.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(5000, 0));
		AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), Uri.parse("file:///sdcard/bgm.wav"));
		clip.loop(0.5f);
		assertTrue(player(clip).isPlaying());
		clip.release();
		clip.play();
		clip.play(1f);
		clip.loop(1f);
		// release() clears mPlayer, and the play and loop calls after it are ignored without
		// throwing.
		assertNull(player(clip));
	}

	@Test
	public void pauseAndResumeReachMusicAndEngine() throws Exception {
		launch();
		int music = music();
		sound.SoundPlay(music, true);
		ShadowMediaPlayer shadow = shadowOf(player(music));
		await(() -> shadow.getState() == State.STARTED);
		Thread.sleep(1100);

		controller.pause();
		// Pause reaches the music at once. nativePause is awaited because it may arrive from
		// another thread.
		assertEquals(State.PAUSED, shadow.getState());
		awaitEngine("nativePause");
		frame();
		// A frame drawn while paused renders nothing.
		assertFalse(engineCalls().contains("nativeRender"));

		long resumed = System.currentTimeMillis();
		controller.resume();
		awaitEngine("nativeResume");
		// nativeResume comes at least 1000 ms after resume(), so the engine restarts only after a
		// delay.
		assertTrue(System.currentTimeMillis() - resumed >= 1000);
		await(() -> shadow.getState() == State.STARTED);
		frame();
		assertTrue(engineCalls().contains("nativeRender"));
	}

	@Test
	public void tiltIsSmoothedWithoutJumpAfterPause() throws Exception {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before launch, so the activity finds it when it registers
		// GyroManager.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(accelerometer);
		launch();
		SensorManager manager = activity.getSystemService(SensorManager.class);
		assertTrue(shadowOf(manager).hasListener(GyroManager.getInstance(), accelerometer));
		controller.pause();
		// Pause unregisters GyroManager from every sensor, not only the accelerometer.
		assertFalse(shadowOf(manager).hasListener(GyroManager.getInstance()));
		Thread.sleep(300);
		controller.resume();
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {1f, 2f, 3f}).build());
		float[] gyro = GyroManager.getGyro();
		// The first reading after a resume is taken as it is, with no blending against values from
		// before the pause.
		assertArrayEquals(new float[] {1f, 2f, 3f}, gyro, 0f);
		Thread.sleep(20);
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {3f, 2f, 1f}).build());
		// A reading 20 ms later is blended, so x and z land strictly between the old and the new
		// values.
		assertTrue(gyro[0] > 1f && gyro[0] < 3f);
		assertTrue(gyro[2] > 1f && gyro[2] < 3f);
	}
}
