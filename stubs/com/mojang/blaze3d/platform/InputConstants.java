// Stand-in for the game's input constants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static boolean isKeyDown(final Window window, final int keyCode) {
        // Reads the window's held-key set, where the game asks GLFW for the key state.
        return window.heldKeys.contains(keyCode);
    }

    public record Key(Type type, int value) {
    }

    public enum Type {
        KEYSYM;

        public Key getOrCreate(final int keyCode) {
            return new Key(this, keyCode);
        }
    }
}
