// Stand-in for the game's container screen (chest, furnace, inventory...).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public abstract class AbstractContainerScreen extends Screen {
}
