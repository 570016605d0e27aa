/*
 * Reads an image file's EXIF orientation tag and turns it into a rotation in degrees. It falls
 * back to 0 whenever the tag is missing, unreadable or not a plain rotation.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifUtils {
    private ExifUtils() {
    }

    public static int getExifRotation(String imgPath) {
        try {
            ExifInterface exif = new ExifInterface(imgPath);

            String rotationAmount = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

            if (!TextUtils.isEmpty(rotationAmount)) {
                int rotationParam = Integer.parseInt(rotationAmount);
                // Example: tag value 6 (ORIENTATION_ROTATE_90) returns 90, while mirrored or
                // transposed values land in default and give 0.
                switch (rotationParam) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        return 0;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } else {
                return 0;
            }
        } catch (Exception e) {

        }
        // Reached only when constructing ExifInterface or parseInt throws, for instance for a
        // missing file or a non-numeric tag.
        return 0;
    }

}
