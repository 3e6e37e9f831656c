/*
 * Checks, under Robolectric, where CameraHelper places new media files and how it writes a bitmap
 * frame to disk. The output folder follows the emulated external storage state: the app cache
 * directory when storage is unavailable, the public DCIM Camera folder when it is mounted. Tests
 * needing mounted storage set it through ShadowEnvironment first; the others rely on the default
 * state.
 */
package gogo.magnifier.flash.flashmagnifiergogo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraHelperTest {
    /**
     * Robolectric's application context, whose cache directory is the expected fallback location
     * for images.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void imageGoesToCacheDirWhenStorageIsRemoved() {
        // No storage state is set in this test, so it relies on the default state reporting
        // storage as unavailable.
        assertFalse(CameraHelper.isMediaStorageAvailable());
        File image = CameraHelper.getOutputMediaFile(context, CameraHelper.MEDIA_TYPE_IMAGE);
        assertEquals(context.getCacheDir(), image.getParentFile());
        assertTrue(image.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        // A media type other than the image and video constants yields null instead of a file.
        assertNull(CameraHelper.getOutputMediaFile(context, 3));
    }

    @Test
    public void videoGoesToDcimCameraWhenStorageIsMounted() {
        // Once storage is mounted, the helper uses DCIM/Camera, and video names get a VID_ prefix
        // and .mp4 suffix, unlike the bare timestamp used for images.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(CameraHelper.isMediaStorageAvailable());
        File video = CameraHelper.getOutputMediaFile(context, CameraHelper.MEDIA_TYPE_VIDEO);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertEquals(camera, video.getParentFile());
        assertTrue(video.getName().matches("VID_\\d{8}_\\d{6}\\.mp4"));
    }

    @Test
    public void savedFrameIsScaledAndTurnedJpeg() throws Exception {
        // For this 1000x500 frame the assertions expect a 200x400 file: width and height swap to
        // 500x1000, then each side is scaled by 0.4.
        Bitmap frame = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        File saved = CameraHelper.saveBitmap(context, frame);
        byte[] head = Arrays.copyOf(Files.readAllBytes(saved.toPath()), 2);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved bytes must be JPEG-compressed.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, decoded.getWidth());
        assertEquals(400, decoded.getHeight());
    }

    @Test
    public void savingGivesNullWhenFileCannotBeOpened() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // A plain file named Camera sits where the output folder belongs, so no file can be opened
        // beneath it and saveBitmap must return null rather than throw.
        assertTrue(new File(dcim, "Camera").createNewFile());
        assertNull(CameraHelper.saveBitmap(context, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }
}
