// Stand-in for the game's GUI element.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
