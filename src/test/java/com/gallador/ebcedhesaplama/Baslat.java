/*
 * Renders MainActivity's first screen without a device. It builds the activity through the full
 * lifecycle up to resumed, draws the window's decor view into an ARGB bitmap of the same size, and
 * saves that bitmap as a PNG.
 */
package com.gallador.ebcedhesaplama;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host: launches MainActivity as the launcher would and
 * writes a picture of its window to target/screen.png. Not part of the test run; the README's
 * start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ekran = activity.getWindow().getDecorView();
        // setup has already laid out the decor view, so its size is known here; a width or height
        // of zero would make createBitmap throw.
        Bitmap resim = Bitmap.createBitmap(ekran.getWidth(), ekran.getHeight(), Bitmap.Config.ARGB_8888);
        ekran.draw(new Canvas(resim));
        // The target directory must already exist, because FileOutputStream does not create parent
        // directories.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            // The quality argument of 100 has no effect on PNG, which is lossless.
            resim.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
