/*
 * Checks PhotoActivity as reached by tapping the second still in movie 1's detail header. Paging
 * updates the "(n/3)" counter, and share starts a chooser wrapping an ACTION_SEND that carries the
 * current still's URL. Download writes that still to a file whose path is shown in a custom toast.
 * Storage permission is granted or denied on the application shadow before the tap, and a movie
 * with no photos must do nothing on either button.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PhotoActivityTest extends AppTestBase {
    /**
     * The runtime permission the download button needs; each test grants or denies it before
     * clicking.
     */
    static final String DOWN = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Movie 1's detail, its second still tapped in the header: the intent PhotoActivity gets. */
    static Intent tapSecondStill() throws Exception {
        MovieDetailActivity detail = VideoActivityTest.detail("1");
        // adapter positions: trailer head, stills 0..2, footer
        VideoActivityTest.tap(() -> detail.findViewById(R.id.rv_photos), 2);
        return shadowOf(detail).getNextStartedActivity();
    }

    static String toastText() {
        // Save messages use a custom toast view, so the text is read from its tv_text child
        // instead of with getTextOfLatestToast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void browsesSharesAndSavesTheTappedStill() throws Exception {
        Intent intent = tapSecondStill();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        assertEquals("查看图片(2/3)", photo.mTvCount.getText().toString());
        photo.mVpPage.setCurrentItem(2);
        assertEquals("查看图片(3/3)", photo.mTvCount.getText().toString());
        // Page index 2 is the third still, whose name ends in _3; share and download both use this
        // URL.
        String url = photo.getString(R.string.base_url) + "img/photo_1_3.png";

        photo.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DOWN);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        photo.mIvDown.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(toastText(), toastText().startsWith("图片已经保存到 :"));
        // The part of the toast after the prefix is the saved file's path, and its bytes must
        // equal those fetched again from the same URL.
        File saved = new File(toastText().substring("图片已经保存到 :".length()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(readAll(in), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void withoutPermissionItAsksAndSavesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(DOWN);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, tapSecondStill()).setup().get();
        photo.mIvDown.performClick();
        // The main looper is run twenty times over about two seconds, so a late save or toast
        // would show up before the checks that none happened.
        for (int i = 0; i < 20; i++, Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowToast.getLatestToast());
        // The PopcornMovie folder under the public Pictures directory must be missing or empty.
        String[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PopcornMovie").list();
        assertTrue(saved == null || saved.length == 0);
        assertEquals(DOWN, shadowOf(photo).getLastRequestedPermission().requestedPermissions[0]);

        // denied once: the next tap says why and asks again
        Object first = shadowOf(photo).getLastRequestedPermission();
        // With the rationale flag set, the next tap must show the reason toast and start a new
        // request object, distinct from the first.
        shadowOf(photo.getPackageManager()).setShouldShowRequestPermissionRationale(DOWN, true);
        shadowOf(Looper.getMainLooper()).idle();
        photo.mIvDown.performClick();
        assertEquals("保存图片需要存储权限", toastText());
        assertNotSame(first, shadowOf(photo).getLastRequestedPermission());
    }

    @Test
    public void aMovieWithoutPhotosHasNothingToSaveOrShare() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DOWN);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class,
                new Intent().putExtra("detail_movie_info_entity", new MovieInfoEntity())).setup().get();
        photo.mIvDown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        photo.findViewById(R.id.iv_share).performClick();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(photo).getNextStartedActivity());
    }

    /**
     * Copies the stream into a byte array in 8 KB chunks until read returns -1; closing the stream
     * is left to the caller.
     */
    static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
