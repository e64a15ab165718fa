// Stand-in for Lodestone's team.lodestar.lodestone.systems.particle.world.behaviors.components.LodestoneBehaviorComponent.
package team.lodestar.lodestone.systems.particle.world.behaviors.components;

public interface LodestoneBehaviorComponent {
}
