// Stand-in for Palladium's net.threetag.palladium.client.model.animation.PalladiumAnimation: a player-model animation;
// animate() writes part poses into a Builder, which records them (plain describe() for the host's `render`).
package net.threetag.palladium.client.model.animation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.threetag.palladium.util.Easing;

public abstract class PalladiumAnimation {
    private final int priority;

    public PalladiumAnimation(int priority) {
        this.priority = priority;
    }

    public abstract void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, FirstPersonContext firstPersonContext, float partialTicks);

    public enum PlayerModelPart { HEAD, CHEST, BODY, RIGHT_ARM, LEFT_ARM, RIGHT_LEG, LEFT_LEG }

    public record FirstPersonContext(boolean firstPerson) {
    }

    // the poses of one frame: per part, the values set (x/y/z, xRot/yRot/zRot in radians, scaleX/Y/Z)
    public static class Builder {
        private final Map<PlayerModelPart, Map<String, Float>> poses = new EnumMap<>(PlayerModelPart.class);

        public Builder() {
        }

        public PartData get(PlayerModelPart part) {
            return new PartData(poses.computeIfAbsent(part, p -> new LinkedHashMap<>()));
        }

        // plain: "RIGHT_ARM xRot=-1.571 y=2" for each part whose pose changed
        public List<String> describe() {
            List<String> lines = new ArrayList<>();
            poses.forEach((part, pose) -> {
                if (!pose.isEmpty()) {
                    StringBuilder line = new StringBuilder(part.name());
                    pose.forEach((k, v) -> line.append(' ').append(k).append('=')
                            .append(BigDecimal.valueOf(Math.round(v * 1000) / 1000.0).stripTrailingZeros().toPlainString()));
                    lines.add(line.toString());
                }
            });
            return lines;
        }
    }

    // one chain of changes to a part's pose; animate() blends this chain's changes in by the eased progress
    public static class PartData {
        private final Map<String, Float> pose;
        private final Map<String, Float> before = new LinkedHashMap<>();

        PartData(Map<String, Float> pose) {
            this.pose = pose;
        }

        private float current(String key) {
            return pose.getOrDefault(key, key.startsWith("scale") ? 1F : 0F);
        }

        private PartData put(String key, float value) {
            before.putIfAbsent(key, current(key));
            pose.put(key, value);
            return this;
        }

        public PartData setX(float v) { return put("x", v); }
        public PartData setY(float v) { return put("y", v); }
        public PartData setZ(float v) { return put("z", v); }
        public PartData setXRot(float rad) { return put("xRot", rad); }
        public PartData setYRot(float rad) { return put("yRot", rad); }
        public PartData setZRot(float rad) { return put("zRot", rad); }
        public PartData setXRotDegrees(float deg) { return setXRot((float) Math.toRadians(deg)); }
        public PartData setYRotDegrees(float deg) { return setYRot((float) Math.toRadians(deg)); }
        public PartData setZRotDegrees(float deg) { return setZRot((float) Math.toRadians(deg)); }
        public PartData rotateXDegrees(float deg) { return setXRot(current("xRot") + (float) Math.toRadians(deg)); }
        public PartData rotateZDegrees(float deg) { return setZRot(current("zRot") + (float) Math.toRadians(deg)); }
        public PartData moveY(float v) { return setY(current("y") + v); }
        public PartData moveZ(float v) { return setZ(current("z") + v); }
        public PartData translateX(float v) { return setX(current("x") + v); }
        public PartData translateY(float v) { return setY(current("y") + v); }
        public PartData translateZ(float v) { return setZ(current("z") + v); }
        public PartData scaleX(float v) { return put("scaleX", v); }
        public PartData scaleY(float v) { return put("scaleY", v); }
        public PartData scaleZ(float v) { return put("scaleZ", v); }

        public PartData animate(Easing easing, float progress) {
            float f = easing.apply(Math.max(0F, Math.min(1F, progress)));
            before.forEach((key, from) -> pose.put(key, from + (pose.get(key) - from) * f));
            return this;
        }
    }
}
