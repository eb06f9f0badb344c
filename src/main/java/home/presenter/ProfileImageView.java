/*
 * Callback that receives a profile image as a Bitmap once it is ready.
 */
package home.presenter;

import android.graphics.Bitmap;

public interface ProfileImageView {

    void onBitmapReady(Bitmap bitmap);
}
