// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: an in-memory FIFO of written values, read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class FriendlyByteBuf {
    private final Deque<Object> queue = new ArrayDeque<>();

    public FriendlyByteBuf() {
    }

    private FriendlyByteBuf put(Object value) {
        queue.addLast(value == null ? NULL : value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private <T> T take(Class<T> type) {
        if (queue.isEmpty()) {
            throw new IndexOutOfBoundsException("FriendlyByteBuf: nothing left to read");
        }
        Object v = queue.removeFirst();
        if (v == NULL) {
            return null;
        }
        // A read of a different type than was written throws here, while Minecraft's buffer holds
        // plain bytes and reinterprets them without such a check.
        if (!type.isInstance(v)) {
            throw new IllegalStateException("FriendlyByteBuf: expected " + type.getSimpleName() + ", found " + v);
        }
        return (T) v;
    }

    private static final Object NULL = new Object();

    public int readableBytes() {
        // This counts queued values, not bytes as in Minecraft's buffer.
        return queue.size();
    }

    public FriendlyByteBuf writeInt(int v) {
        return put(v);
    }

    public int readInt() {
        return take(Integer.class);
    }

    public FriendlyByteBuf m_130130_(int v) {
        // A var-int is stored as the same Integer as writeInt, so either read accepts either
        // write; in Minecraft the two encodings differ.
        return put(v);
    }

    public int m_130242_() {
        return take(Integer.class);
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        return put(v);
    }

    public boolean readBoolean() {
        return take(Boolean.class);
    }

    public FriendlyByteBuf writeFloat(float v) {
        return put(v);
    }

    public float readFloat() {
        return take(Float.class);
    }

    public FriendlyByteBuf writeDouble(double v) {
        return put(v);
    }

    public double readDouble() {
        return take(Double.class);
    }

    public FriendlyByteBuf m_130070_(String v) {
        return put(v);
    }

    public String m_130277_() {
        return take(String.class);
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return put(pos);
    }

    public BlockPos m_130135_() {
        return take(BlockPos.class);
    }

    public FriendlyByteBuf m_130077_(UUID id) {
        return put(id);
    }

    public UUID m_130259_() {
        return take(UUID.class);
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return put(id);
    }

    public ResourceLocation m_130281_() {
        return take(ResourceLocation.class);
    }

    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
        return put(tag == null ? null : tag.m_6426_());
    }

    @Nullable
    public CompoundTag m_130260_() {
        return take(CompoundTag.class);
    }

    // The boolean is Forge's "limitedTag" flag; the whole tag is always kept here.
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        return put(stack.m_41777_());
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return writeItemStack(stack, false);
    }

    public ItemStack m_130267_() {
        return take(ItemStack.class).m_41777_();
    }
}
