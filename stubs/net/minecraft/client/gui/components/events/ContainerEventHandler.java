// Stand-in for the game's GUI element with children.
package net.minecraft.client.gui.components.events;

public interface ContainerEventHandler extends GuiEventListener {
    GuiEventListener getFocused();
}
