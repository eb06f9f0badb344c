/*
 * Saves bitmaps as 400×400 JPEGs in a ReadingPower folder under the app's external Pictures
 * directory, gives the path of the profile image there, and starts an oval crop screen.
 * saveProfileImage and profileImageFile use the same folder and file name, so a saved profile
 * image can be read back through that path.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageFileUtils {
    /**
     * mkdirs() also creates missing parent folders; its result is ignored.
     */
    private static void ensureDirectory(File dir) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static File profileImageFile(Context context) {
        ContextWrapper cw = new ContextWrapper(context);

        return new File(cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/ReadingPower/" + "profile.jpg");
    }

    /**
     * Returns true in every case; saveBitmap only logs write errors.
     */
    public static boolean saveProfileImage(Context context, Bitmap image) {
        saveBitmap(context, image, "profile.jpg");
        return true;
    }

    public static void saveBitmap(Context context, Bitmap image, String mImageName) {
        // Every image is stretched to 400×400, whatever its aspect ratio.
        Bitmap scaledImage = scaleBitmap(image, 400, 400);
        if (scaledImage == null) {
            return;
        }

        ContextWrapper cw = new ContextWrapper(context);
        File directory = new File(cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/ReadingPower/");
        File file = new File(directory.getAbsolutePath(), mImageName);

        // The folder must exist before FileOutputStream opens a file inside it.
        ensureDirectory(new File(directory.getAbsolutePath()));

        try (OutputStream fos = new FileOutputStream(file)) {
            // Written as JPEG at quality 100; try-with-resources closes the stream again after the
            // explicit close.
            scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();
            fos.close();

            Log.e("Görsel kayıttaki id:", mImageName);
        } catch (Exception e) {
            Log.e("Görsel kayıt", "Görsel kaydedilemedi, başarısız: " + e.getLocalizedMessage());
        }
    }

    /**
     * Scales x and y separately: an 800×400 source drawn into 400×400 uses factors 0.5 and 1.0.
     * FILTER_BITMAP_FLAG smooths the scaled pixels.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Bitmap output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix m = new Matrix();
        m.setScale((float) wantedWidth / (float) bitmap.getWidth(), (float) wantedHeight / (float) bitmap.getHeight());
        canvas.setMatrix(m);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }

    /**
     * Opens the crop screen from the given activity with guidelines, an oval shape, a fixed aspect
     * ratio and multi-touch off.
     */
    public static void startImageCrop(Activity activity, Uri uri) {
        CropImage
                .activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setMultiTouchEnabled(false)
                .setFixAspectRatio(true)
                .start(activity);
    }
}
