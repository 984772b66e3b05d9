// Stand-in for the game's key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
    private boolean down;

    /**
     * Takes only a key code, whereas the game's constructor also needs a name and a category.
     */
    public KeyMapping(final int keyCode) {
        MAP.put(InputConstants.Type.KEYSYM.getOrCreate(keyCode), this);
    }

    public static void set(final InputConstants.Key key, final boolean down) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) mapping.down = down;
    }

    public boolean isDown() {
        return down;
    }
}
