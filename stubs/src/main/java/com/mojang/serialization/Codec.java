// Stand-in for DataFixerUpper's Codec: encodes a value to plain Java data and decodes it back.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = data -> ((Number) data).intValue();
    Codec<Float> FLOAT = data -> ((Number) data).floatValue();
    Codec<String> STRING = data -> (String) data;

    /** A number or a string is its own plain data. */
    default Object encode(A value) {
        return value;
    }

    A decode(Object data);

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, defaultValue);
    }
}
