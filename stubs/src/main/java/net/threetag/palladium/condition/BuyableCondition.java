// Stand-in for Palladium's net.threetag.palladium.condition.BuyableCondition (type palladium:buyable): registers BOUGHT
// (false) on the ability instance and passes once it is true. Costs in the JSON are ignored.
package net.threetag.palladium.condition;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.context.DataContextType;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

/**
 * Concrete and free of cost here, unlike Palladium, where BuyableCondition is abstract and its
 * subclasses set and take the price.
 */
public class BuyableCondition extends Condition {
    public static final PalladiumProperty<Boolean> BOUGHT = new BooleanProperty("bought");

    @Override
    public void registerAbilityProperties(AbilityInstance instance) {
        instance.getPropertyManager().register(BOUGHT, false);
    }

    @Override
    public boolean active(DataContext context) {
        AbilityInstance instance = context.get(DataContextType.ABILITY);
        return instance != null && Boolean.TRUE.equals(instance.getProperty(BOUGHT));
    }

    @Override
    public ConditionSerializer getSerializer() {
        return BuiltInRegistries.registry(ConditionSerializer.REGISTRY).get(new ResourceLocation("palladium", "buyable"));
    }

    public static class Serializer extends ConditionSerializer {
        @Override
        public Condition make(JsonObject json) {
            return new BuyableCondition();
        }
    }
}
