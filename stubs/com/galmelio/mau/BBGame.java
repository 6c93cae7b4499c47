// Stand-in for Cerberus X's native runtime: the BBGame host that the engine's targets provide.
// It stands for the phone: a device of a fixed size (system properties mau.width, mau.height),
// a canvas the game renders into, the data folder (classpath folder data/), a saved state kept
// in a text file (system property mau.state) and a clock that a test can set.
package com.galmelio.mau;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BBGame {

    static BBGame _game;

    BBGameDelegate _delegate;
    int _updateRate;
    final int _width;
    final int _height;
    final BufferedImage _canvas;
    final long _startNanos = System.nanoTime();
    Integer _fixedMillisecs;

    public BBGame() {
        this(Integer.getInteger("mau.width", 450), Integer.getInteger("mau.height", 900));
    }

    /** The new game becomes the one that Game() returns. */
    public BBGame(int width, int height) {
        _width = width;
        _height = height;
        _canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        _game = this;
    }

    /**
     * Makes a game of the default size when none exists yet; in Cerberus X, BBGame.Game() only
     * returns the current game.
     */
    public static BBGame Game() {
        if (_game == null) {
            new BBGame();
        }
        return _game;
    }

    public void SetDelegate(BBGameDelegate delegate) {
        _delegate = delegate;
    }

    public BBGameDelegate Delegate() {
        return _delegate;
    }

    public BufferedImage Canvas() {
        return _canvas;
    }

    public int GetDeviceWidth() {
        return _width;
    }

    public int GetDeviceHeight() {
        return _height;
    }

    public int GetDeviceWindowWidth() {
        return _width;
    }

    public int GetDeviceWindowHeight() {
        return _height;
    }

    public BBDisplayMode[] GetDisplayModes() {
        return new BBDisplayMode[] {new BBDisplayMode(_width, _height)};
    }

    /** The phone reports no desktop mode. */
    public BBDisplayMode GetDesktopMode() {
        return null;
    }

    public void SetUpdateRate(int hertz) {
        _updateRate = hertz;
    }

    public int UpdateRate() {
        return _updateRate;
    }

    /** Milliseconds since the game was made, or the time a test has set. */
    public int Millisecs() {
        if (_fixedMillisecs != null) {
            return _fixedMillisecs;
        }
        return (int) ((System.nanoTime() - _startNanos) / 1000000L);
    }

    /** Stops the clock at the given time; the clock then moves only when this is called again. */
    public void SetMillisecs(int millisecs) {
        _fixedMillisecs = millisecs;
    }

    static Path StatePath() {
        return Paths.get(System.getProperty("mau.state", System.getProperty("user.home") + "/.mau-mau-state.txt"));
    }

    public String LoadState() {
        try {
            return Files.exists(StatePath()) ? Files.readString(StatePath(), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    public void SaveState(String state) {
        try {
            Files.writeString(StatePath(), state, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("cannot save state to " + StatePath(), e);
        }
    }

    /** Opens cerberus://data/X or monkey://data/X from the data folder; null when it is absent. */
    public InputStream OpenData(String path) {
        String name = path.replaceFirst("^(cerberus|monkey)://data/", "");
        return BBGame.class.getClassLoader().getResourceAsStream("data/" + name);
    }

    public String LoadString(String path) {
        try (InputStream in = OpenData(path)) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
