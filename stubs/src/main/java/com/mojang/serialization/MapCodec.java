// Stand-in for DataFixerUpper's MapCodec: one named field of a record, with its default.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec, A defaultValue) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    /** An absent field decodes as the default. */
    public A decode(Map<?, ?> fields) {
        Object data = fields.get(name);
        return data == null ? defaultValue : codec.decode(data);
    }
}
