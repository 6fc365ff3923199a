// Stand-in for the game: a type of data an item stack holds, saved through its codec.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public record DataComponentType<T>(Codec<T> codec) {
    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static final class Builder<T> {
        private Codec<T> codec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public DataComponentType<T> build() {
            return new DataComponentType<>(codec);
        }
    }
}
