package com.lantatra.popcornmovie;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lantatra.popcornmovie.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -B test -Dtest=Launch`. Starts the stand-in server, launches the
 * app as Android would (Application from the manifest, then MainActivity), waits for the server's
 * answers, prints the texts on screen and saves target/screens/MainActivity.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestBase {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> texts(decor).size() > 8);
        for (int i = 0; i < 20; i++) {
            waitFor(() -> true);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/MainActivity.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("== Texts on screen:");
        for (String text : texts(decor)) {
            System.out.println(text);
        }
        System.out.println("== Screenshot: " + out.getAbsolutePath());
    }
}
