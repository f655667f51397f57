/*
 * A single Robolectric run with no assertions, so it fails only if a step throws. It lists
 * menuList, picks the first entry, and reads that entry's songs from MainActivity.searchCursor,
 * whose title and artist_name columns must exist. It then draws the laid-out window into a bitmap.
 */
package com.obderen.fullscreencht;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as the launcher does (README): the config page from the config
 * stand-in, the YouTube player stand-in, BeginActivity until MainActivity shows. Prints the rows the
 * main screen lists and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity main = AppRunner.main(AppRunner.serve(AppRunner.CONFIG));
        ListView menu = main.findViewById(R.id.menuList);
        System.out.println("Menu:");
        for (int i = 0; i < menu.getCount(); i++) {
            System.out.println("  " + menu.getItemAtPosition(i));
        }
        AppRunner.pickMenu(main, (String) menu.getItemAtPosition(0));
        System.out.println("Songs of " + menu.getItemAtPosition(0) + ":");
        // searchCursor is the static cursor MainActivity filled for the pick; the loop moves
        // through it row by row and leaves it on the last row.
        for (int i = 0; i < MainActivity.searchCursor.getCount(); i++) {
            MainActivity.searchCursor.moveToPosition(i);
            System.out.println("  " + MainActivity.searchCursor.getString(MainActivity.searchCursor.getColumnIndex("title"))
                    + " - " + MainActivity.searchCursor.getString(MainActivity.searchCursor.getColumnIndex("artist_name")));
        }
        // Pending work runs before drawing so the window is laid out; createBitmap throws if the
        // decor view still has a width or height of 0.
        AppRunner.idle();
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist; PNG ignores the quality
        // argument of 100.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
