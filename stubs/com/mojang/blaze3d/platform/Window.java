// Stand-in for the game's window: it holds the keys that are down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
    public final Set<Integer> heldKeys = new HashSet<>();
}
