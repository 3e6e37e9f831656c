/*
 * Builds timestamped output files for photos and videos and saves bitmaps as JPEGs. The output
 * goes to a "Camera" folder under public DCIM when external storage is mounted, and to the app
 * cache directory otherwise. saveBitmap asks getOutputMediaFile for an image path, transforms the
 * bitmap, and writes it through a FileOutputStream. The static photoFile field is shared state for
 * callers.
 */
package gogo.magnifier.flash.flashmagnifiergogo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CameraHelper {
    private static final String PHOTO_FILE_FOLDER = "/Camera/";
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;


    public static File photoFile;

    public static File getOutputMediaFile(Context context, int type) {
        File mediaStorageDir;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(), PHOTO_FILE_FOLDER);
        } else {
            mediaStorageDir = context.getCacheDir();
        }

        // mkdir creates only the last path level, so this needs DCIM to exist already; if the call
        // fails, files go straight into the DCIM root.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdir()) {
                mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            }
        }

        // The name has one-second resolution, so two files of the same type made within one second
        // get the same path and the later write replaces the earlier one.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        return mediaFile;
    }

    public static boolean isMediaStorageAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

   // create method to save bitmap
   public static File saveBitmap(Context context, Bitmap bm) {
       File savefile = null;
       try {
           savefile = getOutputMediaFile(context, CameraHelper.MEDIA_TYPE_IMAGE);
           FileOutputStream out = new FileOutputStream(savefile);
           // preScale is applied after preRotate in matrix order, so points are scaled first and
           // then rotated: a 1000x500 bitmap becomes 400x200, then 200x400.
           Matrix matrix = new Matrix();
           matrix.preRotate(90);
           matrix.preScale(0.4f, 0.4f);

           Bitmap bmFinal = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
           bmFinal.compress(Bitmap.CompressFormat.JPEG, 80, out);
           out.close();
       } catch (IOException e) {
           Log.d("IOException:", e.getMessage());
           savefile = null;
       }
       return savefile;
   }



}
