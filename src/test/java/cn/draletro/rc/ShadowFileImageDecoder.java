/*
 * Registered as a Robolectric shadow of ImageDecoder, it sends the file-descriptor factory to the
 * stream-based factory that the parent shadow handles.
 */
package cn.draletro.rc;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy ImageDecoder opens no file descriptor, and SDK 35's
 * nCreate(fd, length, ...) is not shadowed at all, so a decoder made from a file (as
 * MediaStore.Images.Media.insertImage(resolver, path, ...) makes one) comes back null. This reads
 * the file as a stream instead.
 */
@Implements(ImageDecoder.class)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    /**
     * minSdk 35 limits this override to SDK 35 and later; below that, the parent shadow's behavior
     * stays.
     */
    @Implementation(minSdk = 35)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // The fresh byte array serves as the stream's read buffer, and the length argument is not
        // passed on.
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
    }
}
