/*
 * Runs the app without a window. start goes through bbInit, bbMain and StartGame. Each frame then
 * moves a clock the test owns forward by 20 ms and runs one update and one render. Touches are
 * given in the 720 wide layout and scaled to the 360 wide device. Each input is followed by a
 * frame, so the app has reacted before the test reads its state. Every test saves to a state file
 * of its own.
 */
package com.galmelio.mau;

import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the real app headless, as the host does, on a 360 x 720 device with a clock the test
 * moves, and gives it touches in the 720 wide layout.
 */
abstract class AppHarness {
    static final int FRAME_MS = 20;

    @TempDir
    Path dir;
    BBGame game;
    int now;

    @BeforeEach
    void useOwnStateFile() {
        // This property is set before each test, so statistics saved by one test do not carry over
        // into the next.
        System.setProperty("mau.state", dir.resolve("state.txt").toString());
    }

    void start() {
        game = new BBGame(360, 720);
        // Resetting the clock lets a test call start a second time to act as a fresh launch, which
        // reads the state file that the first launch left.
        now = 0;
        game.SetMillisecs(now);
        bb_.bbInit();
        bb_.bbMain();
        game.Delegate().StartGame();
    }

    void startToMenu() {
        start();
        // The load screen is still showing at 6900 ms and the main menu by 7200 ms, so 7100 ms
        // lands on the menu.
        run(7100);
    }

    void frame() {
        now += FRAME_MS;
        game.SetMillisecs(now);
        game.Delegate().UpdateGame();
        game.Delegate().RenderGame();
    }

    void run(int millisecs) {
        int end = now + millisecs;
        // run can overshoot by up to one frame: run(30) from 0 runs frames at 20 and 40.
        while (now < end) {
            frame();
        }
    }

    void touch(int event, float x, float y) {
        // The scale is 360 / 720 = 0.5, so a tap at layout point (360, 640) reaches the device at
        // (180, 320).
        float scale = game.GetDeviceWidth() / 720.0f;
        game.Delegate().TouchEvent(event, 0, x * scale, y * scale);
        frame();
    }

    void tap(float x, float y) {
        touch(BBGameDelegate.TOUCH_DOWN, x, y);
        touch(BBGameDelegate.TOUCH_UP, x, y);
    }

    void drag(float x, float y, float toX, float toY) {
        touch(BBGameDelegate.TOUCH_DOWN, x, y);
        touch(BBGameDelegate.TOUCH_MOVE, toX, toY);
        touch(BBGameDelegate.TOUCH_UP, toX, toY);
    }

    void back() {
        game.Delegate().KeyEvent(BBGameDelegate.KEY_DOWN, BBGameDelegate.KEY_BACK);
        game.Delegate().KeyEvent(BBGameDelegate.KEY_UP, BBGameDelegate.KEY_BACK);
        frame();
    }

    String[] savedRecord() {
        return bb_std_lang.split(game.LoadState(), ",");
    }
}
