// Stand-in for Palladium's net.threetag.palladium.power.ability.Ability: an ability type (one registered object per id)
// with its configurable properties (defaults; a power's JSON overrides them by key) and the tick hooks the engine calls.
package net.threetag.palladium.power.ability;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.util.icon.IIcon;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;

/**
 * Only an item id string parses as an icon in this stub, and toJSON writes an empty string for any
 * icon that is not an ItemIcon, whereas Palladium's icon property also reads texture icons and
 * typed icon objects.
 */
public class Ability {
    public static final ResourceKey<Registry<Ability>> REGISTRY = Registries.ABILITIES;

    // JSON: an item id
    public static final PalladiumProperty<IIcon> ICON = new PalladiumProperty<>("icon") {
        @Override
        public IIcon fromJSON(JsonElement json) {
            Item item = BuiltInRegistries.registry(Registries.f_256913_).get(new ResourceLocation(json.getAsString()));
            if (item == null) {
                throw new JsonParseException("Unknown item " + json.getAsString());
            }
            return new ItemIcon(item);
        }

        @Override
        public JsonElement toJSON(IIcon value) {
            return new JsonPrimitive(value instanceof ItemIcon icon
                    ? String.valueOf(BuiltInRegistries.registry(Registries.f_256913_).getKey(icon.getItem().m_5456_())) : "");
        }
    };

    final Map<String, PalladiumProperty<?>> properties = new LinkedHashMap<>();
    final Map<String, Object> defaults = new LinkedHashMap<>();

    public <T> Ability withProperty(PalladiumProperty<T> property, T value) {
        properties.put(property.getKey(), property);
        defaults.put(property.getKey(), value);
        return this;
    }

    public void registerUniqueProperties(PropertyManager manager) {
    }

    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    public String getDocumentationDescription() {
        return "";
    }
}
