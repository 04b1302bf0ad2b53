/*
 * Takes the four pet upgrades and checks that each creature appears within a block of the player
 * with a name starting with Tester's. Every TamableAnimal among them must be tamed and owned by
 * the player.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.entities.CombatCat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Wolf;

class PetsTest {

    @Test
    void eachPetUpgradeBringsItsCreatureNextToThePlayer() {
        Play.enterArena();
        // Play.choose offers each upgrade and sends its choice packet, as the Choose button does.
        for (String pet : List.of("snowman", "cat", "wolf", "irongolem")) Play.choose(pet);

        // Only entities whose m_7770_ text starts with Tester's are counted, so nearby wave mobs
        // are left out; Tester is the name the game was started with.
        List<LivingEntity> pets = Play.onTick(() -> Play.player().m_284548_().m_6443_(LivingEntity.class,
                Play.player().m_20191_().m_82400_(1), entity -> entity.m_7770_() != null && entity.m_7770_().getString().startsWith("Tester's ")));
        assertEquals(4, pets.size());
        assertTrue(pets.stream().anyMatch(pet -> pet instanceof SnowGolem));
        assertTrue(pets.stream().anyMatch(pet -> pet instanceof CombatCat && pet.m_7755_().getString().equals("Tester's Cat")));
        assertTrue(pets.stream().anyMatch(pet -> pet instanceof Wolf && pet.m_7755_().getString().equals("Tester's Wolf")));
        assertTrue(pets.stream().anyMatch(pet -> pet instanceof IronGolem));
        // Every TamableAnimal must report m_21824_ true and an owner UUID equal to the player's.
        assertTrue(pets.stream().filter(pet -> pet instanceof TamableAnimal)
                .allMatch(pet -> ((TamableAnimal) pet).m_21824_() && Play.player().m_20148_().equals(((TamableAnimal) pet).m_21805_())));
    }
}
