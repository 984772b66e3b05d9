// Example that plays Fabric Loader and the game around the mod; see README.
package example;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;

public final class PlayGame {
    private static final String KEYS = "WASD";

    public static void main(final String[] args) throws Exception {
        String modJson = new String(PlayGame.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes only the first class name in the "client" list by regex, whereas Fabric Loader
        // parses the JSON and runs every listed client entrypoint.
        String entrypoint = modJson.replaceAll("(?s).*\"client\"\\W*\\[\\W*([\\w.]+).*", "$1");
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();

        Minecraft game = new Minecraft();
        game.player = new LocalPlayer();
        KeyMapping[] bindings = KEYS.chars().mapToObj(KeyMapping::new).toArray(KeyMapping[]::new);
        EditBox name = new EditBox();
        name.setFocused(true);
        Screen anvil = new AbstractContainerScreen() { };
        anvil.setFocused(name);
        Map<String, Screen> screens = Map.of("chest", new AbstractContainerScreen() { }, "anvil", anvil, "pause", new Screen());

        Set<Integer> held = game.getWindow().heldKeys;
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            held.clear();
            for (String word : input.nextLine().trim().toLowerCase().split(" +")) {
                if (screens.containsKey(word)) game.gui.setScreen(screens.get(word));
                else word.toUpperCase().chars().forEach(held::add);
            }
            // As in the game, bindings follow the keys while no screen is open and are up while one is.
            boolean playing = game.gui.screen() == null;
            KEYS.chars().forEach(key -> KeyMapping.set(InputConstants.Type.KEYSYM.getOrCreate(key), playing && held.contains(key)));
            // Fires only the end-of-tick event, with none of the game's own tick work before it.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(game);

            String open = "none";
            for (String word : screens.keySet()) if (screens.get(word) == game.gui.screen()) open = word;
            StringBuilder moving = new StringBuilder();
            for (int index = 0; index < bindings.length; index++) if (bindings[index].isDown()) moving.append(KEYS.charAt(index));
            System.out.println("screen: " + open + ", moving: " + moving);
        }
    }
}
