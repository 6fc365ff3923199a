/*
 * Drives the crate's item methods against a fake server level and player. The tests cover
 * capturing a shulker, refusing a second one, ignoring other targets, releasing next to the
 * clicked face, refusing when the space is blocked, creative-mode rules, the glint and the tooltip
 * lines. JUnit builds a new instance for each test, so every test gets its own level, player and
 * empty crate. The mod is started once, before any instance exists.
 */
package com.calnelia.shulkertransporter.item;

import static com.calnelia.shulkertransporter.component.ModComponents.CAPTURED_SHULKER;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.FAIL;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnelia.shulkertransporter.ShulkerTransporter;
import com.calnelia.shulkertransporter.component.CapturedShulker;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.Loader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

final class ShulkerCaptureCrateItemTest {
    /**
     * What capturing addShulker(RED, "Bob") should store: dye id 14, health 12.6 and the custom
     * name.
     */
    private static final CapturedShulker BOB = new CapturedShulker(DyeColor.RED.getId(), 12.6F, "Bob");

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    // Taken from the game's registry, where only the started mod puts it.
    private final ItemStack crate = new ItemStack(BuiltInRegistries.ITEM.getValue(
            Identifier.fromNamespaceAndPath(ShulkerTransporter.MOD_ID, "shulker_capture_crate")));

    /**
     * Runs before any test instance is created, so the crate field's registry lookup already finds
     * the item.
     */
    @BeforeAll
    static void startTheMod() throws Exception {
        Loader.loadMods();
    }

    /** Every shulker of these tests has 12.6 health. */
    private Shulker addShulker(DyeColor color, String name) {
        Shulker shulker = new Shulker(level);
        // A null colour gives an empty variant, which is an undyed shulker.
        shulker.setVariant(Optional.ofNullable(color));
        shulker.setHealth(12.6F);
        shulker.setCustomName(name == null ? null : Component.literal(name));
        level.addFreshEntity(shulker);
        return shulker;
    }

    private InteractionResult useOn(Player user, LivingEntity target) {
        // The item gets the stack directly, so this works even when the player's hand is empty.
        return crate.getItem().interactLivingEntity(crate, user, target, MAIN_HAND);
    }

    private InteractionResult releaseOnTopOf(BlockPos pos) {
        // UseOnContext takes the player and hand but no stack, so the crate must be put in that
        // hand first.
        player.setItemInHand(MAIN_HAND, crate);
        return crate.getItem().useOn(new UseOnContext(player, MAIN_HAND, pos, Direction.UP));
    }

    private static CapturedShulker held(ItemStack stack) {
        // The null default tells a stack without the component apart from one holding the EMPTY
        // marker.
        return stack.getOrDefault(CAPTURED_SHULKER, null);
    }

    private String lastMessage() {
        // Messages build up over a test, so only the newest one is read.
        return player.getMessages().get(player.getMessages().size() - 1).getString();
    }

    private List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, null, null, line -> lines.add(line.getString()), null);
        return lines;
    }

    @Test
    void capturesOneShulkerAndRefusesASecond() {
        Shulker bob = addShulker(DyeColor.RED, "Bob");
        assertEquals(SUCCESS, useOn(player, bob));
        assertEquals(BOB, held(crate));
        assertTrue(bob.isRemoved());
        assertEquals("The shulker was captured.", lastMessage());

        Shulker other = addShulker(null, null);
        // A filled crate refuses: FAIL, a message, the stored shulker unchanged and the target
        // left in the level.
        assertEquals(FAIL, useOn(player, other));
        assertEquals("This crate already holds a shulker.", lastMessage());
        assertEquals(BOB, held(crate));
        assertFalse(other.isRemoved());

        // A target that is not a shulker gives PASS.
        assertEquals(PASS, useOn(player, new Player(level)));
    }

    @Test
    void capturesIntoTheHandInCreativeAndOnlyOnTheServer() {
        Shulker shulker = addShulker(null, null);
        // The user's level is built with true rather than ServerLevel's false. The call still
        // returns SUCCESS but stores nothing and leaves the shulker in place.
        assertEquals(SUCCESS, useOn(new Player(new Level(true)), shulker));
        assertEquals(CapturedShulker.EMPTY, held(crate));
        assertFalse(shulker.isRemoved());

        player.getAbilities().instabuild = true;
        player.setItemInHand(MAIN_HAND, crate);
        // With instabuild set the crate is also put in the main hand, and the captured shulker is
        // then read from that hand's stack.
        assertEquals(SUCCESS, useOn(player, shulker));
        // An undyed shulker is stored as -1, never as the empty marker -2.
        assertEquals(new CapturedShulker(-1, 12.6F, ""), held(player.getItemInHand(MAIN_HAND)));
    }

    @Test
    void releasesNextToTheClickedFaceAndCostsOneDurability() {
        crate.set(CAPTURED_SHULKER, BOB);
        // The block above (10, 64, -3) is (10, 65, -3), and the shulker lands at its horizontal
        // centre 10.5, -2.5 and its bottom, y 65.0. The level was empty, so it is entity 0.
        assertEquals(SUCCESS, releaseOnTopOf(new BlockPos(10, 64, -3)));

        Shulker released = (Shulker) level.getAllEntities().get(0);
        assertEquals(List.of(10.5, 65.0, -2.5), List.of(released.getX(), released.getY(), released.getZ()));
        assertEquals("Bob", released.getCustomName().getString());
        assertEquals(12.6F, released.getHealth());
        assertEquals(Optional.of(DyeColor.RED), released.getVariant());
        assertEquals(CapturedShulker.EMPTY, held(crate));
        // A survival release costs one point of durability and empties the crate.
        assertEquals(1, crate.getDamageValue());
        assertEquals("The shulker was released.", lastMessage());
    }

    @Test
    void keepsTheShulkerWhenThereIsNoRoom() {
        crate.set(CAPTURED_SHULKER, BOB);
        // Fills the block above the clicked one, so noCollision fails for the new shulker's block.
        level.setSolid(new BlockPos(10, 65, -3));
        // No room means FAIL: no entity is added and the crate keeps Bob.
        assertEquals(FAIL, releaseOnTopOf(new BlockPos(10, 64, -3)));
        assertEquals("There is no room to release the shulker here.", lastMessage());
        assertTrue(level.getAllEntities().isEmpty());
        assertEquals(BOB, held(crate));

        crate.set(CAPTURED_SHULKER, CapturedShulker.EMPTY);
        // An empty crate used on a block gives PASS.
        assertEquals(PASS, releaseOnTopOf(new BlockPos(0, 64, 0)));
    }

    @Test
    void releasesWithAtLeastOneHealthAndNoWearInCreative() {
        player.getAbilities().instabuild = true;
        // A stored health of 0 comes back as 1.0. In creative the crate takes no damage.
        crate.set(CAPTURED_SHULKER, new CapturedShulker(-1, 0.0F, ""));
        assertEquals(SUCCESS, releaseOnTopOf(new BlockPos(0, 64, 0)));
        assertEquals(1.0F, ((Shulker) level.getAllEntities().get(0)).getHealth());
        assertEquals(0, crate.getDamageValue());
    }

    @Test
    void onlyAFilledCrateGlints() {
        assertFalse(crate.getItem().isFoil(crate));
        crate.set(CAPTURED_SHULKER, BOB);
        assertTrue(crate.getItem().isFoil(crate));
    }

    @Test
    void tooltipTellsWhatTheCrateHolds() {
        assertEquals(List.of("Carries one shulker.", "Empty"), tooltip(crate));
        crate.set(CAPTURED_SHULKER, BOB);
        // The stored health of 12.6 is shown as 13, against the shulker maximum of 30.
        assertEquals(List.of("Carries one shulker.", "Contains: Bob", "Health: 13 / 30"), tooltip(crate));
        crate.set(CAPTURED_SHULKER, new CapturedShulker(-1, 30.0F, ""));
        // An empty stored name shows the word Shulker instead.
        assertEquals("Contains: Shulker", tooltip(crate).get(1));
    }
}
