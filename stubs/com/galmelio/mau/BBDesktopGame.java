// Stand-in for Cerberus X's native runtime: the host's start. Where the phone's activity makes the
// game and runs it, this opens a desktop window of the device's size: a mouse press, drag and
// release is touch 0 down, move and up; Escape is the phone's back key; closing the window suspends
// the game, as the phone pauses an app, and ends the program; minimizing it suspends the game
// until the window is restored.
package com.galmelio.mau;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class BBDesktopGame extends JPanel {

    final BBGame _game;
    final KeyAdapter _keys;

    BBDesktopGame(BBGame game) {
        _game = game;
        setPreferredSize(new Dimension(game.GetDeviceWidth(), game.GetDeviceHeight()));
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                Run(() -> _game.Delegate().TouchEvent(BBGameDelegate.TOUCH_DOWN, 0, e.getX(), e.getY()));
            }

            public void mouseDragged(MouseEvent e) {
                Run(() -> _game.Delegate().TouchEvent(BBGameDelegate.TOUCH_MOVE, 0, e.getX(), e.getY()));
            }

            public void mouseReleased(MouseEvent e) {
                Run(() -> _game.Delegate().TouchEvent(BBGameDelegate.TOUCH_UP, 0, e.getX(), e.getY()));
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        _keys = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    Run(() -> _game.Delegate().KeyEvent(BBGameDelegate.KEY_DOWN, BBGameDelegate.KEY_BACK));
                }
            }

            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    Run(() -> _game.Delegate().KeyEvent(BBGameDelegate.KEY_UP, BBGameDelegate.KEY_BACK));
                }
            }
        };
    }

    /** Runs a step of the game; the error with an empty message ends the app. */
    void Run(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            if (!"".equals(e.getMessage())) {
                e.printStackTrace();
                System.exit(1);
            }
            End();
        }
    }

    void End() {
        _game.Delegate().SuspendGame();
        System.exit(0);
    }

    protected void paintComponent(Graphics g) {
        g.drawImage(_game.Canvas(), 0, 0, null);
    }

    void Start() {
        JFrame frame = new JFrame("Mau Mau");
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                End();
            }

            public void windowIconified(WindowEvent e) {
                Run(() -> _game.Delegate().SuspendGame());
            }

            public void windowDeiconified(WindowEvent e) {
                Run(() -> _game.Delegate().ResumeGame());
            }
        });
        frame.addKeyListener(_keys);
        frame.add(this);
        frame.pack();
        frame.setResizable(false);
        frame.setVisible(true);
        Run(() -> _game.Delegate().StartGame());
        int rate = _game.UpdateRate() > 0 ? _game.UpdateRate() : 60;
        new Timer(1000 / rate, e -> {
            Run(() -> {
                _game.Delegate().UpdateGame();
                _game.Delegate().RenderGame();
            });
            repaint();
        }).start();
    }

    public static void main(String[] args) {
        BBGame game = new BBGame();
        bb_.bbInit();
        bb_.bbMain();
        SwingUtilities.invokeLater(() -> new BBDesktopGame(game).Start());
    }
}
