// Stand-in for the game client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /**
     * The game keeps the open screen on Minecraft itself, not on Gui.
     */
    public final Gui gui = new Gui();
    public LocalPlayer player;
    private final Window window = new Window();

    public Window getWindow() {
        return window;
    }
}
