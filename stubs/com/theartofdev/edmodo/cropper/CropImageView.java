// Stand-in for android-image-cropper's CropImageView (not served by the registry).
package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for android-image-cropper's CropImageView (not served by the registry): only the two
 * option enums the app passes to the crop builder.
 */
public class CropImageView {

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
