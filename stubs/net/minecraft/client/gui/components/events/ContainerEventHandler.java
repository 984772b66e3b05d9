// Stand-in for the game's GUI element that holds others.
package net.minecraft.client.gui.components.events;

public interface ContainerEventHandler extends GuiEventListener {
    GuiEventListener getFocused();
}
